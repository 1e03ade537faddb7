/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. create() returns one instance, built
 * the first time the holder class is used. get() returns the FeedBackViewModel key after a null
 * check that throws if the module yields null.
 */
package com.welvovel.weskit.ui.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedBackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedBackViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeedBackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedBackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
