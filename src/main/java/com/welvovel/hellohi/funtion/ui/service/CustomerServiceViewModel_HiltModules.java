/*
 * Registers CustomerServiceViewModel with Hilt's ViewModel lookup in two parts. BindsModule puts
 * the view model into a map of ViewModel bindings keyed by its fully qualified class name.
 * KeyModule adds that same name to a set of keys.
 */
package com.welvovel.hellohi.funtion.ui.service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomerServiceViewModel_HiltModules {
  private CustomerServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.service.CustomerServiceViewModel")
    public abstract ViewModel binds(CustomerServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
        // Must match the @StringKey in BindsModule character for character, or the key set and the
        // binding map will disagree.
        return "com.welvovel.hellohi.funtion.ui.service.CustomerServiceViewModel";
    }
  }
}
