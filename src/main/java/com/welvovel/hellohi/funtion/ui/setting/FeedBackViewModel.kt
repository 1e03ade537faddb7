/*
 * Sends feedback to the repository through a flow, and keeps a reducible view state built from one
 * UI-state field that starts as Loading. onLoadData does nothing.
 */
package com.welvovel.hellohi.funtion.ui.setting

import dagger.hilt.android.lifecycle.HiltViewModel

import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.FeedBackNeedBean
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

@HiltViewModel
class FeedBackViewModel @Inject constructor(
    private val apiRepository: ApiRepository
) : BaseViewModel<FeedBackViewModel.ViewState, FeedBackViewModel.Action>(ViewState()) {

    /**
     * The flow is cold, so the repository call runs only when it is collected, and again for each
     * collector.
     */
    fun submit(bean: FeedBackNeedBean) = flow {
        emit(
            apiRepository.feedbackSubmit(bean)
        )
    }

    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UiStateAction -> {
                // Replaces only the UI-state field of the current state.
                state.copy(state = viewAction.state)
            }
        }
    }

    override fun onLoadData() {
    }

    data class ViewState(val state: UiState = UiState.Loading) : BaseViewState

    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action
    }
}
