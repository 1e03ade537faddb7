/*
 * Registers ViewerViewModel with Hilt through two Dagger modules: BindsModule puts the instance
 * into a map under its class name, and KeyModule adds that same name to a set of keys.
 */
package com.welvovel.weskit.ui.my;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewerViewModel_HiltModules {
  private ViewerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.weskit.ui.my.ViewerViewModel")
    public abstract ViewModel binds(ViewerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds, so the set entry and the map entry name the
      // same view model.
      return "com.welvovel.weskit.ui.my.ViewerViewModel";
    }
  }
}
