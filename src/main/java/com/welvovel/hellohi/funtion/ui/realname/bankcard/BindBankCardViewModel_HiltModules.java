/*
 * Registers BindBankCardViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel keyed by its fully qualified class name.
 * KeyModule adds that same name to a set of strings, so the set entry matches the map key.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard;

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
public final class BindBankCardViewModel_HiltModules {
  // Private so the class only groups the two nested modules.
  private BindBankCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardViewModel")
    public abstract ViewModel binds(BindBankCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardViewModel";
    }
  }
}
