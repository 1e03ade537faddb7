/*
 * Backs the apply-result screen, which shows a list of recommended products. The ViewModel reads
 * the submitted ApplyInfo.Info from saved state and starts loading the list when it is created.
 * onLoadData turns the repository result into an Action, and onReduceState folds that Action into
 * a new ViewState. goodsOnlineData gives the screen a separate, on-demand request for a single
 * product.
 */
package com.welvovel.hellohi.funtion.ui.loan.apply

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.DataResult
import com.welvovel.hellohi.funtion.data.bean.ApplyInfo
import com.welvovel.hellohi.funtion.data.bean.MainListBean
import com.welvovel.hellohi.funtion.data.bean.PointBean
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.MainListNeedBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class ApplyResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apiRepository: ApiRepository
) : BaseViewModel<ApplyResultViewModel.ViewState, ApplyResultViewModel.Action>(ViewState()) {

    /**
     * The !! throws during construction if the "applyInfo" argument is missing, so the screen
     * cannot open without it.
     */
    val applyInfo = savedStateHandle.get<ApplyInfo.Info>("applyInfo")!!
    /**
     * Each read forwards to the repository's flow; this class keeps no copy of its own.
     */
    val viewerInfo: StateFlow<ViewerInfo> get() = apiRepository.viewerInfo

    init {
        // Runs after the property initializers above, so applyInfo is already set when loading
        // begins.
        loadData()
    }
    override fun onLoadData() {
        viewModelScope.launch {
            // The request is launched in viewModelScope, so it is cancelled when the ViewModel is
            // cleared. A DataResult outside the three checked kinds sends no action and leaves the
            // state unchanged.
            val mainList = apiRepository.mainListData(MainListNeedBean("1","10","1006"))
            if (mainList is DataResult.Success){
                sendAction( Action.DataSuccessAction(mainList.data))
            }
            if (mainList is DataResult.Empty){
                sendAction( Action.UiStateAction(UiState.LoadEnd))
            }
            if (mainList is DataResult.Error){
                sendAction( Action.UiStateAction(UiState.Error) )
            }
        }
    }

    /**
     * The when has no else branch because Action is sealed, so adding a subtype forces a new
     * branch here. UiStateAction keeps the earlier data, so an Error after a success still holds
     * the last list.
     */
    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UiStateAction -> state.copy(
                state = viewAction.state
            )
            is Action.DataSuccessAction -> state.copy(
                state = UiState.LoadEnd,
                data = viewAction.data
            )

        }

    }

    /**
     * Before any result arrives, the state is LoadEnd with null data.
     */
    data class ViewState(
        val state: UiState =UiState.LoadEnd,
        val data: MainListBean? = null
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class UiStateAction(val state:UiState):Action

        class DataSuccessAction(val data: MainListBean) : Action

    }


    fun goodsOnlineData(
        id: String,
        goodsName: String
    ): Flow<DataResult<PointBean>> {
        // The flow is cold: the request runs on each collection rather than when this method is
        // called, and each collection emits exactly one result.
        return flow {
            emit(
                apiRepository.goodsOnlineData(
                    id,
                    goodsName
                )
            )
        }
    }
}
