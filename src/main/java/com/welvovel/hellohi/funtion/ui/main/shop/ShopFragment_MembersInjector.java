/*
 * Fills the apiRepository field of an already constructed ShopFragment. injectMembers asks the
 * held provider for a repository on each call and passes it to the static injectApiRepository,
 * which performs the assignment.
 */
package com.welvovel.hellohi.funtion.ui.main.shop;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public ShopFragment_MembersInjector(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ShopFragment_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectApiRepository(ShopFragment instance, ApiRepository apiRepository) {
    // Plain field write from another class in the same package; calling injection again overwrites
    // whatever repository the fragment held before.
    instance.apiRepository = apiRepository;
  }
}
