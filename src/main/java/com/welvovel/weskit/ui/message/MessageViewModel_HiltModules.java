/*
 * Registers MessageViewModel with Hilt. KeyModule puts its fully qualified name into a set of
 * keys, and BindsModule binds the view model into a ViewModel map under that same string, so the
 * two literals must stay in step.
 */
package com.welvovel.weskit.ui.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageViewModel_HiltModules {
  private MessageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.weskit.ui.message.MessageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.weskit.ui.message.MessageViewModel")
    public abstract ViewModel binds(MessageViewModel vm);
  }
}
