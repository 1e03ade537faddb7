/*
 * Builds WebViewModel instances for Dagger. get asks the held Provider for an ApiRepository and
 * passes it to the static newInstance, which calls the WebViewModel constructor. create only
 * stores the provider and builds nothing yet.
 */
package com.welvovel.hellohi.funtion.ui.web;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public WebViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public WebViewModel get() {
    // Nothing is cached here, so every get call resolves the repository again and constructs a new
    // WebViewModel.
    return newInstance(apiRepositoryProvider.get());
  }

  public static WebViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new WebViewModel_Factory(apiRepositoryProvider);
  }

  public static WebViewModel newInstance(ApiRepository apiRepository) {
    return new WebViewModel(apiRepository);
  }
}
