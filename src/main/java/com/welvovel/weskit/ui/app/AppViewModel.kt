/*
 * Tracks app-wide loading and error flags by reducing each UiAction into UiState.
 */
package com.welvovel.weskit.ui.app

import com.cloud.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppViewModel @Inject constructor() :
    BaseViewModel<UiState, UiAction>(
        UiState()
    ) {

    /**
     * Each branch sets both flags, so Loading clears an earlier error and LoadingFailure ends
     * loading.
     */
    override fun onReduceState(viewAction: UiAction): UiState = when (viewAction) {
        is UiAction.Loading -> state.copy(isLoading = true, isError = false)
        is UiAction.LoadingSuccess -> state.copy(isLoading = false, isError = false)
        is UiAction.LoadingFailure -> state.copy(isLoading = false, isError = true)
    }
}
