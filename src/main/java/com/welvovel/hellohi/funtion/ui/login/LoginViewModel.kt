/*
 * Runs the login screen: it loads registration data on start, sends verification codes and login
 * requests as cold flows, and tracks the agreement checkbox and whether the inputs are ready.
 * Changes go through sendAction, and onReduceState turns each Action into a copy of the current
 * ViewState. sendCode reads readCheck from that state, so the checkbox must be toggled through
 * sendReadCheck first. A token stored in MMKV decides whether loadViewerInfo fetches anything.
 */
package com.welvovel.hellohi.funtion.ui.login

import dagger.hilt.android.lifecycle.HiltViewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.ApiResponse
import com.cloud.network.DataResult
import com.cloud.network.error.converterErrorMsg
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvString
import com.welvovel.hellohi.funtion.data.bean.LoginBean
import com.welvovel.hellohi.funtion.data.bean.RegisterDataBean
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.LoginNeedBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(private val apiRepository: ApiRepository) : BaseViewModel<LoginViewModel.ViewState, LoginViewModel.Action>(
    ViewState()
), MMKVOwner {


    /**
     * Backed by MMKV storage and read on every access; null or blank means there is no signed-in
     * viewer.
     */
    private val token by mmkvString()


    override fun onLoadData() {

        viewModelScope.launch {
            // Success stores the register data in state, Error is only logged, and Empty leaves
            // state unchanged.
            when(val result = apiRepository.getRegister()){
                is DataResult.Success -> {
                    sendAction(Action.RegistSuccess(result.data))
                }
                is DataResult.Error -> {
                    Log.e("LoginViewModel", result.cause.converterErrorMsg().message)
                }
                is DataResult.Empty -> Unit
            }
        }
    }


    fun loadViewerInfo() {
        viewModelScope.launch {
            // Without a token, both profile requests are skipped; their results are not used here.
            if (token.isNullOrBlank()) return@launch
            apiRepository.myInfoData()
            apiRepository.getCustomer()
        }

    }

    /**
     * Nothing runs until the flow is collected. A phone shorter than 11 characters, such as a
     * 10-digit one, or an unchecked agreement shows a toast and completes without emitting.
     */
    fun sendCode(tel : String) = flow {
        if(tel.length < 11){
            ToastUtils.showShort("请填写11位手机号")
            return@flow
        }

        if (!state.readCheck){
            ToastUtils.showShort("请查看并同意协议")
            return@flow
        }

        emit(apiRepository.sendCode(tel))
    }

    /**
     * Each new collection sends a fresh login request.
     */
    fun login(bean: LoginNeedBean): Flow<DataResult<ApiResponse<LoginBean>>> = flow {
        emit(apiRepository.login(bean))
    }

    fun clearViewer(){
        apiRepository.clearViewerInfo()
    }

    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UiStateAction -> state.copy(state = viewAction.state)
            is Action.RegistSuccess -> state.copy(regist = viewAction.regist)
            is Action.ReadCheckAction -> state.copy(readCheck = viewAction.readCheck)
            is Action.CanCallLoginAction -> state.copy(canCallLogin = viewAction.canCallLogin, inputPhone = viewAction.inputPhone)
        }
    }


    fun sendReadCheck() {
        // Flips the current value, so two calls restore the original setting.
        sendAction(Action.ReadCheckAction(!state.readCheck))
    }

    fun onTextChange(tel: String, code: String) {
        // Login is allowed only with at least 11 phone characters and at least 6 code characters.
        // An 11-digit phone with a 5-character code gives false. The phone is stored either way.
        sendAction(Action.CanCallLoginAction(tel.length > 10 && code.length > 5, tel))
    }


    data class ViewState(
        val state: UiState = UiState.LoadEnd,
        val regist: ApiResponse<RegisterDataBean>? = null,
        val readCheck: Boolean = false,
        val canCallLogin: Boolean = false,
        val inputPhone: String? = null,
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action
        class ReadCheckAction(val readCheck: Boolean) : Action
        class CanCallLoginAction(val canCallLogin: Boolean, val inputPhone: String) : Action
        class RegistSuccess(val regist: ApiResponse<RegisterDataBean>) : Action
    }

}
