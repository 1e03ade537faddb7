/*
 * Holds the credit increase screen's state: price, payment method and which rights the user
 * picked, and places the order. `onLoadData` fetches the credit list, works out an open state from
 * the rights' open flags, then stores the list. Each `Action` sent through `sendAction` is mapped
 * by `onReduceState` to a copy of `ViewState`. `selectItemId` and `setPaymentAmount` set the
 * amount only once a credit list is stored. `pay` then builds the order from the stored payment
 * method and `getRightsIds`.
 */
package com.welvovel.hellohi.funtion.ui.increased

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.DataResult
import com.welvovel.hellohi.funtion.data.bean.CreditList
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.PaymentMethod
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.OrderPayNeedBean
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class CreditIncreaseViewModel @Inject constructor(private val apiRepository: ApiRepository) :
    BaseViewModel<CreditIncreaseViewModel.ViewState, CreditIncreaseViewModel.Action>(ViewState()) {


    init {
        loadData()
    }

    /**
     * On success the open state is sent before `CreditListSuccess`, which also moves the UI state
     * to `LoadEnd`; a null list sends only `Error`.
     */
    override fun onLoadData() {
        viewModelScope.launch {
            sendAction(Action.UiStateAction(UiState.Loading))
            val creditList = apiRepository.creditList()
            if (creditList != null) {
                // `openBool` ends true if any right is open. `noOpenBool` stays true only if every
                // right is open. An empty list gives `NoN`.
                var openBool = false
                var noOpenBool = true
                creditList.rightsList.forEach {
                    if (it.isOpenBool()) {
                        openBool = true
                    } else {
                        noOpenBool = false
                    }
                }
                if (!openBool) {
                    sendAction(Action.OpenStateAction(OpenState.NoN))
                } else {
                    if (noOpenBool) {
                        sendAction(Action.OpenStateAction(OpenState.AllOpen))
                    } else {
                        sendAction(Action.OpenStateAction(OpenState.OpenNotAll))
                    }
                }
                sendAction(Action.CreditListSuccess(creditList))
            } else {
                sendAction(Action.UiStateAction(UiState.Error))
            }
        }
    }

    fun getViewerInfo(): StateFlow<ViewerInfo> = apiRepository.viewerInfo

    sealed interface Action : BaseAction {
        class CreditListSuccess(val creditList: CreditList) : Action
        class OpenStateAction(val state: OpenState) : Action
        class UiStateAction(val state: UiState) : Action
        class PaymentAmountAction(val paymentAmount: Double) : Action
        class PaymentMethodAction(val data: PaymentMethod) : Action
    }

    data class ViewState(
        val state: UiState = UiState.Loading,
        val openState: OpenState = OpenState.NoN,
        val creditList: CreditList? = null,
        val paymentAmount: Double = 0.0,
        val paymentMethod: PaymentMethod = PaymentMethod.AliPay,
    ) : BaseViewState

    enum class OpenState {
        NoN, OpenNotAll, AllOpen
    }

    /**
     * Each action replaces exactly one field, except `CreditListSuccess`, which sets both the list
     * and the `LoadEnd` state.
     */
    override fun onReduceState(viewAction: Action): ViewState = when (viewAction) {
        is Action.CreditListSuccess -> state.copy(
            state = UiState.LoadEnd, creditList = viewAction.creditList
        )

        is Action.OpenStateAction -> state.copy(openState = viewAction.state)

        is Action.UiStateAction -> state.copy(state = viewAction.state)

        is Action.PaymentAmountAction -> state.copy(paymentAmount = viewAction.paymentAmount)

        is Action.PaymentMethodAction -> state.copy(paymentMethod = viewAction.data)

    }

    /**
     * Setting 0 means the full package. Example: id 0 sends `fullPrice`. An id not found in
     * `rightsList` also falls back to `fullPrice`.
     */
    var selectItemId: Int = 0
        set(value) {
            val creditList = state.creditList
            // Before any list is loaded no amount is sent, but the id is still stored.
            if (creditList != null) {
                var amount = 0.0
                if (value == 0) {
                    amount = creditList.fullPrice
                } else {
                    val item = creditList.rightsList.find { it.id == value }
                    amount = item?.price ?: creditList.fullPrice
                }
                sendAction(Action.PaymentAmountAction(amount))
            }
            field = value
        }


    fun setPaymentMethod(data: PaymentMethod) {
        sendAction(Action.PaymentMethodAction(data))
    }

    /**
     * With nothing checked the amount sent is 0.0. Nothing is sent if the list has not loaded yet.
     */
    fun setPaymentAmount(isAllCheck: Boolean) {
        val creditList = stateFlow.value.creditList ?: return
        if (isAllCheck) {
            sendAction(Action.PaymentAmountAction(creditList.fullPrice))
        } else {
            var total = 0.0
            creditList.rightsList.forEach {
                if (it.check) {
                    // Summing through `BigDecimal.valueOf` avoids double drift. Example: 0.1 + 0.2
                    // gives 0.3 here, not 0.30000000000000004.
                    total =
                        BigDecimal.valueOf(total).add(BigDecimal.valueOf(it.price)).toDouble()
                }
            }
            sendAction(Action.PaymentAmountAction(total))
        }
    }

    /**
     * Only rights not yet open are looked at. If every one of them is checked, or none is
     * unopened, it returns "0". Example: unopened 3 checked and 5 unchecked gives "3". It returns
     * an empty string before the list loads.
     */
    fun getRightsIds(): String {
        val creditList = stateFlow.value.creditList ?: return ""

        val ids = StringBuilder()
        var allChecked = true
        creditList.rightsList.forEach {
            if (!it.isOpenBool()) {
                if (it.check) {
                    ids.append(it.id)
                    ids.append(",")
                } else {
                    allChecked = false
                }
            }
        }

        return if (allChecked) "0" else ids.toString().removeSuffix(",")
    }

    /**
     * The flow is cold, so the request is built, and the state read, only when it is collected,
     * and again on each collection.
     */
    fun pay(): Flow<DataResult<Any>> = flow {
        val bean = OrderPayNeedBean(2, state.paymentMethod.value, getRightsIds())
        val result = apiRepository.orderBuy(bean)
        emit(result)
    }


}
