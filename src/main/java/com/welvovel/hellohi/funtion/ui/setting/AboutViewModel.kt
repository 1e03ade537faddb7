/*
 * Loads business cooperation details from ApiRepository when the view model is created and exposes
 * them through ViewState for the About Us screen. onLoadData sends BusinessSuccess only for a
 * non-null result, and onReduceState then stores the data and sets state to LoadEnd. Each
 * reduction copies the current state, so fields the action does not touch keep their values.
 */
package com.welvovel.hellohi.funtion.ui.setting

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.funtion.data.bean.BusinessCooperationBean
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AboutViewModel @Inject constructor(
    private val apiRepository: ApiRepository
) : BaseViewModel<AboutViewModel.ViewState, AboutViewModel.Action>(
    AboutViewModel.ViewState()
) {
    init {
        loadData()
    }

    override fun onLoadData() {
        viewModelScope.launch {
            // A null result sends no action, so state stays at its initial UiState.Loading and
            // data stays null.
            apiRepository.businessCooperation()?.let {
                sendAction(Action.BusinessSuccess(data = it))
            }
        }
    }

    override fun onReduceState(viewAction: Action) = when (viewAction) {
        is Action.BusinessSuccess -> {
            state.copy(
                state = UiState.LoadEnd,
                data = viewAction.data
            )
        }

        is Action.UiStateAction -> {
            // Replaces only the status and keeps any data already loaded.
            state.copy(
                state = viewAction.state
            )
        }

    }

    data class ViewState(
        val state: UiState = UiState.Loading,
        val data: BusinessCooperationBean? = null,
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class BusinessSuccess(
            val data: BusinessCooperationBean
        ) : Action

        class UiStateAction(
            val state: UiState
        ) : Action
    }
}
