/*
 * Registers FeedBackViewModel with Hilt under one class-name string in two places. KeyModule adds
 * the string to a set of keys, and BindsModule binds the view model into a ViewModel map under it,
 * so the two literals must stay identical.
 */
package com.welvovel.weskit.ui.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedBackViewModel_HiltModules {
  private FeedBackViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.weskit.ui.feedback.FeedBackViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.weskit.ui.feedback.FeedBackViewModel")
    public abstract ViewModel binds(FeedBackViewModel vm);
  }
}
