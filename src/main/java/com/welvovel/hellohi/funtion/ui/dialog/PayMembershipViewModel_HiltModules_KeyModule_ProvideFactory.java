/*
 * Gives Dagger the PayMembershipViewModel key string through one shared factory object with no
 * state of its own.
 */
package com.welvovel.hellohi.funtion.ui.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayMembershipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayMembershipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance, which JVM class loading creates lazily and
    // thread-safely on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises a NullPointerException if KeyModule.provide returned null, which cannot happen with
    // its fixed string.
    return Preconditions.checkNotNullFromProvides(PayMembershipViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PayMembershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayMembershipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
