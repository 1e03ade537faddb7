/*
 * Builds LoginViewModel instances for Dagger from a single ApiRepository provider. The create
 * method only stores the provider. Each get call fetches a repository from it and hands that
 * repository to newInstance, which calls the constructor.
 */
package com.welvovel.hellohi.funtion.ui.login;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public LoginViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  /**
   * Unlike the other view model factories here, this one passes no SavedStateHandle. The
   * repository provider is still asked again on each call.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new LoginViewModel_Factory(apiRepositoryProvider);
  }

  public static LoginViewModel newInstance(ApiRepository apiRepository) {
    return new LoginViewModel(apiRepository);
  }
}
