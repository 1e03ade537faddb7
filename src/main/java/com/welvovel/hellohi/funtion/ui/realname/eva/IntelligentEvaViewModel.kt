/*
 * Loads the list of loan uses when the view model is created, preselects the first entry and saves
 * the chosen entry on request. Every change goes through sendAction, and onReduceState turns each
 * action into a copy of ViewState. That state holds the loading status, the fetched response and
 * the current selection. saveLoanUse reads the selection from that state, so it only saves
 * something after a loan use has been selected.
 */
package com.welvovel.hellohi.funtion.ui.realname.eva

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.funtion.data.bean.LoanUse
import com.welvovel.hellohi.funtion.data.bean.LoanUseResp
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class IntelligentEvaViewModel @Inject constructor(private val apiRepository: ApiRepository) :
    BaseViewModel<IntelligentEvaViewModel.ViewState, IntelligentEvaViewModel.Action>(
        ViewState()
    ) {

    init {
        // Runs once per view model instance, because init runs only when the instance is
        // constructed.
        loadData()
    }

    /**
     * 加载
     */
    override fun onLoadData() {
        loadHomeData()
    }

    /**
     * 加载数据
     */
    private fun loadHomeData() {
        viewModelScope.launch {
            sendAction(Action.UiStateAction(UiState.Loading))
            val resp = apiRepository.fetchLoanUseList()
            // A null response counts as a failure and moves the state to Error.
            if (resp != null) {
                sendAction(Action.LoanUseRespSuccess(resp))
                // Only the first entry of loanUseVos is preselected. If the list is null or empty,
                // selectLoanPurpose stays null.
                resp.loanUseVos?.firstOrNull()?.let {
                    selectLoanPurpose(it)
                }
            } else {
                sendAction(Action.UiStateAction(UiState.Error))
            }
        }
    }

    /**
     * 状态变化
     */
    override fun onReduceState(viewAction: Action): ViewState {
        // Each branch copies the current state and changes only its own fields. LoanUseRespSuccess
        // also sets LoadEnd, which ends the Loading state set before the fetch.
        return when (viewAction) {
            is Action.UiStateAction -> state.copy(state = viewAction.state)
            is Action.LoanUseRespSuccess -> state.copy(data = viewAction.data, state = UiState.LoadEnd)
            is Action.SelectLoanPurposeAction -> state.copy(selectLoanPurpose = viewAction.select)
        }
    }

    /**
     * 选择贷款用途
     * @param select LoanUse
     */
    fun selectLoanPurpose(select: LoanUse) = sendAction(Action.SelectLoanPurposeAction(select))

    /**
     * 保存贷款用途
     */
    fun saveLoanUse(): Flow<Any?> = flow<Any?> {
        // The flow is cold, so none of these steps run until a caller collects it.
        sendAction(Action.UiStateAction(UiState.Loading))
        // If nothing is selected or the selection has no id, nothing is emitted and the flow
        // completes empty, but the state still returns to LoadEnd.
        state.selectLoanPurpose?.id?.let {
            emit(apiRepository.saveLoanUse(it))
        }
        sendAction(Action.UiStateAction(UiState.LoadEnd))
    }

    data class ViewState(
        val state: UiState = UiState.Loading,
        val data: LoanUseResp? = null,
        val selectLoanPurpose: LoanUse? = null,
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action

        class LoanUseRespSuccess(val data: LoanUseResp) : Action

        class SelectLoanPurposeAction(val select: LoanUse) : Action
    }
}
