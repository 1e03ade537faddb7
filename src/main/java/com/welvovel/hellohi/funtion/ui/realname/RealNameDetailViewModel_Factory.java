/*
 * Creates RealNameDetailViewModel objects for Dagger. get() requests an ApiRepository from the
 * stored provider on every call and passes it to newInstance, so each call yields a separate view
 * model. create() builds the factory from a provider during component setup. newInstance()
 * constructs directly when the caller already has a repository.
 */
package com.welvovel.hellohi.funtion.ui.realname;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNameDetailViewModel_Factory implements Factory<RealNameDetailViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public RealNameDetailViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public RealNameDetailViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static RealNameDetailViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new RealNameDetailViewModel_Factory(apiRepositoryProvider);
  }

  public static RealNameDetailViewModel newInstance(ApiRepository apiRepository) {
    return new RealNameDetailViewModel(apiRepository);
  }
}
