/*
 * Fills the apiRepository field of a RecommendProductsDialogFragment. injectMembers asks the held
 * Provider for an ApiRepository on each call and hands it to the static injectApiRepository, which
 * writes the field directly. create only wraps the provider; no repository is obtained until
 * injectMembers runs.
 */
package com.welvovel.hellohi.funtion.ui.web;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecommendProductsDialogFragment_MembersInjector implements MembersInjector<RecommendProductsDialogFragment> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public RecommendProductsDialogFragment_MembersInjector(
      Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<RecommendProductsDialogFragment> create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new RecommendProductsDialogFragment_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(RecommendProductsDialogFragment instance) {
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  // Assigns the field directly rather than through a setter, so apiRepository must stay
  // non-private and visible to this package.
  public static void injectApiRepository(RecommendProductsDialogFragment instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
