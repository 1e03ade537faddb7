/*
 * Wraps KeyModule's key string as a Dagger Factory. Both get() and the static provide call the
 * module method and pass the result through checkNotNullFromProvides, so a null key fails at once.
 */
package com.welvovel.hellohi.funtion.ui.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CustomerServiceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised on the first create() call, which builds the one shared stateless
   * factory lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
