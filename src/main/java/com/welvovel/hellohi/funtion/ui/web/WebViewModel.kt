/*
 * Holds the UI state for a web screen and exposes a cold flow that asks the repository for
 * refuse-recommendation goods using the first-recommend type. State changes arrive as actions,
 * which onReduceState turns into a new ViewState copy.
 */
package com.welvovel.hellohi.funtion.ui.web

import dagger.hilt.android.lifecycle.HiltViewModel

import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.fast.enums.RecommendGoodsEnum
import com.welvovel.hellohi.funtion.data.bean.RefuseRecommendBean
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@HiltViewModel
class WebViewModel @Inject constructor(
    private val apiRepository: ApiRepository,
) :
    BaseViewModel<WebViewModel.ViewState, WebViewModel.Action>(ViewState()) {
    init {
        loadData()
    }

    /**
     * Each UiStateAction replaces only the state field; the when is exhaustive because Action is
     * sealed, so any new Action subtype must add a branch here.
     */
    override fun onReduceState(viewAction: Action): ViewState = when (viewAction) {
        is Action.UiStateAction -> {
            state.copy(viewAction.state)
        }
    }

    override fun onLoadData() {


    }

    data class ViewState(val state: UiState = UiState.LoadEnd) : BaseViewState

    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action
    }


    fun fetchRefuseRecommendGoods(): Flow<RefuseRecommendBean?> =  flow {
        emit(apiRepository.refuseRecommendGoods(RecommendGoodsEnum.FIRST_RECOMMEND.type))
    }
}
