/*
 * Loads the agreement list from ApiRepository and exposes it as an immutable ViewState through
 * BaseViewModel's action-and-reduce cycle. onLoadData fetches in viewModelScope and sends an
 * action, and onReduceState turns each action into a copy of the current state. The state starts
 * as Loading with no data.
 */
package com.welvovel.hellohi.funtion.ui.setting

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.funtion.data.bean.AgreementAllBean
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AgreementViewModel @Inject constructor(
    private val apiRepository: ApiRepository
) : BaseViewModel<AgreementViewModel.ViewState, AgreementViewModel.Action>(AgreementViewModel.ViewState()) {

    override fun onLoadData() {
        viewModelScope.launch {
            val agreementAllResult = apiRepository.agreementListData()
            // A null result sends no action, so the state keeps its previous values. On a first
            // load, for example, it stays Loading with null data.
            agreementAllResult?.let { sendAction(Action.AgreementAllSuccess(it)) }
        }
    }

    /**
     * Because Action is sealed, this when needs no else branch, and any new Action subtype must
     * get a case here.
     */
    override fun onReduceState(viewAction: Action): ViewState = when (viewAction) {
        is Action.AgreementAllSuccess -> {
            // A success sets the data and marks loading as ended in one step, so observers never
            // see the new data alongside a Loading state.
            state.copy(state = UiState.LoadEnd, data = viewAction.data)
        }
        is Action.UiStateAction -> state.copy(state = viewAction.state)
    }

    data class ViewState(
        val state: UiState = UiState.Loading,
        val data: AgreementAllBean? = null
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class AgreementAllSuccess(val data: AgreementAllBean) : Action
        class UiStateAction(val state: UiState) : Action
    }
}
