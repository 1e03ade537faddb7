/*
 * Builds MessageViewModel for Dagger from a WeskitRepository provider and a NavManager provider,
 * both kept in final fields. Each get() resolves both and hands them to newInstance, which calls
 * the constructor. Callers that already hold the values can use newInstance directly.
 */
package com.welvovel.weskit.ui.message;

import com.welvovel.weskit.data.repository.WeskitRepository;
import com.welvovel.weskit.ui.NavManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<WeskitRepository> apiRepositoryProvider;

  private final Provider<NavManager> navManagerProvider;

  public MessageViewModel_Factory(Provider<WeskitRepository> apiRepositoryProvider,
      Provider<NavManager> navManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public MessageViewModel get() {
    // The repository comes before the NavManager, matching newInstance and the constructor. Both
    // providers are asked again on every call.
    return newInstance(apiRepositoryProvider.get(), navManagerProvider.get());
  }

  public static MessageViewModel_Factory create(
      Provider<WeskitRepository> apiRepositoryProvider,
      Provider<NavManager> navManagerProvider) {
    return new MessageViewModel_Factory(apiRepositoryProvider, navManagerProvider);
  }

  public static MessageViewModel newInstance(WeskitRepository apiRepository, NavManager navManager) {
    return new MessageViewModel(apiRepository, navManager);
  }
}
