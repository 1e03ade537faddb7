/*
 * Builds FeedBackViewModel for Dagger from three providers: a SavedStateHandle, a WeskitRepository
 * and a NavManager. The providers are kept in final fields and read on every get(). newInstance
 * takes the resolved values in the same order and calls the constructor, so callers that already
 * hold the dependencies can use it too.
 */
package com.welvovel.weskit.ui.feedback;

import androidx.lifecycle.SavedStateHandle;

import com.welvovel.weskit.data.repository.WeskitRepository;
import com.welvovel.weskit.ui.NavManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackViewModel_Factory implements Factory<FeedBackViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<WeskitRepository> apiRepositoryProvider;

  private final Provider<NavManager> navManagerProvider;

  public FeedBackViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WeskitRepository> apiRepositoryProvider,
      Provider<NavManager> navManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public FeedBackViewModel get() {
    // The arguments must come in the order newInstance and the FeedBackViewModel constructor
    // expect: state handle, repository, then NavManager. Each provider is queried once per call,
    // so every view model gets whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), apiRepositoryProvider.get(), navManagerProvider.get());
  }

  public static FeedBackViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WeskitRepository> apiRepositoryProvider,
      Provider<NavManager> navManagerProvider) {
    return new FeedBackViewModel_Factory(savedStateHandleProvider, apiRepositoryProvider, navManagerProvider);
  }

  public static FeedBackViewModel newInstance(SavedStateHandle savedStateHandle,
      WeskitRepository apiRepository, NavManager navManager) {
    return new FeedBackViewModel(savedStateHandle, apiRepository, navManager);
  }
}
