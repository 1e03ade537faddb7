/*
 * Backs the feedback form: the input text and per-field error flags are Compose state that the
 * page reads and writes. submit checks name, then phone, then content, and stops with a toast at
 * the first failure; otherwise it emits the repository's response. View state carries only a
 * UiAction, which is replaced through UiStateAction.
 */
package com.welvovel.weskit.ui.feedback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle

import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.ApiResponse
import com.welvovel.weskit.data.network.model.FeedBackNeedBean
import com.welvovel.weskit.data.repository.WeskitRepository
import com.welvovel.weskit.ui.NavManager
import com.welvovel.weskit.ui.app.UiAction
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@HiltViewModel
class FeedBackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apiRepository: WeskitRepository,
    private val navManager: NavManager

) : BaseViewModel<FeedBackViewModel.ViewState, FeedBackViewModel.Action>(FeedBackViewModel.ViewState()) {

    data class ViewState(
        val state: UiAction = UiAction.Loading
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiAction) : Action
    }

    var inputName by mutableStateOf("")
    /**
     * Prefilled from the saved-state entry "phone" when present, else empty.
     */
    var inputPhone by mutableStateOf(savedStateHandle.get<String>("phone").orEmpty())
    var inputContent by mutableStateOf("")

    var inputNameError by mutableStateOf(false)
    var inputPhoneError by mutableStateOf(false)
    var inputContentError by mutableStateOf(false)


    /**
     * Cold flow: the checks run only when it is collected, and each collection validates again and
     * sends a new request; a failed check completes it without emitting.
     */
    fun submit(): Flow<ApiResponse<Any>?> = flow {
        inputNameError = inputName.isBlank()
        if (inputNameError) {
            ToastUtils.showShort("请输入姓名")
            return@flow
        }
        // Checks length only, so any 11 characters pass, while 10 or 12 fail.
        inputPhoneError = inputPhone.length != 11
        if (inputPhoneError) {
            ToastUtils.showShort("请输入11位手机号")
            return@flow
        }
        // Counts characters, so "abcd" fails and "abcde" passes.
        inputContentError = inputContent.length < 5
        if (inputContentError) {
            ToastUtils.showShort("内容至少不低于5个字")
            return@flow
        }
        val bean = FeedBackNeedBean(name = inputName, tel = inputPhone, content = inputContent)
        emit(apiRepository.feedbackSubmit(bean))
    }

    /**
     * Copies the current state with the action's UiAction as its only field.
     */
    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UiStateAction -> state.copy(viewAction.state)
        }
    }

    override fun onLoadData() {

    }

    fun navBack() {
        navManager.navigateUp()
    }
}
