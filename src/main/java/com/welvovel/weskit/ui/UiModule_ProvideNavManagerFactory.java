/*
 * Supplies the NavManager from UiModule's single INSTANCE as a Dagger Factory. One shared,
 * stateless factory object serves all callers, and each get() asks the module again and throws if
 * it returns null.
 */
package com.welvovel.weskit.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideNavManagerFactory implements Factory<NavManager> {
  @Override
  public NavManager get() {
    return provideNavManager();
  }

  public static UiModule_ProvideNavManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavManager provideNavManager() {
    return Preconditions.checkNotNullFromProvides(UiModule.INSTANCE.provideNavManager());
  }

  private static final class InstanceHolder {
    private static final UiModule_ProvideNavManagerFactory INSTANCE = new UiModule_ProvideNavManagerFactory();
  }
}
