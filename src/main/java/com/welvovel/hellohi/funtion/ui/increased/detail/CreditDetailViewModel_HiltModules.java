/*
 * Registers CreditDetailViewModel with Hilt under its fully qualified class name. BindsModule
 * places the instance into a String-keyed map of ViewModels, and KeyModule adds the same name to a
 * set of keys. Both strings must match exactly for the entries to pair up.
 */
package com.welvovel.hellohi.funtion.ui.increased.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreditDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private CreditDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.increased.detail.CreditDetailViewModel")
    public abstract ViewModel binds(CreditDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.hellohi.funtion.ui.increased.detail.CreditDetailViewModel";
    }
  }
}
