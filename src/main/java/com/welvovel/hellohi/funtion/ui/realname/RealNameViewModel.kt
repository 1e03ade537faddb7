/*
 * Loads the user's profile and real-name verification data into a view state, and picks the screen
 * that follows a successful identity submission. The init block calls loadData. onLoadData fetches
 * both results in one coroutine and sends them as a DataSuccess action, which onReduceState folds
 * into ViewState. submitRealName reads that state, so its routing is only accurate once the
 * profile has been reduced in. The retainCapital and jumpEva flags are read from SavedStateHandle
 * once, at construction.
 */
package com.welvovel.hellohi.funtion.ui.realname

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.getData
import com.welvovel.hellohi.funtion.data.bean.MyInfoBean
import com.welvovel.hellohi.funtion.data.bean.RealNameBean
import com.welvovel.hellohi.funtion.data.bean.SaveUserVerifyBean
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Each flag reads its own key and becomes false when it is absent, not the ViewState default of
 * true.
 */
@HiltViewModel
class RealNameViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val apiRepository: ApiRepository
) : BaseViewModel<RealNameViewModel.ViewState, RealNameViewModel.Action>(ViewState(
    retainCapital =  savedStateHandle.get<Boolean>("retainCapital") ?: false,
    jumpEva = savedStateHandle.get<Boolean>("jumpEva") ?: false
)) {

    init {
        loadData()
    }

    override fun onLoadData() {
        // The two requests run one after the other in this coroutine, and a single action carries
        // both results, even when either is null.
        viewModelScope.launch {
            //用户信息
            val myInfoData = apiRepository.myInfoData().getData()
            val verifyData = apiRepository.realNameData()
            sendAction(Action.DataSuccess(verifyData, myInfoData))
        }
    }

    /**
     * DataSuccess always sets LoadEnd, while UiStateAction changes only the state field and keeps
     * the loaded data.
     */
    override fun onReduceState(viewAction: Action): ViewState = when (viewAction) {
        is Action.DataSuccess -> state.copy(
            state = UiState.LoadEnd,
            myInfoData = viewAction.myInfo,
            realNameData = viewAction.realName
        )
        is Action.UiStateAction-> state.copy(state = viewAction.state)
    }

    /**
     * 实名认证
     */
    fun submitRealName(realName: String,idCard: String): Flow<Class<out AppCompatActivity>?> = flow {
        val result = apiRepository.saveUserVerify(SaveUserVerifyBean(idNo = idCard, name = realName))
        // A null result skips all routing, so the flow emits only the trailing null.
        if (result != null) {
            // If the user info has not loaded or lacks the flag, the user counts as not having to
            // bind a card.
            val needBindBank = this@RealNameViewModel.state.myInfoData?.user?.needBindBank ?: false
            if (needBindBank) {
                emit(BindBankCardActivity::class.java)
            } else {
                // The bank-card check comes first, so retainCapital only matters when no card has to
                // be bound.
                if (this@RealNameViewModel.state.retainCapital) {
                    emit(CapitalActivity::class.java)
                }else{
                    emit(RealNameActivity::class.java)
                }
            }
        }
        // This runs on every call, so a successful submission emits two values (for example
        // CapitalActivity, then null), and collectors must handle both.
        emit(null)
    }

    /**
     * 页面状态
     */
    data class ViewState(
        val state: UiState = UiState.LoadEnd,
        val retainCapital : Boolean = true,
        val jumpEva : Boolean = true,
        val myInfoData: MyInfoBean? = null,
        val realNameData: RealNameBean? = null,
    ) : BaseViewState

    /**
     * 处理相应动作
     */
    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action
        /**
         * Both fields are nullable and are stored as given, so ViewState may hold null data after
         * LoadEnd.
         */
        class DataSuccess(val realName: RealNameBean?, val myInfo: MyInfoBean?) : Action
    }
}
