/*
 * Exposes KeyModule's name string as a Dagger Factory backed by one shared instance. Both get and
 * the static provide return that string only after a non-null check.
 */
package com.welvovel.hellohi.funtion.ui.loan.apply;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApplyResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws immediately if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplyResultViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creation is deferred until create first touches this holder, and class initialization ensures
   * there is only one instance.
   */
  private static final class InstanceHolder {
    private static final ApplyResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
