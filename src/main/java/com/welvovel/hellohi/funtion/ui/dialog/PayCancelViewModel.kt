/*
 * Backs the cancel-payment dialog: the initial view state comes from navigation arguments in
 * SavedStateHandle, and pay places an order built from that state's goods id, payment method value
 * and rights ids. Status changes arrive as UiStateAction and the reducer copies them into the
 * state.
 */
package com.welvovel.hellohi.funtion.ui.dialog

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.SavedStateHandle
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.DataResult
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.PaymentMethod
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.OrderPayNeedBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * 取消支付弹窗的 ViewModel
 */
@HiltViewModel
class PayCancelViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apiRepository: ApiRepository
) : BaseViewModel<PayCancelViewModel.ViewState, PayCancelViewModel.Action>(
    PayCancelViewModel.ViewState(
        title = savedStateHandle["title"]!!,
        paymentAmount = savedStateHandle["paymentAmount"]!!,
        paymentMethod = savedStateHandle["paymentMethod"]!!,
        goodsId = savedStateHandle["goodsId"]!!,
        rightsIds = savedStateHandle["rightsIds"]!!,
    )
) {
    /**
     * Triggers the base class's load step at construction, but the onLoadData override below has
     * an empty body.
     */
    init {
        loadData()
    }
    /**
     * UiStateAction is the only action, so the reducer replaces the status and leaves the
     * argument-derived fields unchanged.
     */
    override fun onReduceState(viewAction: Action): ViewState = when (viewAction) {
        is Action.UiStateAction -> state.copy(state = viewAction.state)
    }

    override fun onLoadData() {
    }

    /**
     * Reads the repository's flow on every access rather than keeping a copy in this ViewModel.
     */
    val viewerInfo: StateFlow<ViewerInfo?> get() = apiRepository.viewerInfo

    /**
     * The flow is cold, so nothing is sent until it is collected. Each collection places a new
     * order using the state at that moment.
     */
    fun pay(): Flow<DataResult<Any>> = flow {
        val bean = OrderPayNeedBean(
            state.goodsId,
            state.paymentMethod.value,
            state.rightsIds
        )
        // Emits the single DataResult returned by orderBuy.
        emit(apiRepository.orderBuy(bean))
    }


    /**
     * View状态
     * @property state UiState 界面当前状态
     * @property title String 标题
     * @property paymentAmount String 支付金额
     * @property paymentMethod PaymentMethod 支付方式
     * @property goodsId Int 商品id
     * @property rightsIds String 权益id
     */
    data class ViewState(
        val state: UiState = UiState.Loading,
        val title: String,
        val paymentAmount: String,
        val paymentMethod: PaymentMethod,
        val goodsId: Int,
        val rightsIds: String,
    ) : BaseViewState

    sealed interface Action : BaseAction {
        /**
         * Carries the UiState that onReduceState writes into ViewState.state.
         */
        class UiStateAction(val state: UiState) : Action
    }
}
