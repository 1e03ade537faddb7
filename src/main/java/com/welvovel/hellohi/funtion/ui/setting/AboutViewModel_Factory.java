/*
 * Supplies AboutViewModel instances to Dagger. Each get() call draws an ApiRepository from the
 * stored provider and passes it to newInstance, which builds a new view model. create only stores
 * the provider. newInstance can also be called directly with a repository.
 */
package com.welvovel.hellohi.funtion.ui.setting;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  /**
   * Not resolved at construction; each get() asks it again for a repository.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  public AboutViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new AboutViewModel_Factory(apiRepositoryProvider);
  }

  public static AboutViewModel newInstance(ApiRepository apiRepository) {
    return new AboutViewModel(apiRepository);
  }
}
