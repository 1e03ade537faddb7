/*
 * Holds the state of the real-name detail screen and requests its data once, at construction.
 * onLoadData calls the repository in viewModelScope and turns the result into either a success
 * action or an Error action. onReduceState maps each action to a new immutable ViewState copied
 * from the current one.
 */
package com.welvovel.hellohi.funtion.ui.realname

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.funtion.data.bean.RealNameBean
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 *  实名认证详情页 ViewModel
 */
@HiltViewModel
class RealNameDetailViewModel @Inject constructor(private val apiRepository: ApiRepository) :
    BaseViewModel<RealNameDetailViewModel.ViewState,
            RealNameDetailViewModel.Action>(ViewState()) {

    init {
        // The request starts as soon as the view model is built, before any screen observes its
        // state.
        loadData()
    }

    override fun onLoadData() {
        viewModelScope.launch {
            val realNameData = apiRepository.realNameData()
            // A null result is the only failure this code checks. It produces UiState.Error and
            // leaves realNameData unchanged.
            if (realNameData != null) {
                sendAction(Action.RealNameSuccess(realNameData))
            } else {
                sendAction(Action.UiStateAction(UiState.Error))
            }
        }
    }

    /**
     * Each branch copies the current state, so fields an action does not name keep their values.
     * For example, an Error action keeps any data that was already loaded.
     */
    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {

            is Action.UiStateAction -> {
                state.copy(state = viewAction.state)
            }

            is Action.RealNameSuccess -> {
                state.copy(state = UiState.LoadEnd, realNameData = viewAction.data)
            }
        }
    }

    /**
     * The defaults, LoadEnd with no data, describe the state before the response arrives.
     */
    data class ViewState(
        val state: UiState = UiState.LoadEnd,
        val realNameData: RealNameBean? = null,
    ) : BaseViewState

    /**
     * Because the interface is sealed, the when in onReduceState needs no else branch. A new
     * action must get its own branch there.
     */
    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action

        class RealNameSuccess(val data: RealNameBean) : Action
    }
}
