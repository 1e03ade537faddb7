/*
 * Backs the main screen by turning every state change into an Action passed to sendAction.
 * onReduceState maps each Action to a copy of the current ViewState with one field replaced.
 * onLoadData marks the state Loading, then awaits profile, customer, the first loan-list page and
 * the red-dot status in turn before marking LoadEnd. homeInfo runs in its own coroutine, so its
 * answer can arrive before or after LoadEnd. The platform check answer lives in its own StateFlow,
 * outside the ViewState.
 */
package com.welvovel.hellohi.funtion.ui.main

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.network.response.PageBean
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.DataResult
import com.cloud.network.getData
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvString
import com.welvovel.hellohi.funtion.data.bean.HomeInfoBean
import com.welvovel.hellohi.funtion.data.bean.MainListBean
import com.welvovel.hellohi.funtion.data.bean.PointBean
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.MainListNeedBean
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(private val apiRepository: ApiRepository) :
    BaseViewModel<MainViewModel.ViewState, MainViewModel.Action>(ViewState()), MMKVOwner {

    val token by mmkvString()

    /**
     * The repository's own flow is exposed, so viewer updates made through the repository reach
     * this screen too.
     */
    val viewerInfo: StateFlow<ViewerInfo> = apiRepository.viewerInfo

    // null until the server has answered
    private val _platCheckFlow = MutableStateFlow<Boolean?>(null)
    val platCheckFlow: StateFlow<Boolean?> = _platCheckFlow

    override fun onLoadData() {
        viewModelScope.launch {
            sendAction(Action.UiStateAction(UiState.Loading))
            // The results of these two calls are not read here; each is awaited before the next
            // request starts.
            apiRepository.myInfoData()
            apiRepository.getCustomer()
            // This returns at once after launching, so the home info request runs alongside the
            // rest of this sequence.
            homeInfo()
            // Only the first page is loaded here; null entries are dropped, and the rest is copied
            // into a new ArrayList for PageBean.
            apiRepository.mainListData(MainListNeedBean("1", "10", "1001")).getData()?.let {
                sendAction(Action.LoanListAction(PageBean(it.page.totalCount, it.page.pageSize, it.page.totalPage, it.page.currPage, ArrayList(it.page.list.filterNotNull()))))
            }
            // When getData gives null, no action is sent and unread keeps its last value, but
            // LoadEnd still follows.
            apiRepository.getRedDotStatus().getData()?.let { sendAction(Action.UnreadAction(it.isUnRead())) }
            sendAction(Action.UiStateAction(UiState.LoadEnd))
        }
    }

    fun homeInfo() {
        viewModelScope.launch {
            apiRepository.homeInfo().getData()?.let { sendAction(Action.HomeInfoAction(it)) }
        }
    }

    fun getPlatCheck() {
        viewModelScope.launch {
            (apiRepository.getRegister() as? DataResult.Success)?.let { _platCheckFlow.value = it.data.isPlatCheck }
        }
    }

    fun setMainPage(mainPage: MainPage) = sendAction(Action.MainPageAction(mainPage))

    fun redDotClick() {
        viewModelScope.launch {
            apiRepository.redDotClick()
            // The dot is cleared locally once the call returns, whatever its result.
            sendAction(Action.UnreadAction(false))
        }
    }

    //获取产品在线数据，会员产品需先校验会员身份，非会员发出 null
    fun getGoodsOnlineData(id: String?, isVip: Boolean): Flow<DataResult<PointBean>?> = flow {
        // For a VIP product the profile is fetched first. A success for a user who is not VIP
        // emits null. An error shows a toast, and an empty result emits nothing, so in those two
        // cases the flow completes with no value.
        if (isVip) {
            when (val info = apiRepository.myInfoData()) {
                is DataResult.Success -> {
                    if (info.data.user.isVipBool) emit(apiRepository.goodsOnlineData(id.orEmpty()))
                    else emit(null)
                }
                is DataResult.Error -> ToastUtils.showShort(info.cause.message)
                is DataResult.Empty -> {}
            }
        } else {
            // A null id is sent as an empty string.
            emit(apiRepository.goodsOnlineData(id.orEmpty()))
        }
    }

    /**
     * The when has no else branch, so a new Action subtype won't compile until it gets a branch
     * here.
     */
    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UiStateAction -> state.copy(state = viewAction.state)
            is Action.MainPageAction -> state.copy(mainPage = viewAction.mainPage)
            is Action.HomeInfoAction -> state.copy(homeInfo = viewAction.homeInfo)
            is Action.LoanListAction -> state.copy(loanListData = viewAction.page)
            is Action.UnreadAction -> state.copy(unread = viewAction.unread)
        }
    }

    /**
     * index is the tab's position, Home 0, Shop 1 and Me 2; being Serializable, a MainPage can be
     * put into an Intent or Bundle.
     */
    enum class MainPage(val index: Int) : Serializable {
        Home(0), Shop(1), Me(2)
    }

    /**
     * The defaults are the state before any load: the Home tab, no home info, LoadEnd, an empty
     * page and no unread dot.
     */
    data class ViewState(
        val mainPage: MainPage = MainPage.Home,
        val homeInfo: HomeInfoBean? = null,
        val state: UiState = UiState.LoadEnd,
        val loanListData: PageBean<MainListBean.ListBean> = PageBean(),
        val unread: Boolean = false,
    ) : BaseViewState

    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action
        class MainPageAction(val mainPage: MainPage) : Action
        class HomeInfoAction(val homeInfo: HomeInfoBean) : Action
        class LoanListAction(val page: PageBean<MainListBean.ListBean>) : Action
        class UnreadAction(val unread: Boolean) : Action
    }
}
