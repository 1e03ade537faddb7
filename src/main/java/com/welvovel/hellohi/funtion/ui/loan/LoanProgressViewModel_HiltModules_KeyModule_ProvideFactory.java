/*
 * Exposes KeyModule's name string as a Dagger Factory backed by one shared instance. Both get and
 * the static provide return that string only after a non-null check.
 */
package com.welvovel.hellohi.funtion.ui.loan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoanProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws immediately if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LoanProgressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creation is deferred until create first touches this holder, and class initialization ensures
   * there is only one instance.
   */
  private static final class InstanceHolder {
    private static final LoanProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
