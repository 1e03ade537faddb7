/*
 * Creates LoanViewModel objects for Dagger. get() asks the stored provider for an ApiRepository on
 * every call and builds a new view model from it through newInstance. create() pairs a provider
 * with a factory during component wiring. newInstance() skips the provider when a repository is
 * already available.
 */
package com.welvovel.hellohi.funtion.ui.main.loan;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanViewModel_Factory implements Factory<LoanViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public LoanViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public LoanViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static LoanViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new LoanViewModel_Factory(apiRepositoryProvider);
  }

  public static LoanViewModel newInstance(ApiRepository apiRepository) {
    return new LoanViewModel(apiRepository);
  }
}
