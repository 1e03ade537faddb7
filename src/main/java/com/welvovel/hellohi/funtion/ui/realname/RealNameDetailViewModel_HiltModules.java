/*
 * Registers RealNameDetailViewModel with dependency injection through two Dagger modules.
 * BindsModule inserts the view model into a ViewModel map under its fully qualified class name.
 * KeyModule adds that identical string to a set of keys. The two literals have to match exactly,
 * so the key and the map entry describe the same view model.
 */
package com.welvovel.hellohi.funtion.ui.realname;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RealNameDetailViewModel_HiltModules {
  private RealNameDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.realname.RealNameDetailViewModel")
    public abstract ViewModel binds(RealNameDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.hellohi.funtion.ui.realname.RealNameDetailViewModel";
    }
  }
}
