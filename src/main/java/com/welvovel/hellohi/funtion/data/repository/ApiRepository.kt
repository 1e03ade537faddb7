/*
 * Wraps the app's ApiService calls and keeps a shared viewer state that screens can observe. Login
 * saves token and tel in MMKV, then refreshes the profile (myInfoData) and then the customer
 * record (getCustomer), each writing its own part of viewerInfo; logout removes those keys and
 * resets the state. Most methods unwrap realData, return null on failure and sometimes show a
 * toast, while others return apiCall or apiCallData results for callers to chain. Several writes
 * refresh the profile or customer data afterwards, and orderBuy adds an Alipay SDK step after the
 * server order call.
 */
package com.welvovel.hellohi.funtion.data.repository

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.network.ApiResponse
import com.cloud.network.DataResult
import com.cloud.network.coroutines.apiCall
import com.cloud.network.onFailure
import com.cloud.network.onSuccess
import com.cloud.network.coroutines.apiCallData
import com.cloud.network.error.converterErrorMsg
import com.cloud.network.exception.ThirdException
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvString
import com.welvovel.hellohi.funtion.data.bean.AgainLocationBean
import com.welvovel.hellohi.funtion.data.bean.AgreementAllBean
import com.welvovel.hellohi.funtion.data.bean.ApplyInfo
import com.welvovel.hellohi.funtion.data.bean.BankCardInfo
import com.welvovel.hellohi.funtion.data.bean.BusinessCooperationBean
import com.welvovel.hellohi.funtion.data.bean.CityBean
import com.welvovel.hellohi.funtion.data.bean.CityHotBean
import com.welvovel.hellohi.funtion.data.bean.CreditCode
import com.welvovel.hellohi.funtion.data.bean.CreditList
import com.welvovel.hellohi.funtion.data.bean.CreditReport
import com.welvovel.hellohi.funtion.data.bean.CustomerInfo
import com.welvovel.hellohi.funtion.data.bean.CustomerServiceBean
import com.welvovel.hellohi.funtion.data.bean.FileUploadBean
import com.welvovel.hellohi.funtion.data.bean.HomeInfoBean
import com.welvovel.hellohi.funtion.data.bean.LoanProgressBankBean
import com.welvovel.hellohi.funtion.data.bean.LoanUseResp
import com.welvovel.hellohi.funtion.data.bean.LoginBean
import com.welvovel.hellohi.funtion.data.bean.MainCityBean
import com.welvovel.hellohi.funtion.data.bean.MainListBean
import com.welvovel.hellohi.funtion.data.bean.MainLoanBankBean
import com.welvovel.hellohi.funtion.data.bean.MainLoanTabBean
import com.welvovel.hellohi.funtion.data.bean.MainRecommendBankBean
import com.welvovel.hellohi.funtion.data.bean.MainRecommendBean
import com.welvovel.hellohi.funtion.data.bean.MemberGoodsBean
import com.welvovel.hellohi.funtion.data.bean.MemberRights
import com.welvovel.hellohi.funtion.data.bean.MyInfoBean
import com.welvovel.hellohi.funtion.data.bean.PointBean
import com.welvovel.hellohi.funtion.data.bean.RealNameBean
import com.welvovel.hellohi.funtion.data.bean.RefuseRecommendBean
import com.welvovel.hellohi.funtion.data.bean.RegisterDataBean
import com.welvovel.hellohi.funtion.data.bean.SaveUserVerifyBean
import com.welvovel.hellohi.funtion.data.bean.ShopUrlBean
import com.welvovel.hellohi.funtion.data.bean.UnReadState
import com.welvovel.hellohi.funtion.data.bean.UpdateBean
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.PaymentMethod
import com.welvovel.hellohi.funtion.data.network.service.ApiService
import com.welvovel.hellohi.funtion.data.request.AgainLocationNeedBean
import com.welvovel.hellohi.funtion.data.request.BindBankCardRequest
import com.welvovel.hellohi.funtion.data.request.FeedBackNeedBean
import com.welvovel.hellohi.funtion.data.request.LoginNeedBean
import com.welvovel.hellohi.funtion.data.request.MainListNeedBean
import com.welvovel.hellohi.funtion.data.request.MainRecommendNeedBean
import com.welvovel.hellohi.funtion.data.request.OrderPayNeedBean
import com.welvovel.hellohi.funtion.data.request.PageNeedBean
import com.welvovel.hellohi.funtion.data.request.SaveCreditBean
import com.welvovel.hellohi.funtion.data.request.UpdateFaceNeedBean
import com.welvovel.hellohi.pay.PayConfig
import com.welvovel.hellohi.pay.PayContext
import com.welvovel.hellohi.pay.PayPlatform
import com.welvovel.hellohi.pay.PaymentResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.RequestBody

