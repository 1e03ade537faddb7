/*
 * Creates CapitalViewModel objects for Dagger from a SavedStateHandle Provider and an
 * ApiRepository Provider. create stores both Providers in a factory. get pulls one value from each
 * Provider and hands them to newInstance, which invokes the constructor, so each get call produces
 * a separate view model.
 */
package com.welvovel.hellohi.funtion.ui.realname.capital;

import androidx.lifecycle.SavedStateHandle;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CapitalViewModel_Factory implements Factory<CapitalViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public CapitalViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CapitalViewModel get() {
    // Order matches the constructor: SavedStateHandle first, then ApiRepository.
    return newInstance(savedStateHandleProvider.get(), apiRepositoryProvider.get());
  }

  public static CapitalViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new CapitalViewModel_Factory(savedStateHandleProvider, apiRepositoryProvider);
  }

  public static CapitalViewModel newInstance(SavedStateHandle savedStateHandle,
      ApiRepository apiRepository) {
    return new CapitalViewModel(savedStateHandle, apiRepository);
  }
}
