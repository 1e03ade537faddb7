/*
 * Holds the loan progress screen state for a fast tab and a bank tab; the starting tab comes from
 * the saved-state key "pageType" and falls back to Fast. Public calls send actions, and
 * onReduceState turns each action into a new ViewState. loadMore sets Loading, requests a page for
 * the active tab from the repository, and sends a success action or Error. Successful pages merge
 * into the list already held, so later pages append while refresh pages replace.
 */
package com.welvovel.hellohi.funtion.ui.loan

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cloud.business.network.response.PageBean
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.DataResult
import com.welvovel.hellohi.funtion.data.bean.LoanProgressBankBean
import com.welvovel.hellohi.funtion.data.bean.MainListBean
import com.welvovel.hellohi.funtion.data.bean.MatchInfo
import com.welvovel.hellohi.funtion.data.bean.PointBean
import com.welvovel.hellohi.funtion.data.enums.LoanTabType
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.PageNeedBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class LoanProgressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apiRepository: ApiRepository
) : BaseViewModel<LoanProgressViewModel.ViewState, LoanProgressViewModel.Action>(
    ViewState(
        pageType = savedStateHandle.get<LoanTabType>("pageType") ?: LoanTabType.Fast
    )
) {

    init {
        loadData()
    }

    /**
     * Always asks for page "1", so a reload starts the active tab from its first page rather than
     * from currPage.
     */
    override fun onLoadData() {
        loadMore("1")
    }

    /**
     * fastData and bankData are kept apart, so switching tabs keeps each tab's loaded items and
     * paging position.
     */
    data class ViewState(
        val state: UiState = UiState.LoadEnd,
        val pageType: LoanTabType = LoanTabType.Fast,
        val fastData: PageBean<MainListBean.ListBean> = PageBean(),
        val bankData: PageBean<LoanProgressBankBean.ListBean> = PageBean(),
        val bankMatchInfo: MatchInfo? = null
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class LoanTabTypeAction(val pageType: LoanTabType) : Action
        class UiStateAction(val state: UiState) : Action
        class LoanProgressSuccess(val data: PageBean<MainListBean.ListBean>) : Action
        class LoanProgressBankSuccess(
            val data: PageBean<LoanProgressBankBean.ListBean>,
            val bankMatchInfo: MatchInfo? = null
        ) : Action
    }

    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.LoanTabTypeAction -> {
                state.copy(pageType = viewAction.pageType)
            }

            is Action.UiStateAction -> {
                state.copy(state = viewAction.state)
            }

            is Action.LoanProgressSuccess -> {
                // The list in the current state is edited in place: it is cleared when the
                // incoming page reports isRefresh(), then the new items are appended. The new
                // state takes its paging fields from the incoming page but keeps the merged list.
                // For example, 10 held items plus a page of 10 give 20 items with the new page's
                // currPage.
                stateFlow.value.fastData.apply {

                    if(viewAction.data.isRefresh()) {
                        list.clear()
                    }

                    list.addAll(viewAction.data.list)
                }.let { pageBean ->
                    state.copy(
                        state = UiState.LoadEnd,
                        fastData = viewAction.data.copy(list = pageBean.list)
                    )
                }
            }

            is Action.LoanProgressBankSuccess -> {
                // Same merge as for fast data. The match info is replaced by the latest response's
                // value, even when that value is null.
                stateFlow.value.bankData.apply {

                    if(viewAction.data.isRefresh()) {
                        list.clear()
                    }

                    list.addAll(viewAction.data.list)
                }.let { pageBean ->
                    state.copy(
                        state = UiState.LoadEnd,
                        bankData = viewAction.data.copy(list = pageBean.list),
                        bankMatchInfo = viewAction.bankMatchInfo
                    )
                }
            }
        }
    }

    /**
     * The tab change is sent before loadData is called, and items already loaded for the newly
     * chosen tab stay in state.
     */
    fun setTabPage(pageType: LoanTabType) {
        sendAction(Action.LoanTabTypeAction(pageType))
        loadData()
    }

    fun loadMore(pageIndex: String? = null) {
        viewModelScope.launch {
            sendAction(Action.UiStateAction(UiState.Loading))
            // The branch follows the tab type held in state when the coroutine runs. Without an
            // explicit pageIndex, the next page is currPage + 1; for example, currPage 2 requests
            // "3". A null response sends Error and leaves the held lists unchanged.
            when (stateFlow.value.pageType) {
                LoanTabType.Fast -> {
                    /**
                     * 申请记录
                     *
                     * @param pageIndex 页码
                     */
                    apiRepository.loanProgressListData(
                        PageNeedBean(pageIndex ?: (stateFlow.value.fastData.currPage + 1).toString())
                    )?.let { response ->
                        sendAction(Action.LoanProgressSuccess(response.page))
                    } ?: sendAction(Action.UiStateAction(UiState.Error))
                }

                LoanTabType.Bank -> {
                    /**
                     * 获取银行贷款进度
                     *
                     * @param pageIndex 页码
                     */
                    apiRepository.loanProgressBankRecord(
                        PageNeedBean(pageIndex ?: (stateFlow.value.bankData.currPage + 1).toString())
                    )?.let { response ->
                        sendAction(
                            Action.LoanProgressBankSuccess(
                                data = response.page,
                                bankMatchInfo = response.matchInfo
                            )
                        )
                    } ?: sendAction(Action.UiStateAction(UiState.Error))
                }

                else -> {}
            }
        }
    }

    /**
     * Returns a cold flow, so the request runs again on each collection and emits the repository
     * result, which may be null. The second argument is passed as null.
     */
    fun getGoodsOnlineData(id: String): Flow<DataResult<PointBean>?> =
        flow {
            emit(apiRepository.goodsOnlineData(id, null))
        }
}
