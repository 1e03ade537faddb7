/*
 * Registers CityViewModel with Hilt under its fully qualified class name. KeyModule adds that name
 * to a string set, and BindsModule maps the same name to the view model typed as ViewModel.
 */
package com.welvovel.hellohi.funtion.ui.city;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CityViewModel_HiltModules {
  private CityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.hellohi.funtion.ui.city.CityViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the KeyModule string so that a name in the set finds its entry in
     * this map.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.city.CityViewModel")
    public abstract ViewModel binds(CityViewModel vm);
  }
}
