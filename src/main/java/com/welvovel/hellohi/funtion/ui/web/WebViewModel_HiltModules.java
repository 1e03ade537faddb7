/*
 * Both nested modules use the same string, the fully qualified WebViewModel class name:
 * BindsModule uses it as the map key and KeyModule adds it to the set. The private constructors
 * keep the outer class and both modules from being instantiated.
 */
package com.welvovel.hellohi.funtion.ui.web;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register {@link WebViewModel} in the ViewModel map and key set.
 */
public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract because Dagger generates the binding; the WebViewModel argument is cast up to
     * ViewModel and stored in the map under the class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.web.WebViewModel")
    public abstract ViewModel binds(WebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes into a Set<String>, so the key set lists WebViewModel alongside any other keys
     * contributed the same way.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.hellohi.funtion.ui.web.WebViewModel";
    }
  }
}
