/*
 * Provides the CreditIncreaseViewModel key string to Dagger through one shared, stateless factory
 * instance.
 */
package com.welvovel.hellohi.funtion.ui.increased;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditIncreaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditIncreaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the holder's single instance, made lazily and thread-safely when the holder class
    // first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module would throw a NullPointerException, though the constant string
    // shown is never null.
    return Preconditions.checkNotNullFromProvides(CreditIncreaseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreditIncreaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditIncreaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
