/*
 * Builds RealNameViewModel objects for Dagger from two inputs, a SavedStateHandle and an
 * ApiRepository, each supplied by its own provider. get() asks both providers on every call and
 * passes their values to newInstance. No instance is cached, so each call produces a new view
 * model. create() bundles the two providers into a factory. newInstance() lets callers that
 * already hold both values construct the view model directly.
 */
package com.welvovel.hellohi.funtion.ui.realname;

import androidx.lifecycle.SavedStateHandle;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNameViewModel_Factory implements Factory<RealNameViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public RealNameViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public RealNameViewModel get() {
    // The SavedStateHandle provider is queried before the repository provider, and the arguments
    // follow the constructor's parameter order, handle first.
    return newInstance(savedStateHandleProvider.get(), apiRepositoryProvider.get());
  }

  public static RealNameViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new RealNameViewModel_Factory(savedStateHandleProvider, apiRepositoryProvider);
  }

  public static RealNameViewModel newInstance(SavedStateHandle savedStateHandle,
      ApiRepository apiRepository) {
    return new RealNameViewModel(savedStateHandle, apiRepository);
  }
}
