/*
 * Builds PayCancelViewModel instances from a SavedStateHandle and an ApiRepository, each held as
 * its own provider. get reads both providers and hands the values to newInstance, so dependencies
 * are resolved when a view model is made, not when the factory is made.
 */
package com.welvovel.hellohi.funtion.ui.dialog;

import androidx.lifecycle.SavedStateHandle;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCancelViewModel_Factory implements Factory<PayCancelViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public PayCancelViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public PayCancelViewModel get() {
    // Providers are read in constructor-argument order, and every call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), apiRepositoryProvider.get());
  }

  public static PayCancelViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new PayCancelViewModel_Factory(savedStateHandleProvider, apiRepositoryProvider);
  }

  /**
   * Direct constructor path without providers; the argument order mirrors the PayCancelViewModel
   * constructor.
   */
  public static PayCancelViewModel newInstance(SavedStateHandle savedStateHandle,
      ApiRepository apiRepository) {
    return new PayCancelViewModel(savedStateHandle, apiRepository);
  }
}
