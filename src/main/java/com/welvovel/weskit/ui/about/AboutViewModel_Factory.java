/*
 * Builds an AboutViewModel for Dagger. On each get() it pulls a WeskitRepository from the held
 * Provider and passes it to newInstance. Callers that already hold a repository can call
 * newInstance directly.
 */
package com.welvovel.weskit.ui.about;

import com.welvovel.weskit.data.repository.WeskitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<WeskitRepository> apiRepositoryProvider;

  public AboutViewModel_Factory(Provider<WeskitRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public AboutViewModel get() {
    // Every call builds a new AboutViewModel, and nothing is cached here.
    return newInstance(apiRepositoryProvider.get());
  }

  public static AboutViewModel_Factory create(
      Provider<WeskitRepository> apiRepositoryProvider) {
    return new AboutViewModel_Factory(apiRepositoryProvider);
  }

  public static AboutViewModel newInstance(WeskitRepository apiRepository) {
    return new AboutViewModel(apiRepository);
  }
}
