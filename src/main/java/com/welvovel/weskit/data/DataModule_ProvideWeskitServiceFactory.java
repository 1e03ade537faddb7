/*
 * Supplies WeskitService to Dagger. get takes a Retrofit from the held provider and hands it to
 * the static provideWeskitService, which delegates to DataModule.INSTANCE and rejects a null
 * result. WeskitService is also the input type that DataModule_ProvideWeskitRepositoryFactory
 * consumes.
 */
package com.welvovel.weskit.data;

import com.welvovel.weskit.data.network.service.WeskitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataModule_ProvideWeskitServiceFactory implements Factory<WeskitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideWeskitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeskitService get() {
    // The factory stores neither Retrofit nor the service, so each get repeats the lookup and asks
    // the module again.
    return provideWeskitService(retrofitProvider.get());
  }

  public static DataModule_ProvideWeskitServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideWeskitServiceFactory(retrofitProvider);
  }

  public static WeskitService provideWeskitService(Retrofit retrofit) {
    // checkNotNullFromProvides throws when the module returns null, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideWeskitService(retrofit));
  }
}
