/*
 * Builds a paged message list and exposes it in ViewState with a load status, plus navigation
 * helpers. Construction starts loading, which wraps a Pager flow in an action. onReduceState then
 * copies that flow into the state and marks loading as succeeded, and the UI collects the flow
 * from there.
 */
package com.welvovel.weskit.ui.message

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.weskit.data.network.model.MessageBean
import com.welvovel.weskit.data.repository.WeskitRepository
import com.welvovel.weskit.ui.NavManager
import com.welvovel.weskit.ui.app.Screen
import com.welvovel.weskit.ui.app.UiAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 描述　: 消息中心 页面 ViewModel
 */
@HiltViewModel
class MessageViewModel @Inject constructor(
    private val apiRepository: WeskitRepository,
    private val navManager: NavManager,
) : BaseViewModel<MessageViewModel.ViewState, MessageViewModel.Action>(ViewState()) {

    /** 界面交互状态 */
    data class ViewState(
        val msgs: Flow<PagingData<MessageBean>>? = null,
        val state: UiAction = UiAction.Loading,
    ) : BaseViewState

    /** 界面数据改变 */
    sealed interface Action : BaseAction {
        class MsgSuccess(val msgs: Flow<PagingData<MessageBean>>) : Action
        class UIState(val state: UiAction) : Action
    }

    init {
        loadData()
    }

    /**
     * 加载初始化数据
     */
    override fun onLoadData() {
        getMessageList()
    }

    private fun getMessageList() {
        // cachedIn(viewModelScope) keeps loaded pages while this ViewModel lives, so a screen that
        // collects again reuses them rather than restarting from page one.
        val newsFlow = Pager(
            config = PagingConfig(pageSize = 50),
            pagingSourceFactory = { MessagePagingSource(apiRepository, "") }
        ).flow.cachedIn(viewModelScope)

        sendAction(Action.MsgSuccess(newsFlow))
    }

    /** 处理UI事件并规约状态 */
    override fun onReduceState(viewAction: Action): ViewState {
        // The when is exhaustive over the sealed Action, so any new Action type needs a branch
        // here.
        return when (viewAction) {
            is Action.MsgSuccess -> state.copy(msgs = viewAction.msgs, state = UiAction.LoadingSuccess)
            is Action.UIState -> state.copy(state = viewAction.state)
        }
    }

    /************************************** 以下为交互区域 **************************************/
    fun navToSetting() {
        navManager.navigate("详情/user1234")
    }

    /**
     * 导航到带参数的Web页面
     */
    fun navigateToWeb(url: String, title: String? = null) {
        // Uri.encode escapes both values so characters like & or ? inside them cannot split the
        // query; for example a title "a b&c" becomes "a%20b%26c". A null title leaves the title
        // parameter out.
        val route = if (title != null) {
            "${Screen.Web.route}?url=${Uri.encode(url)}&title=${Uri.encode(title)}"
        } else {
            "${Screen.Web.route}?url=${Uri.encode(url)}"
        }
        navManager.navigate(route)
    }
}
