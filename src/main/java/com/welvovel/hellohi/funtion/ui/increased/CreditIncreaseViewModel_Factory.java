/*
 * Creates CreditIncreaseViewModel instances for Dagger from a held ApiRepository provider. get
 * reads the provider and passes the repository to newInstance, yielding a new view model on each
 * call.
 */
package com.welvovel.hellohi.funtion.ui.increased;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditIncreaseViewModel_Factory implements Factory<CreditIncreaseViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public CreditIncreaseViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CreditIncreaseViewModel get() {
    // The repository comes from the provider per call, so sharing across view models depends on
    // its scope.
    return newInstance(apiRepositoryProvider.get());
  }

  public static CreditIncreaseViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new CreditIncreaseViewModel_Factory(apiRepositoryProvider);
  }

  /**
   * Constructs the view model from a repository already in hand, without going through a provider.
   */
  public static CreditIncreaseViewModel newInstance(ApiRepository apiRepository) {
    return new CreditIncreaseViewModel(apiRepository);
  }
}
