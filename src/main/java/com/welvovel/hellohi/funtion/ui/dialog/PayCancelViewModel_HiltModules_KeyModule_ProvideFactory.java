/*
 * Hands the PayCancelViewModel key string to Dagger via a single shared factory that holds no
 * state.
 */
package com.welvovel.hellohi.funtion.ui.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayCancelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The instance lives in a holder class, created lazily and thread-safely on the first create
   * call.
   */
  public static PayCancelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module raises a NullPointerException here; the constant string shown never
    // triggers it.
    return Preconditions.checkNotNullFromProvides(PayCancelViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PayCancelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayCancelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
