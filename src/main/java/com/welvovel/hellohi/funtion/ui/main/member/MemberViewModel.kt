/*
 * Backs the membership screen by loading the goods list, the member rights and the home info
 * through ApiRepository, then folding each result into an immutable ViewState with sendAction and
 * onReduceState. Each list or rights load sends a Loading action first, and each success action
 * sets LoadEnd together with its data. The user record is not kept in ViewState; it is read
 * straight from the repository's viewerInfo StateFlow. Two cold flows fetch the user again before
 * a purchase step. They emit null for a non-VIP user, or the goods online result for a VIP.
 */
package com.welvovel.hellohi.funtion.ui.main.member

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.DataResult
import com.cloud.network.error.converterErrorMsg
import com.welvovel.hellohi.funtion.data.bean.HomeInfoBean
import com.welvovel.hellohi.funtion.data.bean.MemberGoodsBean
import com.welvovel.hellohi.funtion.data.bean.MemberRights
import com.welvovel.hellohi.funtion.data.bean.PointBean
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.ui.main.member.MemberViewModel.Action
import com.welvovel.hellohi.funtion.ui.main.member.MemberViewModel.Action.HomeInfoSuccess
import com.welvovel.hellohi.funtion.ui.main.member.MemberViewModel.Action.MemberGoodsListSuccess
import com.welvovel.hellohi.funtion.ui.main.member.MemberViewModel.Action.MemberRightsSuccess
import com.welvovel.hellohi.funtion.ui.main.member.MemberViewModel.ViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class MemberViewModel @Inject constructor(
    private val apiRepository: ApiRepository,
) : BaseViewModel<ViewState, Action>(ViewState()) {

    /**
     * 获取viewerInfo
     */
    fun getViewerInfo(): StateFlow<ViewerInfo> = apiRepository.viewerInfo

    /**
     * Reloads the user from the server; the screen follows viewerInfo (after a payment).
     */
    fun loadViewerInfo() {
        // The DataResult is ignored here, and no Loading or Error action is sent for this request.
        viewModelScope.launch { apiRepository.myInfoData() }
    }

    /**
     * 获取会员数据
     */
    fun getListData() {
        viewModelScope.launch {
            // Loading is sent before the request suspends, so the view can show progress while it
            // waits.
            sendAction(Action.UiStateAction(UiState.Loading))
            val goodsList = apiRepository.memberGoodsList()
            when (goodsList) {
                is DataResult.Success -> {
                    //会员列表
                    sendAction(MemberGoodsListSuccess(goodsList.data))
                }

                is DataResult.Error -> {
                    goodsList.cause.converterErrorMsg()
                    // On Error only the state changes, and memberGoodsListData keeps whatever list
                    // it held before.
                    sendAction(Action.UiStateAction(UiState.Error))
                }

                else -> {}
            }
        }
    }

    /**
     * 权益信息
     */
    fun getVipRights() {
        viewModelScope.launch {
            // The two requests run one after the other, and a failure of either is passed over
            // without a message while the other still runs.
            sendAction(Action.UiStateAction(UiState.Loading))
            val homeInfo = apiRepository.homeInfo()
            if (homeInfo is DataResult.Success) {
                sendAction(HomeInfoSuccess(homeInfo.data))
            }

            val memberRights = apiRepository.getVipRights()
            if (memberRights is DataResult.Success) {
                sendAction(MemberRightsSuccess(memberRights.data))
            }
            // LoadEnd is sent even when both requests fail, so a screen that sent Loading always
            // leaves it once both calls return.
            sendAction(Action.UiStateAction(UiState.LoadEnd))
        }
    }

    /**
     * 检测是否可以购买vip
     */
    fun getGoodsOnlineData(id: String): Flow<DataResult<PointBean>?> {
        return flow {
            val myInfo = apiRepository.myInfoData()
            when (myInfo) {
                is DataResult.Success -> {
                    // For example, a user whose isVipBool is false gets one null emission and no
                    // goods request, while a VIP gets the goodsOnlineData result for this id, with
                    // null as the second argument.
                    if (!myInfo.data.user.isVipBool) {
                        //非vip用户不请求商品接口，直接发送null
                        emit(null)
                    } else {
                        val result = apiRepository.goodsOnlineData(id, null)
                        emit(result)
                    }
                }

                is DataResult.Error -> {
                    // On Error nothing is emitted, so a collector sees the flow finish empty after
                    // the raw cause message is shown.
                    ToastUtils.showShort(myInfo.cause.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Makes the same VIP check as getGoodsOnlineData but takes the id from the bean, and on error
     * shows the message from converterErrorMsg rather than the raw cause message.
     */
    fun jumpPayMember(bean: MemberGoodsBean): Flow<DataResult<PointBean>?> {
        return flow {
            val myInfo = apiRepository.myInfoData()
            when (myInfo) {
                is DataResult.Success -> {
                    if (!myInfo.data.user.isVipBool) {
                        //非vip用户不请求商品接口，直接发送null
                        emit(null)
                    } else {
                        val result = apiRepository.goodsOnlineData(bean.id.toString(), null)
                        emit(result)
                    }
                }

                is DataResult.Error -> {
                    val errMsg = myInfo.cause.converterErrorMsg()
                    ToastUtils.showShort(errMsg.message)
                }

                else -> {}
            }
        }
    }

    override fun onLoadData() {
    }

    /**
     * Each branch uses copy, so fields it does not touch keep their values: MemberRightsSuccess
     * after MemberGoodsListSuccess keeps the list and replaces only memberRights. The when has no
     * else, so a new Action subtype needs a branch here.
     */
    override fun onReduceState(viewAction: Action): ViewState = when (viewAction) {
        is MemberGoodsListSuccess -> {
            state.copy(
                state = UiState.LoadEnd,
                memberGoodsListData = viewAction.data
            )
        }

        is MemberRightsSuccess -> {
            state.copy(
                state = UiState.LoadEnd,
                memberRights = viewAction.memberRights
            )
        }

        is Action.UiStateAction -> state.copy(
            state = viewAction.state
        )

        is HomeInfoSuccess -> {
            state.copy(
                state = UiState.LoadEnd,
                homeInfo = viewAction.data
            )
        }
    }

    /**
     * The defaults (LoadEnd, empty list, null rights and home info) form the initial state handed
     * to BaseViewModel.
     */
    data class ViewState(
        val state: UiState = UiState.LoadEnd,
        val memberRights: MemberRights? = null,
        val memberGoodsListData: List<MemberGoodsBean> = emptyList(),
        val homeInfo: HomeInfoBean? = null,
    ) : BaseViewState

    // 使用sealed接口, 限定有限状态
    sealed interface Action : BaseAction {
        class MemberGoodsListSuccess(val data: List<MemberGoodsBean>) : Action
        class MemberRightsSuccess(val memberRights: MemberRights) : Action
        class HomeInfoSuccess(val data: HomeInfoBean) : Action

        /**
         * Changes only the state field when reduced, so any data already loaded stays in place.
         */
        class UiStateAction(val state: UiState) : Action
    }
}
