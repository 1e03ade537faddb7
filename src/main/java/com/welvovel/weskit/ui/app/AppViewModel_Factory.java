/*
 * Creates AppViewModel instances, which need no dependencies. A single factory instance from the
 * holder class serves every request, and each get() returns a new view model.
 */
package com.welvovel.weskit.ui.app;

import dagger.internal.Factory;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  @Override
  public AppViewModel get() {
    return newInstance();
  }

  public static AppViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppViewModel newInstance() {
    return new AppViewModel();
  }

  private static final class InstanceHolder {
    private static final AppViewModel_Factory INSTANCE = new AppViewModel_Factory();
  }
}
