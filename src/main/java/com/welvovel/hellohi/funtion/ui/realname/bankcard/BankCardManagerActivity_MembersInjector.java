/*
 * Sets the apiRepository field of a BankCardManagerActivity through Dagger's MembersInjector
 * contract. The injector made by create holds a Provider. Each injectMembers call draws a
 * repository from it and passes it to the static injectApiRepository, which callers can also use
 * directly.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankCardManagerActivity_MembersInjector implements MembersInjector<BankCardManagerActivity> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public BankCardManagerActivity_MembersInjector(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<BankCardManagerActivity> create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new BankCardManagerActivity_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(BankCardManagerActivity instance) {
    // Each call asks the Provider again; whether it returns the same repository depends on how
    // that Provider is bound.
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectApiRepository(BankCardManagerActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
