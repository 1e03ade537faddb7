/*
 * Loading starts as soon as the view model is constructed: the init block requests it, and
 * onLoadData fetches the business cooperation data on viewModelScope. Each result comes back
 * through sendAction as an Action, and onReduceState folds that action into the ViewState the
 * screen reads.
 */
package com.welvovel.weskit.ui.about

import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.weskit.data.network.model.BusinessCooperationBean
import com.welvovel.weskit.data.repository.WeskitRepository
import com.welvovel.weskit.ui.app.UiAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AboutViewModel @Inject constructor(private val apiRepository: WeskitRepository) :
    BaseViewModel<AboutViewModel.ViewState, AboutViewModel.Action>(
        ViewState()
    ) {

    init {
        loadData()
    }

    sealed interface Action : BaseAction {
        class BusinessSuccess(val data: BusinessCooperationBean) : Action
        class UiStateAction(val state: UiAction) : Action
    }

    data class ViewState(
        val state: UiAction = UiAction.Loading, val data: BusinessCooperationBean? = null
    ) : BaseViewState

    override fun onLoadData() {
        viewModelScope.launch {
            // A null result sends no action, so ViewState keeps its default Loading state and null
            // data.
            apiRepository.businessCooperation()?.let { data ->

                sendAction(Action.BusinessSuccess(data))
            }
        }
    }

    /**
     * BusinessSuccess sets the data and LoadingSuccess in one copy, so the screen never sees new
     * data still marked Loading. UiStateAction changes only the status and keeps any data already
     * loaded.
     */
    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.BusinessSuccess -> state.copy(
                state = UiAction.LoadingSuccess, data = viewAction.data
            )

            is Action.UiStateAction -> state.copy(state = viewAction.state)
        }
    }

}
