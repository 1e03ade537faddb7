/*
 * Registers AboutViewModel with Hilt in two parts. BindsModule binds the class into the ViewModel
 * map under its fully qualified name. KeyModule contributes that same name to the key set.
 */
package com.welvovel.hellohi.funtion.ui.setting;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.setting.AboutViewModel")
    public abstract ViewModel binds(AboutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
        // Has to equal the BindsModule @StringKey exactly so the key set and the map line up.
        return "com.welvovel.hellohi.funtion.ui.setting.AboutViewModel";
    }
  }
}
