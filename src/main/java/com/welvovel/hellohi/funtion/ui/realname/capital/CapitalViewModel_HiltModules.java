/*
 * Makes CapitalViewModel known to Hilt's view model lookup through two Dagger modules. BindsModule
 * adds the view model to a ViewModel map under its fully qualified class name. KeyModule
 * contributes that identical name to a set of strings, so both entries refer to the same key.
 */
package com.welvovel.hellohi.funtion.ui.realname.capital;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CapitalViewModel_HiltModules {
  // Private because the class only holds the nested modules.
  private CapitalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.realname.capital.CapitalViewModel")
    public abstract ViewModel binds(CapitalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.hellohi.funtion.ui.realname.capital.CapitalViewModel";
    }
  }
}
