/*
 * Backs a credit report detail screen by reading rightsId from the saved state, fetching that
 * report from ApiRepository in viewModelScope, and reducing each Action into a new immutable
 * ViewState. The screen starts as UiState.Loading with no report.
 */
package com.welvovel.hellohi.funtion.ui.increased.detail

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.funtion.data.bean.CreditReport
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CreditDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apiRepository: ApiRepository): BaseViewModel<CreditDetailViewModel.ViewState,CreditDetailViewModel.Action>(ViewState()) {

    /**
     * Null when the saved state has no rightsId; it is passed to the repository unchanged.
     */
    val rightsId = savedStateHandle.get<String>("rightsId")

    init {
        loadData()
    }

    data class ViewState(val state: UiState = UiState.Loading,val creditReport: CreditReport? = null) : BaseViewState
    sealed interface Action: BaseAction{

        class UiStateAction(val state: UiState):Action
        class CreditReportSuccess(val creditReport: CreditReport):Action
    }
    /**
     * The else branch can only receive CreditReportSuccess, because Action is sealed with just two
     * implementations, so the cast holds; a report also moves the state to LoadEnd.
     */
    override fun onReduceState(viewAction: Action): ViewState {
         return when(viewAction){
             is Action.UiStateAction ->{
                 state.copy(state = viewAction.state)
             } else -> state.copy(state = UiState.LoadEnd,creditReport = (viewAction as Action.CreditReportSuccess).creditReport)
         }
    }

    override fun onLoadData() {
        viewModelScope.launch {
            // A null result sends no action, so on first load the state stays Loading.
            apiRepository.creditReport(rightsId)?.let {
                sendAction(Action.CreditReportSuccess(it))
            }
        }
    }


}
