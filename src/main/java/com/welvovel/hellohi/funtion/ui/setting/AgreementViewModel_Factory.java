/*
 * Supplies AgreementViewModel instances to Dagger. On each get() call it fetches an ApiRepository
 * from the stored provider and builds a new view model through newInstance. create only records
 * the provider, and newInstance takes a ready repository.
 */
package com.welvovel.hellohi.funtion.ui.setting;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementViewModel_Factory implements Factory<AgreementViewModel> {
  /**
   * Queried on every get(), never during construction.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  public AgreementViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public AgreementViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  /**
   * Resolves nothing here; the repository is fetched later, when get() runs.
   */
  public static AgreementViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new AgreementViewModel_Factory(apiRepositoryProvider);
  }

  public static AgreementViewModel newInstance(ApiRepository apiRepository) {
    return new AgreementViewModel(apiRepository);
  }
}
