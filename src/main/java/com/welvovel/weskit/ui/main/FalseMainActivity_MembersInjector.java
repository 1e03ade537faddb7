/*
 * Fills the navManager field of an existing FalseMainActivity, so it must run before any code
 * reads that field. injectMembers pulls a NavManager from the held provider and passes it to the
 * static injectNavManager. Callers that already have a NavManager can call injectNavManager
 * directly.
 */
package com.welvovel.weskit.ui.main;

import com.welvovel.weskit.ui.NavManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FalseMainActivity_MembersInjector implements MembersInjector<FalseMainActivity> {
  private final Provider<NavManager> navManagerProvider;

  public FalseMainActivity_MembersInjector(Provider<NavManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<FalseMainActivity> create(
      Provider<NavManager> navManagerProvider) {
    return new FalseMainActivity_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(FalseMainActivity instance) {
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectNavManager(FalseMainActivity instance, NavManager navManager) {
    instance.navManager = navManager;
  }
}
