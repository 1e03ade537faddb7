/*
 * Backs the membership payment screen. It starts from the saved-state flag "checkExt" and loads
 * VIP rights from ApiRepository on creation, then keeps the rights, the amount due and the chosen
 * payment method in ViewState. Each Action is turned into a new ViewState in onReduceState. The
 * amount due depends on both the loaded MemberRights and checkExt, so it is recomputed whenever
 * either one changes. pay() reads the state only when its flow is collected, so the user's choices
 * must already be sent by then.
 */
package com.welvovel.hellohi.funtion.ui.dialog

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.DataResult
import com.welvovel.hellohi.funtion.data.bean.MemberRights
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.PaymentMethod
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.OrderPayNeedBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * checkExt falls back to false when the "checkExt" key is missing, so the first price chosen on
 * load already follows that flag.
 */
@HiltViewModel
class PayMembershipViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apiRepository: ApiRepository
) : BaseViewModel<PayMembershipViewModel.ViewState, PayMembershipViewModel.Action>(
    ViewState(
        checkExt = savedStateHandle.get<Boolean>("checkExt") ?: false
    )
) {
    /**
     * 登录用户信息
     */
    val viewerInfo: StateFlow<ViewerInfo>
        get() = apiRepository.viewerInfo

    init {
        // Runs once per ViewModel instance, so the rights request is made once when the screen's
        // ViewModel is created.
        loadData()
    }

    override fun onLoadData() {
        viewModelScope.launch {
            apiRepository.getVipRights().let {
                // Failed results are dropped with no UiState change. In that case memberRights and
                // paymentAmount both keep their initial null.
                if (it is DataResult.Success) {
                    sendAction(Action.VipRightsSuccessAction(it.data))
                }
            }
        }
    }

    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.VipRightsSuccessAction -> {
                // For example, with checkExt true and fullPrice "199", paymentAmount becomes
                // "199". If the chosen price is null, it becomes "0".
                val paymentAmount = if (state.checkExt) {
                    viewAction.data.fullPrice
                } else {
                    viewAction.data.basePrice
                } ?: "0"
                state.copy(
                    memberRights = viewAction.data,
                    paymentAmount = paymentAmount
                )
            }

            is Action.ExtCheckAction -> {
                // Before the rights load, memberRights is null, so checkExt still flips but the
                // amount becomes "0".
                val paymentAmount = if (viewAction.check) {
                    state.memberRights?.fullPrice
                } else {
                    state.memberRights?.basePrice
                } ?: "0"
                state.copy(checkExt = viewAction.check, paymentAmount = paymentAmount)
            }

            is Action.UiStateAction -> state.copy(state = viewAction.state)

            is Action.PaymentMethodAction -> state.copy(paymentMethod = viewAction.data)
        }
    }

    fun extCheck() {
        sendAction(Action.ExtCheckAction(!state.checkExt))
    }

    /**
     * The flow is cold: the current checkExt and paymentMethod are read and the order request is
     * sent on each collection, not when pay() is called. Collecting it twice places two orders.
     */
    fun pay(): Flow<DataResult<Any>> = flow {
        val buyType = if (state.checkExt) "2" else "0"
        val orderPayNeedBean = OrderPayNeedBean(1, state.paymentMethod.value, buyType)
        // Success or failure is emitted as is, so the collector must check the DataResult type.
        val result = apiRepository.orderBuy(orderPayNeedBean)
        emit(result)
    }

    fun setPaymentMethod(data: PaymentMethod) {
        sendAction(Action.PaymentMethodAction(data))
    }

    /**
     * 页面的整体状态
     */
    data class ViewState(
        /**
         * 是否就是服务权益
         */
        val checkExt: Boolean = false,
        /**
         * 会员权益信息
         */
        val memberRights: MemberRights? = null,
        /**
         * 应付金额
         */
        val paymentAmount: String? = null,
        /**
         * 支付方式
         */
        val paymentMethod: PaymentMethod = PaymentMethod.AliPay,

        /**
         * 页面的整体状态
         */
        val state: UiState = UiState.LoadEnd
    ) : BaseViewState

    /**
     * 页面所有行为
     */
    sealed interface Action : BaseAction {
        /**
         * 初始化数据行为
         */
        class VipRightsSuccessAction(val data: MemberRights) : Action

        class ExtCheckAction(val check: Boolean) : Action

        class UiStateAction(val state: UiState) : Action

        class PaymentMethodAction(val data: PaymentMethod) : Action
    }
}
