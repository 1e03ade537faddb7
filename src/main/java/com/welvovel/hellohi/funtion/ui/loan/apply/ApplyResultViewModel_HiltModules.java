/*
 * Registers ApplyResultViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the instance into a String-keyed ViewModel map, and KeyModule adds the same name to a key set.
 * Both strings must match exactly for the entries to pair up.
 */
package com.welvovel.hellohi.funtion.ui.loan.apply;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApplyResultViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private ApplyResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.loan.apply.ApplyResultViewModel")
    public abstract ViewModel binds(ApplyResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.hellohi.funtion.ui.loan.apply.ApplyResultViewModel";
    }
  }
}
