/*
 * Dagger factory that builds an ApiRepository by taking an ApiService from its provider and
 * delegating to DataModule's provideApiRepository. create and the static provideApiRepository let
 * callers use the factory or the construction step on its own.
 */
package com.welvovel.hellohi.di;

import com.welvovel.hellohi.funtion.data.network.service.ApiService;
import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public DataModule_ProvideApiRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiRepository get() {
    // Pulls an ApiService from the provider on every call and caches nothing, so each get call
    // runs the module method again.
    return provideApiRepository(apiServiceProvider.get());
  }

  public static DataModule_ProvideApiRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new DataModule_ProvideApiRepositoryFactory(apiServiceProvider);
  }

  public static ApiRepository provideApiRepository(ApiService apiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApiRepository(apiService));
  }
}
