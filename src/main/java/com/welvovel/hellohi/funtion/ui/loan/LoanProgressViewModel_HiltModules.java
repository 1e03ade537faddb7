/*
 * Registers LoanProgressViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the instance into a String-keyed ViewModel map, and KeyModule adds the same name to a key set.
 * Both strings must match exactly for the entries to pair up.
 */
package com.welvovel.hellohi.funtion.ui.loan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoanProgressViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private LoanProgressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovel.hellohi.funtion.ui.loan.LoanProgressViewModel")
    public abstract ViewModel binds(LoanProgressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovel.hellohi.funtion.ui.loan.LoanProgressViewModel";
    }
  }
}
