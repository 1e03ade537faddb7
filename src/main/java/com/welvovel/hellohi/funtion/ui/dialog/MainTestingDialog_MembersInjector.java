/*
 * Injects an ApiRepository into a MainTestingDialog's apiRepository field, reading the value from
 * the held provider only when injectMembers runs.
 */
package com.welvovel.hellohi.funtion.ui.dialog;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTestingDialog_MembersInjector implements MembersInjector<MainTestingDialog> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public MainTestingDialog_MembersInjector(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<MainTestingDialog> create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new MainTestingDialog_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(MainTestingDialog instance) {
    // Each call asks the provider again, so injecting twice may assign a different repository
    // unless its scope makes it shared.
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  /**
   * Static form for callers holding a repository already; it writes the field directly, so that
   * field must not be private.
   */
  public static void injectApiRepository(MainTestingDialog instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
