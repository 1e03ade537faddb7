/*
 * Supplies FeedBackViewModel instances to Dagger. Each get() call asks the stored provider for an
 * ApiRepository and passes it to newInstance, yielding a new view model per call. create only
 * wraps the provider. newInstance builds directly from a given repository.
 */
package com.welvovel.hellohi.funtion.ui.setting;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackViewModel_Factory implements Factory<FeedBackViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public FeedBackViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public FeedBackViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static FeedBackViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new FeedBackViewModel_Factory(apiRepositoryProvider);
  }

  public static FeedBackViewModel newInstance(ApiRepository apiRepository) {
    return new FeedBackViewModel(apiRepository);
  }
}
