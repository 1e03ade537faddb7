/*
 * Backs a loan home screen with two tabs, Fast and Bank, plus city data that is loaded for both.
 * Each fetch runs in viewModelScope and turns repository results into Actions. onReduceState folds
 * each Action into a copied ViewState. Paging keeps one accumulated row list per tab: the next
 * page number comes from currPage + 1, and a page whose isRefresh() is true clears the rows first.
 * Two cold flows serve product-online and apply-info lookups to collectors.
 */
package com.welvovel.hellohi.funtion.ui.main.loan

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.network.response.PageBean
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.DataResult
import com.welvovel.hellohi.funtion.data.bean.MainCityBean
import com.welvovel.hellohi.funtion.data.bean.MainListBean
import com.welvovel.hellohi.funtion.data.bean.MainLoanBankBean
import com.welvovel.hellohi.funtion.data.bean.MainRecommendBankBean
import com.welvovel.hellohi.funtion.data.bean.MainRecommendBean
import com.welvovel.hellohi.funtion.data.bean.PointBean
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.LoanTabType
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.MainListNeedBean
import com.welvovel.hellohi.funtion.data.request.MainRecommendNeedBean
import com.welvovel.hellohi.funtion.data.request.PageNeedBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class LoanViewModel @Inject constructor(
    private val apiRepository: ApiRepository
) : BaseViewModel<LoanViewModel.ViewState, LoanViewModel.Action>(ViewState()) {

    init {
        loadData()
    }

    /**
     * Each read returns the repository's flow directly, so this class keeps no viewer state of its
     * own.
     */
    val viewerInfo: StateFlow<ViewerInfo>
        get() = apiRepository.viewerInfo

    //首页数据
    override fun onLoadData() {
        getMyCityData()
        // This reads the tab held in state at call time. Because the default is Fast, the first
        // load fetches the Fast data. Any other LoanTabType value fetches only the city data.
        when (stateFlow.value.pageType) {
            LoanTabType.Fast -> getMainRecommendData()
            LoanTabType.Bank -> mainRecommendBankData()
            else -> {}
        }
    }

    /**
     * 获取城市数据
     */
    fun getMyCityData() {
        viewModelScope.launch {
            apiRepository.myCityData().apply {
                sendAction(Action.MyCityDataSuccess(this))
            }
        }
    }

    /**
     * 网贷获取首页
     */
    private fun getMainRecommendData() {
        // The requests run one after another in a single coroutine. The first list page always
        // asks for goods type "1001", whatever tab is selected.
        viewModelScope.launch {
            sendAction(Action.UiStateAction(UiState.Loading))
            //推荐
            val mainRecommendData = apiRepository.mainRecommendData(MainRecommendNeedBean(goodsTypeId = "1003"))
            //分类
            val mainLoanTabData = apiRepository.mainLoanTabData()
            // A null tab response or a null list gives an empty tab list, so FastRecommendData.tab
            // is never null.
            val mutableListOf = mutableListOf<MainLoanTab>()
            mainLoanTabData?.list?.map { MainLoanTab(it) }?.let {
                mutableListOf.addAll(it)
            }
            sendAction(Action.FastRecommendSuccess(FastRecommendData(mainRecommendData, mutableListOf)))

            val mainListData = apiRepository.mainListData(MainListNeedBean("1", "10", "1001"))
            when (mainListData) {
                is DataResult.Success -> sendAction(Action.FastListLoadMoreSuccess(mainListData.data))
                is DataResult.Error -> {
                    val throwable = mainListData.cause
                    sendAction(Action.UiStateAction(UiState.Error))
                }

                is DataResult.Empty -> {
                    // Empty sets LoadEnd and leaves the rows already shown unchanged.
                    sendAction(Action.UiStateAction(UiState.LoadEnd))
                }
            }
        }
    }

    /**
     * 银行获取
     */
    private fun mainRecommendBankData() {
        viewModelScope.launch {
            sendAction(Action.UiStateAction(UiState.Loading))
            val mainRecommendBankData = apiRepository.mainRecommendBankData()
            // A null recommendation sends nothing, so the previous bankRecommendData stays and the
            // state stays Loading until the list result arrives.
            mainRecommendBankData?.apply { sendAction(Action.BankRecommendSuccess(this)) }
            val mainLoanBankData = apiRepository.mainLoanBankData(PageNeedBean("1", "10"))
            // A null list response is the only case here that reports Error.
            mainLoanBankData?.apply {
                sendAction(Action.BankListLoadMoreSuccess(this))
            } ?: sendAction(Action.UiStateAction(UiState.Error))
        }
    }

    /**
     * 加载更多
     */
    fun loadMoreLoanList(pageIndex: String? = null) {
        // With no pageIndex, the next page follows the stored one; for example, currPage 2
        // requests "3". The goods type is the id of the selected tab. It falls back to "1001" when
        // there is no Fast data or the position is past the end of the tab list.
        viewModelScope.launch {
            sendAction(Action.UiStateAction(UiState.Loading))
            when (stateFlow.value.pageType) {
                LoanTabType.Fast -> {
                    val mainListData = apiRepository.mainListData(
                        MainListNeedBean(
                            page = pageIndex ?: (stateFlow.value.loanListData.currPage + 1).toString(),
                            "10",
                            goodsTypeId = stateFlow.value.fastRecommendData?.tab?.getOrNull(stateFlow.value.fastRecommendData?.fastTabSelectPos ?: 0)?.getId() ?: "1001"
                        )
                    )
                    when (mainListData) {
                        is DataResult.Success -> sendAction(Action.FastListLoadMoreSuccess(mainListData.data))
                        is DataResult.Error -> {
                            val throwable = mainListData.cause
                            sendAction(Action.UiStateAction(UiState.Error))
                        }

                        is DataResult.Empty -> {
                            // An empty first page replaces the rows of the tab shown before.
                            if (pageIndex == "1") sendAction(Action.FastListLoadMoreSuccess(MainListBean()))
                            else sendAction(Action.UiStateAction(UiState.LoadEnd))
                        }
                    }
                }

                LoanTabType.Bank -> {
                    val mainListData = apiRepository.mainLoanBankData(
                        PageNeedBean(page = pageIndex ?: (stateFlow.value.bankListData.currPage + 1).toString(), limit = "10")
                    )
                    mainListData?.apply { sendAction(Action.BankListLoadMoreSuccess(this)) } ?: sendAction(Action.UiStateAction(UiState.Error))
                }

                else -> {}
            }
        }
    }

    /**
     * 首页tab切换
     */
    fun setPageType(pageType: LoanTabType) {
        // The fetch is chosen from the argument, not from the stored pageType, so it does not
        // depend on LoanTabTypeAction having been reduced first.
        when (pageType) {
            LoanTabType.Fast -> getMainRecommendData()
            LoanTabType.Bank -> mainRecommendBankData()
            else -> {}
        }
        sendAction(Action.LoanTabTypeAction(pageType))
    }

    /**
     * 更改tab选中
     */
    fun setTabSelect(select: Int) {
        // The new position is sent before the reload because loadMoreLoanList reads it back from
        // stateFlow to pick goodsTypeId. Page "1" restarts the list for the new tab.
        sendAction(Action.TabSelectAction(select))
        loadMoreLoanList("1")
    }

    //获取产品在线数据，会员产品需先校验会员身份
    fun getGoodsOnlineData(id: String, isVipGood: Boolean): Flow<DataResult<PointBean>?> = flow {
        // This is a cold flow, so each collection repeats the requests. A non-VIP user gets null.
        // On Error, a toast is shown and nothing is emitted. Empty emits nothing, so a collector
        // may receive no value at all.
        if (isVipGood) {
            apiRepository.myInfoData().run {
                when (this) {
                    is DataResult.Success -> {
                        if (data.user.isVipBool) emit(apiRepository.goodsOnlineData(id))
                        else emit(null)
                    }
                    is DataResult.Error -> ToastUtils.showShort(this.cause.message)
                    is DataResult.Empty -> {}
                }
            }
        } else {
            emit(apiRepository.goodsOnlineData(id))
        }
    }

    // 获取贷款产品申请流程相关信息
    fun getApplyInfo(bankPosId: String) = flow {
        // This is also cold: each collection sends a new request and emits its result as is.
        emit(apiRepository.getApplyInfo(bankPosId))
    }

    /**
     * This is the single place where Actions become state. Each branch returns a copy of state
     * with only the affected fields replaced.
     */
    override fun onReduceState(viewAction: Action): ViewState = when (viewAction) {
        is Action.MyCityDataSuccess -> state.copy(myCityData = viewAction.data)

        is Action.FastRecommendSuccess -> state.copy(fastRecommendData = viewAction.data, bankRecommendData = null)

        is Action.FastListLoadMoreSuccess -> {
            // The MutableList inside the current state is changed in place, and the new PageBean
            // reuses that same list object. For example, 20 rows plus a non-refresh page of 10
            // gives 30 rows, while a refresh page of 10 gives 10.
            val loanListData = stateFlow.value.loanListData
            if (viewAction.data.page.isRefresh()) {
                loanListData.list.clear()
            }
            loanListData.list.addAll(viewAction.data.page.list)
            state.copy(state = UiState.LoadEnd, loanListData = viewAction.data.page.copy(list = loanListData.list))
        }

        is Action.BankRecommendSuccess -> state.copy(fastRecommendData = null, bankRecommendData = viewAction.data)

        is Action.BankListLoadMoreSuccess -> {
            // This follows the same rule as the Fast list, applied to the bank rows and the bank
            // currPage.
            val bankListData = stateFlow.value.bankListData
            if (viewAction.data.page.isRefresh()) {
                bankListData.list.clear()
            }
            bankListData.list.addAll(viewAction.data.page.list)
            state.copy(state = UiState.LoadEnd, bankListData = viewAction.data.page.copy(list = bankListData.list))
        }

        is Action.UiStateAction -> state.copy(state = viewAction.state)

        is Action.LoanTabTypeAction -> state.copy(pageType = viewAction.pageType)

        is Action.TabSelectAction -> state.copy(
            fastRecommendData = stateFlow.value.fastRecommendData?.copy(fastTabSelectPos = viewAction.select)
        )
    }

    /**
     * Every fetch outcome and every user selection reaches state only as one of these actions.
     */
    sealed interface Action : BaseAction {
        class MyCityDataSuccess(val data: MainCityBean?) : Action

        class FastRecommendSuccess(val data: FastRecommendData) : Action

        class FastListLoadMoreSuccess(val data: MainListBean) : Action

        class BankRecommendSuccess(val data: MainRecommendBankBean) : Action

        class BankListLoadMoreSuccess(val data: MainLoanBankBean) : Action

        //ui状态
        class UiStateAction(val state: UiState) : Action

        /**
         * This only records the tab; setPageType has already started the matching fetch.
         */
        class LoanTabTypeAction(val pageType: LoanTabType) : Action

        /**
         * The reducer copies fastRecommendData only when it exists, so a selection sent while it
         * is null, such as on the Bank tab, is dropped.
         */
        class TabSelectAction(val select: Int) : Action
    }

    /**
     * The Fast and Bank recommendations are exclusive: each success action nulls the other. Both
     * row lists start as empty PageBeans.
     */
    data class ViewState(
        val state: UiState = UiState.Loading,
        val myCityData: MainCityBean? = null,
        val fastRecommendData: FastRecommendData? = null,
        val loanListData: PageBean<MainListBean.ListBean> = PageBean(),
        val bankRecommendData: MainRecommendBankBean? = null,
        val bankListData: PageBean<MainLoanBankBean.ListBean> = PageBean(),
        val pageType: LoanTabType = LoanTabType.Fast //当前访问的页面
    ) : BaseViewState

    // 首页数据
    data class FastRecommendData(
        val recommend: MainRecommendBean?,
        val tab: MutableList<MainLoanTab>,
        val fastTabSelectPos: Int = 0//tab下标
    )
}
