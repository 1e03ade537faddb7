/*
 * Supplies CustomerServiceViewModel instances to Dagger. Each get() call takes an ApiRepository
 * from the stored provider and hands it to newInstance, so every call builds a fresh view model.
 * The static create only wraps a provider and resolves nothing. newInstance builds a view model
 * directly from a repository that is already in hand.
 */
package com.welvovel.hellohi.funtion.ui.service;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServiceViewModel_Factory implements Factory<CustomerServiceViewModel> {
  /**
   * Read only inside get(), so the repository is looked up as each view model is built.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  public CustomerServiceViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CustomerServiceViewModel get() {
    // Whether this repository is shared or new depends on the provider's scope, which this class
    // does not set.
    return newInstance(apiRepositoryProvider.get());
  }

  public static CustomerServiceViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new CustomerServiceViewModel_Factory(apiRepositoryProvider);
  }

  public static CustomerServiceViewModel newInstance(ApiRepository apiRepository) {
    return new CustomerServiceViewModel(apiRepository);
  }
}
