/*
 * Produces MemberViewModel objects for Dagger. Each get() fetches an ApiRepository from the stored
 * provider and constructs a fresh view model through newInstance, so no instance is cached here.
 * create() builds the factory from a provider. newInstance() constructs directly from a supplied
 * repository.
 */
package com.welvovel.hellohi.funtion.ui.main.member;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberViewModel_Factory implements Factory<MemberViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public MemberViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public MemberViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static MemberViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new MemberViewModel_Factory(apiRepositoryProvider);
  }

  public static MemberViewModel newInstance(ApiRepository apiRepository) {
    return new MemberViewModel(apiRepository);
  }
}
