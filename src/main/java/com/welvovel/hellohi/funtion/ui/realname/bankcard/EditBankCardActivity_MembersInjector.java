/*
 * Fills the apiRepository field of an EditBankCardActivity as a Dagger MembersInjector. create
 * stores a Provider in a new injector. Every injectMembers call takes one repository from that
 * Provider and assigns it through the static injectApiRepository, which also works on its own with
 * a repository already in hand.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard;

import com.welvovel.hellohi.funtion.data.repository.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditBankCardActivity_MembersInjector implements MembersInjector<EditBankCardActivity> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public EditBankCardActivity_MembersInjector(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<EditBankCardActivity> create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new EditBankCardActivity_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(EditBankCardActivity instance) {
    // The Provider is queried on every call; whether the instance is shared depends on its
    // binding.
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectApiRepository(EditBankCardActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