/**
 * Implementing MMKVOwner supplies the kv store behind the mmkvString delegates and the direct
 * kv.remove calls in loginQuitData.
 */
class ApiRepository(private val apiService: ApiService) : MMKVOwner {

    /**
     * Persisted through MMKV, so it survives restarts; login sets it and loginQuitData removes the
     * "token" entry from kv directly.
     */
    private var token: String? by mmkvString()

    /**
     * Set from the login request's tel, not from the server response, and removed as "tel" on
     * logout.
     */
    private var tel: String? by mmkvString()

    /**
     * Starts as an empty ViewerInfo, and every update copies the current value, so changing user
     * leaves customer as it was and vice versa.
     */
    private val _viewerInfo: MutableStateFlow<ViewerInfo> by lazy { MutableStateFlow(ViewerInfo()) }

    /**
     * Read-only view of the same flow, so outside code can collect it but only this repository can
     * change it.
     */
    val viewerInfo: StateFlow<ViewerInfo> = _viewerInfo

    /**
     * Replaces the whole value, dropping both user and customer at once; both logout branches call
     * it.
     */
    fun clearViewerInfo() {
        _viewerInfo.value = ViewerInfo()
    }

    /**
     * 获取 注册参数
     */
    suspend fun getRegister() = apiCall { apiService.getRegist() }

