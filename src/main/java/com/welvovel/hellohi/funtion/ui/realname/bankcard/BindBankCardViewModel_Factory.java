/*
 * Builds BindBankCardViewModel instances for Dagger from two Providers, one of SavedStateHandle
 * and one of ApiRepository. create wraps the Providers in a factory. Each get call draws one value
 * from each Provider and passes them to newInstance, which calls the view model's constructor, so
 * every get returns a new view model.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard;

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
public final class BindBankCardViewModel_Factory implements Factory<BindBankCardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public BindBankCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public BindBankCardViewModel get() {
    // Values are drawn in constructor order: SavedStateHandle first, then ApiRepository.
    return newInstance(savedStateHandleProvider.get(), apiRepositoryProvider.get());
  }

  public static BindBankCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new BindBankCardViewModel_Factory(savedStateHandleProvider, apiRepositoryProvider);
  }

  public static BindBankCardViewModel newInstance(SavedStateHandle savedStateHandle,
      ApiRepository apiRepository) {
    return new BindBankCardViewModel(savedStateHandle, apiRepository);
  }
}
