/*
 * Supplies SettingViewModel instances to Dagger. Each get() call fetches an ApiRepository from the
 * stored provider and builds a new view model via newInstance. create only wraps the provider, and
 * newInstance accepts a repository already obtained.
 */
package com.welvovel.hellohi.funtion.ui.setting;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public SettingViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new SettingViewModel_Factory(apiRepositoryProvider);
  }

  public static SettingViewModel newInstance(ApiRepository apiRepository) {
    return new SettingViewModel(apiRepository);
  }
}