    /**
     * 获取 短信验证码
     */
    suspend fun sendCode(tel: String): Any? {
        // CancellationException is rethrown before the general catch so that cancelling the
        // calling coroutine still cancels it instead of turning into a null result; every
        // try/catch method below uses this same order.
        return try {
            apiService.sendCode(tel).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The caller gets null both here, after the toast, and when the response carries no
            // realData, so the two cases look the same to it.
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 登录
     */
    suspend fun login(bean: LoginNeedBean) = apiCall {
        apiService.login(bean)
    }.onSuccess {
        // A successful call can still carry no payload; in that case the server message, or a
        // fixed text if it is null, is shown and nothing is stored.
        val data = it.data
        if (data == null) {
            ToastUtils.showShort(it.message ?: "Error Message is null")
            return@onSuccess
        }
        // Token and tel are saved before the two refreshes so those requests run after the session
        // is stored; as suspend calls, myInfoData finishes before getCustomer starts.
        token = data.token
        tel = bean.tel
        myInfoData()
        getCustomer()
    }

    /**
     * 获取 我的页面信息
     */
    suspend fun myInfoData() = apiCallData {
        apiService.myInfoData()
    }.onSuccess {
        // Only user is replaced; customer, filled by getCustomer, is carried over from the current
        // value.
        _viewerInfo.emit(_viewerInfo.value.copy(user = it.user))
    }

    /**
     * 上传 文件
     */
    suspend fun fileUploadData(
        params: Map<String, @JvmSuppressWildcards RequestBody>, dir: String
    ): FileUploadBean? {
        return try {
            // Same shape as the other nullable wrappers, but no toast is shown, so a failed upload
            // is reported only by the null result.
            apiService.fileUploadData(params, dir).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }


    /**
     * 上传 文件
     */
    suspend fun fileUploadEncodeData(
        params: Map<String, @JvmSuppressWildcards RequestBody>, dir: String
    ): FileUploadBean? {
        return try {
            // Matches fileUploadData in parameters and failure handling; only the ApiService
            // endpoint differs.
            apiService.fileUploadEncodeData(params, dir).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 更新 头像
     */
    suspend fun updateFaceData(face: UpdateFaceNeedBean) = apiCallData {
        apiService.updateFaceData(face)
    }.onSuccess {
        // The user is read once and the new copy is built from it, so faceCacheKey goes from, say,
        // 3 to 4 even if faceUrl is unchanged; when user is null it stays null.
        val user = _viewerInfo.value.user
        _viewerInfo.emit(_viewerInfo.value.copy(
            user = user?.copy(
                faceUrl = face.faceUrl,
                faceCacheKey = user.faceCacheKey + 1
            )
        ))
    }

    /**
     * 退出登录
     */
    suspend fun loginQuitData() = apiCallData {
        apiService.loginQuitData()
    }.onSuccess {
        // The local session is cleared on success and on failure alike, so the app ends up logged
        // out even when the server call fails.
        kv.remove("token").remove("tel")
        clearViewerInfo()
    }.onFailure {
        it.cause?.converterErrorMsg()
        kv.remove("token").remove("tel")
        clearViewerInfo()
    }


    /**
     * 获取 商务合作
     */
    suspend fun businessCooperation(): BusinessCooperationBean? {
        return try {
            apiService.businessCooperation().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 获取 协议集合
     */
    suspend fun agreementListData(): AgreementAllBean? {
        return try {
            apiService.agreementListData().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 提交 意见反馈
     */
    suspend fun feedbackSubmit(bean: FeedBackNeedBean): ApiResponse<Any>? {
        // Returns the whole ApiResponse rather than its realData, so the caller sees the response
        // itself; any exception still becomes null.
        return try {
            apiService.feedbackSubmit(bean)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 实名参数
     */
    suspend fun realNameData(): RealNameBean? {
        return try {
            apiService.realNameData().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 获取 应用升级检查
     */
    suspend fun appUpdateCheck(): UpdateBean? {
        return try {
            // Failures are silent here: no toast, just null.
            apiService.appUpdateCheck().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 我的城市信息
     */
    suspend fun myCityData(): MainCityBean? {
        return try {
            apiService.myCityData().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 重新定位
     */
    suspend fun againLocationData(bean: AgainLocationNeedBean): AgainLocationBean? {
        return try {
            // The location request bean goes straight to the service; a failed call gives null
            // with no message.
            apiService.againLocationData(bean).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 更新城市
     */
    suspend fun updateCityData(cityId: String): MainCityBean? {
        return try {
            // Returns the server's city data but does not store it in viewerInfo.
            apiService.updateCityData(cityId).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 获取 热门城市
     */
    suspend fun cityHotData(): CityHotBean? {
        return try {
            apiService.cityHotData().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 城市列表
     */
    suspend fun cityData(): CityBean? {
        return try {
            apiService.cityData().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 获取 首页信息
     */
    suspend fun homeInfo() = apiCallData {
        // No side effects: the apiCallData result goes back unchanged for the caller to handle.
        apiService.homeInfo()
    }


    /**
     * 获取 首页 推荐拆分
     */
    suspend fun mainRecommendData(bean: MainRecommendNeedBean): MainRecommendBean? {
        return try {
            apiService.mainRecommendData(bean).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 首页 银行列表
     */
    suspend fun mainRecommendBankData(): MainRecommendBankBean? {
        return try {
            apiService.mainRecommendBankData().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 首页 产品推荐 taoBao
     */
    suspend fun mainLoanTabData(): MainLoanTabBean? {
        return try {
            apiService.mainLoanTabData().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 首页 产品列表 taoBao
     */
    suspend fun mainListData(bean: MainListNeedBean) = apiCallData {
        // Like homeInfo, returns the apiCallData result without touching shared state.
        apiService.mainListData(bean)
    }

    /**
     * 获取 首页 银行列表  taoBao
     */
    suspend fun mainLoanBankData(bean: PageNeedBean): MainLoanBankBean? {
        return try {
            apiService.mainLoanBankData(bean).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 商城 链接
     */
    suspend fun shopUrl() = apiCall {
        // Uses apiCall rather than apiCallData and returns its result to the caller without
        // changes.
        apiService.shopUrl()
    }

    /**
     * 获取 产品 详情
     */
    suspend fun getApplyInfo(goodsId: String): ApplyInfo? {
        return try {
            apiService.getApplyInfo(goodsId).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 更新 产品 点数 & 跳转
     */
    suspend fun goodsOnlineData(goodsId: String, buryType: String? = null) = apiCallData {
        // buryType defaults to null and is passed to the service as given.
        apiService.goodsOnlineData(goodsId, buryType)
    }

    /**
     * 获取 客户信息
     */
    suspend fun getCustomer() = apiCallData {
        apiService.getCustomer()
    }.onSuccess {
        // A success with null data leaves the existing customer in place instead of clearing it.
        if (it.data != null) {
            _viewerInfo.emit(_viewerInfo.value.copy(customer = it.data))
        }
    }


    /**
     * 保存 个人信息
     */
    suspend fun saveUserVerify(bean: SaveUserVerifyBean): Any? {
        return try {
            // The profile is refreshed only when realData is non-null; the refresh result is
            // ignored and the saved data is returned.
            apiService.saveUserVerify(bean).realData?.also { myInfoData() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 保存 信用信息
     */
    suspend fun saveCreditInfo(creditBean: SaveCreditBean): CreditCode? {
        return try {
            // Like saveUserVerify, but it refreshes the customer record rather than the profile.
            apiService.saveCreditInfo(creditBean).realData?.also { getCustomer() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 获取 充值 列表
     */
    suspend fun memberGoodsList() = apiCallData {
        // Returns the apiCallData result without changes, like getVipRights below.
        apiService.memberGoodsList()
    }

    /**
     * 获取 会员权益
     */
    suspend fun getVipRights() = apiCallData {
        apiService.getVipRights()
    }

    /**
     * 获取 信用项目 列表
     */
    suspend fun creditList(): CreditList? {
        return try {
            apiService.creditList().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 信用报告 列表
     */
    suspend fun creditReport(rightsId: String? = null): CreditReport? {
        // rightsId defaults to null and is passed through to the service.
        return try {
            apiService.creditReport(rightsId).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 红点状态
     */
    suspend fun getRedDotStatus() = apiCallData {
        // Only fetches the status; redDotClick is a separate call and neither one touches
        // viewerInfo.
        apiService.getRedDotStatus()
    }

    /**
     * 红点 点击
     */
    suspend fun redDotClick(): Any? {
        return try {
            apiService.redDotClick().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 订单 购买
     */
    suspend fun orderBuy(bean: OrderPayNeedBean): DataResult<Any> {
        // Step one places the order on the server; step two, only for Alipay, passes the returned
        // order string to the payment SDK.
        val result = apiCallData {
            apiService.orderBuy(bean)
        }
        // A failed server call is returned as it is and never reaches the SDK.
        if (result !is DataResult.Success) return result
        val data = result.data
        // Any other pay way, or a payload that is not a String, returns the server result
        // unchanged.
        if (bean.payWay != PaymentMethod.AliPay.value || data !is String) return result

        // The server's string is used as the Alipay order info, and the SDK is asked to show its
        // own loading UI.
        val aliPay = PayConfig.aliPay(orderInfo = data, isShowPayLoading = true)
        // The payment UI is hosted by whatever activity is on top when this line runs.
        val activity = ActivityUtils.getTopActivity()

        // The SDK result replaces the server result: Error becomes DataResult.Error wrapping a
        // ThirdException with the SDK code, and Success carries the SDK message as its data.
        return when (val payResult = PayContext(PayPlatform.AliPay).pay(activity, aliPay)) {
            is PaymentResult.Error -> DataResult.Error(ThirdException(payResult.code.toInt(), payResult.message))
            is PaymentResult.Success -> DataResult.Success(payResult.message)
        }
    }


    /**
     * 获取 贷款进度 列表
     */
    suspend fun loanProgressListData(bean: PageNeedBean): MainListBean? {
        return try {
            // Paged by PageNeedBean; a failed call gives null with no toast.
            apiService.loanProgressListData(bean).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 贷款进度 银行列表
     */
    suspend fun loanProgressBankRecord(bean: PageNeedBean): LoanProgressBankBean? {
        return try {
            apiService.loanProgressBankRecord(bean).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 资金用途 列表
     */
    suspend fun fetchLoanUseList(): LoanUseResp? {
        return try {
            // Unlike the loan-progress calls above, a failure here shows a toast before null is
            // returned.
            apiService.fetchLoanUseList().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 保存 资金用途
     */
    suspend fun saveLoanUse(loanUseId: Int): Any? {
        return try {
            // The chosen loanUseId goes to the service; the local state is not refreshed
            // afterwards.
            apiService.saveLoanUse(loanUseId).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 拒绝 推荐产品
     */
    suspend fun refuseRecommendGoods(type: Int): RefuseRecommendBean? {
        return try {
            // A null payload returns null at once, before any profile refresh.
            val realData = apiService.refuseRecommendGoods(type).realData ?: return null
            // The profile is refreshed unless needBindBank is exactly false; a missing user or a
            // null flag also triggers the refresh.
            if (viewerInfo.value.user?.needBindBank != false) {
                myInfoData()  // Update User Info Bank Card
            }
            realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取 银行卡列表
     */
    suspend fun getBankList(): List<BankCardInfo?>? {
        return try {
            // Both the list and its entries may be null, so callers must check each card.
            apiService.getBankList().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 获取 银行卡信息
     */
    suspend fun getBankInfo(id: String): BankCardInfo? {
        return try {
            apiService.getBankInfo(id).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 银行卡 设为默认
     */
    suspend fun setupDefBankCard(id: String): Any? {
        return try {
            // Unlike bind and unbind, setting a default card does not refresh the profile.
            apiService.setupDefBankCard(id).realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 获取 客服 信息
     */
    suspend fun customerServiceData(): CustomerServiceBean? {
        return try {
            // The toast on failure matches the other customer-facing calls.
            apiService.customerServiceData().realData
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 绑定 银行卡
     */
    suspend fun bindBankCard(cardRequest: BindBankCardRequest): Any? {
        return try {
            // The profile is refreshed only when the bind returns a non-null payload; a null
            // payload returns null without a toast.
            apiService.bindBankCard(cardRequest).realData?.also {
                myInfoData()  // Update User Info Bank Card
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     * 解绑 银行卡
     */
    suspend fun unbindBankCard(id: String): Any? {
        return try {
            // Works like bindBankCard: refresh on a non-null payload, toast and null on an
            // exception.
            apiService.unbindBankCard(id).realData?.also {
                myInfoData()  // Update User Info Bank Card
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            null
        }
    }

}
