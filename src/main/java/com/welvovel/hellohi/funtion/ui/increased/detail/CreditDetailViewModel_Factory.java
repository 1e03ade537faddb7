/*
 * Builds CreditDetailViewModel instances for Dagger. The create method only stores the two
 * providers, so nothing is resolved until get runs. Each get call then takes a SavedStateHandle
 * and an ApiRepository from those providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.welvovel.hellohi.funtion.ui.increased.detail;

import androidx.lifecycle.SavedStateHandle;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditDetailViewModel_Factory implements Factory<CreditDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public CreditDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  /**
   * Both providers are asked again on every call, so whether instances are shared depends on how
   * those providers are scoped.
   */
  @Override
  public CreditDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get(), apiRepositoryProvider.get());
  }

  public static CreditDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new CreditDetailViewModel_Factory(savedStateHandleProvider, apiRepositoryProvider);
  }

  /**
   * Arguments are passed in constructor order: the state handle, then the repository.
   */
  public static CreditDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      ApiRepository apiRepository) {
    return new CreditDetailViewModel(savedStateHandle, apiRepository);
  }
}
