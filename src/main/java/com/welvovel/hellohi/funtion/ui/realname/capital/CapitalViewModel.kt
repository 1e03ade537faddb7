/*
 * Backs the real-name credit form. On creation it asks ApiRepository for the real-name data and
 * records either that data or an error UiState. It keeps the radio selections, keyed by view id,
 * and the occupation dialog result in ViewState. On submit it turns them into a SaveCreditBean.
 * State changes are sent as Actions, and onReduceState maps each one to a copied ViewState.
 * submitRealName reads whatever state holds when the flow is collected.
 */
package com.welvovel.hellohi.funtion.ui.realname.capital

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.CreditCode
import com.welvovel.hellohi.funtion.data.bean.CreditOption
import com.welvovel.hellohi.funtion.data.bean.RealNameBean
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.SaveCreditBean
import com.cloud.core.base.BaseAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 实名认证
 */
@HiltViewModel
class CapitalViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apiRepository: ApiRepository
) : BaseViewModel<CapitalViewModel.ViewState, CapitalViewModel.Action>(CapitalViewModel.ViewState(
    jumpEva = savedStateHandle.get<Boolean>("jumpEva") ?: false
)) {

    init {
        loadData()
    }

    override fun onLoadData() {
        // The request runs in viewModelScope. A null result from realNameData becomes
        // UiState.Error, and a non-null one becomes RealNameSuccess carrying the data.
        viewModelScope.launch {
            val data = apiRepository.realNameData()
            data?.let {
                sendAction(Action.RealNameSuccess(data))
            } ?: sendAction(Action.UiStateAction(UiState.Error))
        }
    }

    /**
     * Each action replaces only its own field through copy. RealNameSuccess also sets
     * UiState.LoadEnd alongside the loaded data.
     */
    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UiStateAction -> state.copy(state = viewAction.state)
            is Action.RealNameSuccess -> state.copy(state = UiState.LoadEnd, realNameData = viewAction.data)
            is Action.SelectAction -> state.copy(selectedItems = viewAction.selectedItems)
            is Action.OccupationResultAction -> state.copy(occupationTypeResult = viewAction.result)
        }
    }

    /**
     * 单选列表选中
     */
    fun sendSelectItem(viewId: Int, option: CreditOption) {
        // The existing map is changed in place and the same instance is sent on, so the new state
        // keeps the same map object. Picking again for the same viewId replaces the earlier
        // option.
        state.selectedItems[viewId] = option
        sendAction(Action.SelectAction(state.selectedItems))
    }

    /**
     * 职业弹窗选中
     */
    fun sendOccupationResult(res: OccupationRadioDialog.OccupationResult) {
        sendAction(Action.OccupationResultAction(res))
    }

    /**
     * 提交实名认证
     */
    fun submitRealName(): Flow<CreditCode?> = flow {
        // Without a verified idNo the flow shows a toast and emits null, so collectors always get
        // exactly one value.
        if (state.realNameData?.userVerify?.idNo == null) {
            ToastUtils.showShort("没有实名认证，请先实名")
            emit(null)
            return@flow
        }

        // If viewerInfo has no customer or userId, nothing is sent and null is emitted.
        apiRepository.viewerInfo.value.customer?.userId?.let {
            // A group with no selection gives a null key, and that null is passed into the bean as
            // is.
            val accumulationFund = state.selectedItems[R.id.accumulationFund]?.key
            val property = state.selectedItems[R.id.property]?.key
            val vehicle = state.selectedItems[R.id.vehicle]?.key
            val policy = state.selectedItems[R.id.policy]?.key
            val socialSecurity = state.selectedItems[R.id.socialSecurity]?.key
            val baiTiao = state.selectedItems[R.id.baitiao]?.key
            val huaBei = state.selectedItems[R.id.huabei]?.key
            val creditStatus = state.selectedItems[R.id.creditStatus]?.key
            val sesame = state.selectedItems[R.id.sesame]?.key

            // Occupation fields come from the dialog result, or from its default in ViewState if
            // the dialog never reported one.
            val bean = SaveCreditBean(
                businessLicenseRegtime = state.occupationTypeResult.businessLicenseRegTime,
                idNo = state.realNameData?.userVerify?.idNo,
                name = state.realNameData?.userVerify?.name,
                userId = it,
                businessIncome = state.occupationTypeResult.businessIncome,
                occupationType = state.occupationTypeResult.occupationType,
                sesame = sesame,
                socialSecurity = socialSecurity,
                accumulationFund = accumulationFund,
                property = property,
                vehicle = vehicle,
                policy = policy,
                creditStatus = creditStatus,
                huabei = huaBei,
                baitiao = baiTiao
            )

            // Whatever saveCreditInfo returns, including null, is emitted unchanged as the flow's
            // single value.
            val saveCreditInfo = apiRepository.saveCreditInfo(bean)
            emit(saveCreditInfo)
        } ?: emit(null)
    }

    /**
     * jumpEva is read once from the saved-state key "jumpEva" when the view model is built, and
     * defaults to false.
     */
    data class ViewState(
        val state: UiState = UiState.LoadEnd,
        val jumpEva: Boolean = false,
        val realNameData: RealNameBean? = null,
        val selectedItems: MutableMap<Int, CreditOption> = mutableMapOf(),
        val occupationTypeResult: OccupationRadioDialog.OccupationResult = OccupationRadioDialog.OccupationResult(
            4)
    ) : BaseViewState

    /**
     * There is one action per ViewState field group, and onReduceState's when must cover every
     * subtype.
     */
    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action
        class RealNameSuccess(val data: RealNameBean) : Action
        class SelectAction(val selectedItems: MutableMap<Int, CreditOption>) : Action
        class OccupationResultAction(val result: OccupationRadioDialog.OccupationResult) : Action
    }
}
