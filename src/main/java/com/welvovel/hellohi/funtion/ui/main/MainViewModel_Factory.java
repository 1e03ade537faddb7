/*
 * Builds MainViewModel objects for Dagger. Each get() call asks the held provider for an
 * ApiRepository and passes it to newInstance, so every call returns a new view model. create()
 * wraps a provider for component wiring. newInstance() builds directly from a repository that is
 * already in hand.
 */
package com.welvovel.hellohi.funtion.ui.main;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public MainViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new MainViewModel_Factory(apiRepositoryProvider);
  }

  public static MainViewModel newInstance(ApiRepository apiRepository) {
    return new MainViewModel(apiRepository);
  }
}
