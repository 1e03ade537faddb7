/*
 * Runs a bank-card binding screen: it seeds the view state from two saved-state flags, loads
 * real-name data when created, and turns each action into a new immutable state. Submitting the
 * card and sending a code are cold flows, so their repository calls run only when a caller
 * collects them.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.funtion.data.bean.RealNameBean
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.BindBankCardRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class BindBankCardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apiRepository: ApiRepository
) : BaseViewModel<BindBankCardViewModel.ViewState, BindBankCardViewModel.Action>(
    ViewState(
        retainCapital = savedStateHandle["retainCapital"] ?: false,
        jumpEva = savedStateHandle["jumpEva"] ?: false
    )
) {

    init {
        loadData()
    }

    /**
     * Reads the repository's flow directly each time, so every collector sees the same shared
     * source.
     */
    val viewerInfo: StateFlow<ViewerInfo>
        get() = apiRepository.viewerInfo

    override fun onLoadData() {
        viewModelScope.launch {
            // A null result becomes the Error UI state, with no realName change.
            apiRepository.realNameData()?.let {
                sendAction(Action.RealNameSuccess(it))
            } ?: sendAction(Action.UiStateAction(UiState.Error))

        }
    }

    /**
     * Each action copies the current state and changes just one field.
     */
    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UiStateAction -> state.copy(state = viewAction.state)
            is Action.RealNameSuccess -> state.copy(realName = viewAction.data)
            is Action.ReadCheckAction -> state.copy(readCheck = viewAction.readCheck)
        }
    }

    /**
     * 提交银行卡信息绑定
     */
    fun submitBindBankCard(req: BindBankCardRequest) = flow {
        sendAction(Action.UiStateAction(UiState.Loading))

        // The state moves to Loading first and to LoadEnd only after emit returns, so an exception
        // here leaves it at Loading.
        emit(apiRepository.bindBankCard(req))

        sendAction(Action.UiStateAction(UiState.LoadEnd))
    }

    /**
     * 发送验证码
     */
    fun sendCode(tel:String) = flow {

        // Only length is checked, so a 10-character input stops here with a toast and emits
        // nothing.
        if (tel.length < 11) {
            ToastUtils.showShort("请填写11位手机号")
            return@flow
        }
        // The readCheck value is set by ReadCheckAction.
        if (!state.readCheck) {
            ToastUtils.showShort("请查看并同意协议")
            return@flow
        }
        emit(apiRepository.sendCode(tel))

    }

    data class ViewState(
        val state: UiState = UiState.LoadEnd,
        val retainCapital: Boolean = true,
        val jumpEva: Boolean = true,
        val readCheck: Boolean = false,
        val realName: RealNameBean? = null
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action
        class RealNameSuccess(val data: RealNameBean) : Action
        class ReadCheckAction(val readCheck: Boolean) : Action
    }
}
