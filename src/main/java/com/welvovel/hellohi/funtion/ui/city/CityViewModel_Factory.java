/*
 * Builds CityViewModel instances for Dagger from the ApiRepository provider it holds, creating a
 * new view model each time get is called.
 */
package com.welvovel.hellohi.funtion.ui.city;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityViewModel_Factory implements Factory<CityViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public CityViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CityViewModel get() {
    // The repository is looked up at each call, so whether view models share one depends on that
    // provider's scope.
    return newInstance(apiRepositoryProvider.get());
  }

  public static CityViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new CityViewModel_Factory(apiRepositoryProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold a repository.
   */
  public static CityViewModel newInstance(ApiRepository apiRepository) {
    return new CityViewModel(apiRepository);
  }
}
