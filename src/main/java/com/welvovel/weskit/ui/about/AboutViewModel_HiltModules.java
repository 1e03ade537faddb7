/*
 * Registers AboutViewModel with Hilt under one class-name string in two places. KeyModule adds the
 * name to a set of keys, and BindsModule puts the view model into a ViewModel map under that same
 * key, so the two literals must stay identical.
 */
package com.welvovel.weskit.ui.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.weskit.ui.about.AboutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.weskit.ui.about.AboutViewModel")
    public abstract ViewModel binds(AboutViewModel vm);
  }
}
