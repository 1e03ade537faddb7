/*
 * Wraps KeyModule.provide() as a Dagger Factory of String without any state. create() returns the
 * single instance that InstanceHolder initializes on first access. provide() rejects a null from
 * the module rather than returning it.
 */
package com.welvovel.hellohi.funtion.ui.realname;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RealNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RealNameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RealNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RealNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
