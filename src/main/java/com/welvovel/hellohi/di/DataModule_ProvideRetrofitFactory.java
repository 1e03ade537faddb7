/*
 * Dagger factory that produces a Retrofit instance by passing a Retrofit.Builder from its provider
 * to DataModule's provideRetrofit.
 */
package com.welvovel.hellohi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public DataModule_ProvideRetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Each call takes a builder from the provider and builds again, since nothing is cached here.
    return provideRetrofit(builderProvider.get());
  }

  public static DataModule_ProvideRetrofitFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new DataModule_ProvideRetrofitFactory(builderProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder builder) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRetrofit(builder));
  }
}
