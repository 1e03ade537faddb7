/*
 * Exposes KeyModule.provide as a Dagger Factory<String>. get delegates to the static provide,
 * which wraps the module's result in checkNotNullFromProvides so a null fails fast. create returns
 * one shared instance, because the factory holds no state.
 */
package com.welvovel.hellohi.funtion.ui.web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialised on first access to INSTANCE, so the shared factory is created
  // lazily and exactly once.
  private static final class InstanceHolder {
    private static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
