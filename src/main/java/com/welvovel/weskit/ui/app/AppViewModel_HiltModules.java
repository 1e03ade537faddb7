/*
 * Registers AppViewModel with Hilt. KeyModule adds its fully qualified name to a set of keys, and
 * BindsModule maps that same string to the view model in a ViewModel map, so the two literals must
 * match.
 */
package com.welvovel.weskit.ui.app;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.weskit.ui.app.AppViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.weskit.ui.app.AppViewModel")
    public abstract ViewModel binds(AppViewModel vm);
  }
}
