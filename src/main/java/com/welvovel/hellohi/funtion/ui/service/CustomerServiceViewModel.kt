/*
 * Fetches customer service data from ApiRepository when the view model is created and holds it in
 * an immutable ViewState. onLoadData runs the request in viewModelScope and turns the outcome into
 * an Action. A non-null result becomes CustomerServiceSuccess, and null becomes UiStateAction with
 * UiState.Error. onReduceState answers each Action with a copy of the current state.
 */
package com.welvovel.hellohi.funtion.ui.service

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.funtion.data.bean.CustomerServiceBean
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerServiceViewModel @Inject constructor(
    private val apiRepository: ApiRepository
) : BaseViewModel<CustomerServiceViewModel.ViewState, CustomerServiceViewModel.Action>(
    CustomerServiceViewModel.ViewState()
) {
    init {
        loadData()
    }

    override fun onLoadData() {
        viewModelScope.launch {
            apiRepository.customerServiceData()?.let {
                sendAction(Action.CustomerServiceSuccess(data = it))
            } ?: sendAction(Action.UiStateAction(UiState.Error))
        }
    }

    override fun onReduceState(viewAction: Action) = when (viewAction) {
        is Action.CustomerServiceSuccess -> {
            state.copy(
                state = UiState.LoadEnd,
                data = viewAction.data
            )
        }

        is Action.UiStateAction -> {
            state.copy(
                state = viewAction.state
            )
        }
    }

    /**
     * Starts at LoadEnd with no data, so no loading state shows before the reply arrives; an error
     * changes only state and keeps any earlier data.
     */
    data class ViewState(
        val state: UiState = UiState.LoadEnd,
        val data: CustomerServiceBean? = null,
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class CustomerServiceSuccess(
            val data: CustomerServiceBean
        ) : Action

        class UiStateAction(
            val state: UiState
        ) : Action
    }
}
