/*
 * Builds ViewerViewModel objects for Dagger: get reads a WeskitRepository and a NavManager from
 * their providers and hands both to the constructor through newInstance.
 */
package com.welvovel.weskit.ui.my;

import com.welvovel.weskit.data.repository.WeskitRepository;
import com.welvovel.weskit.ui.NavManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewerViewModel_Factory implements Factory<ViewerViewModel> {
  private final Provider<WeskitRepository> apiRepositoryProvider;

  private final Provider<NavManager> navManagerProvider;

  public ViewerViewModel_Factory(Provider<WeskitRepository> apiRepositoryProvider,
      Provider<NavManager> navManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public ViewerViewModel get() {
    // Both providers are read on every call, and newInstance always calls the constructor, so each
    // get returns a fresh view model.
    return newInstance(apiRepositoryProvider.get(), navManagerProvider.get());
  }

  public static ViewerViewModel_Factory create(
      Provider<WeskitRepository> apiRepositoryProvider,
      Provider<NavManager> navManagerProvider) {
    return new ViewerViewModel_Factory(apiRepositoryProvider, navManagerProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without going
   * through any provider.
   */
  public static ViewerViewModel newInstance(WeskitRepository apiRepository, NavManager navManager) {
    return new ViewerViewModel(apiRepository, navManager);
  }
}
