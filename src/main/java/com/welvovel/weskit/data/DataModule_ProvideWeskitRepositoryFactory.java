/*
 * Adapts DataModule.provideWeskitRepository to Dagger's Factory interface. get resolves a
 * WeskitService from the held provider and passes it to the static provideWeskitRepository. That
 * method calls the DataModule.INSTANCE object and rejects a null result through
 * checkNotNullFromProvides. create only stores the provider.
 */
package com.welvovel.weskit.data;

import com.welvovel.weskit.data.network.service.WeskitService;
import com.welvovel.weskit.data.repository.WeskitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataModule_ProvideWeskitRepositoryFactory implements Factory<WeskitRepository> {
  private final Provider<WeskitService> apiServiceProvider;

  public DataModule_ProvideWeskitRepositoryFactory(Provider<WeskitService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WeskitRepository get() {
    // This factory caches nothing, so each get resolves the service again and asks the module for
    // a repository.
    return provideWeskitRepository(apiServiceProvider.get());
  }

  public static DataModule_ProvideWeskitRepositoryFactory create(
      Provider<WeskitService> apiServiceProvider) {
    return new DataModule_ProvideWeskitRepositoryFactory(apiServiceProvider);
  }

  public static WeskitRepository provideWeskitRepository(WeskitService apiService) {
    // A null from the module fails fast with an exception here instead of reaching the code that
    // injects the repository.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideWeskitRepository(apiService));
  }
}
