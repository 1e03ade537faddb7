/*
 * Produces IntelligentEvaViewModel instances for Dagger from a single ApiRepository Provider.
 * create wraps the Provider in a factory. Each get draws a repository and passes it to
 * newInstance, which calls the constructor, so every call yields a distinct view model.
 */
package com.welvovel.hellohi.funtion.ui.realname.eva;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntelligentEvaViewModel_Factory implements Factory<IntelligentEvaViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public IntelligentEvaViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public IntelligentEvaViewModel get() {
    // The repository is fetched anew per call; whether it is shared depends on its binding.
    return newInstance(apiRepositoryProvider.get());
  }

  public static IntelligentEvaViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new IntelligentEvaViewModel_Factory(apiRepositoryProvider);
  }

  public static IntelligentEvaViewModel newInstance(ApiRepository apiRepository) {
    return new IntelligentEvaViewModel(apiRepository);
  }
}
