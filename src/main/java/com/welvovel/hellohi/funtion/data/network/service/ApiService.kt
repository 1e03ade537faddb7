/*
 * Declares the HTTP endpoints the app calls, each as a suspend function that Retrofit turns into a
 * request whose reply is parsed into the declared bean type. If the OkHttp client behind it
 * carries AuthInterceptor and CheckReviewInterceptor, every call gets the token, platCode,
 * appVersion and device headers. Its reply code is then checked for session expiry, and its
 * inReview field is checked for the review switch. The login and agreement paths here are the ones
 * CheckReviewInterceptor matches by substring to skip its check, so renaming either path changes
 * which calls get inspected.
 */
package com.welvovel.hellohi.funtion.data.network.service

import com.cloud.network.ApiResponse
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
import com.welvovel.hellohi.funtion.data.bean.TokenBean
import com.welvovel.hellohi.funtion.data.bean.UnReadState
import com.welvovel.hellohi.funtion.data.bean.UpdateBean
import com.welvovel.hellohi.funtion.data.request.AgainLocationNeedBean
import com.welvovel.hellohi.funtion.data.request.BindBankCardRequest
import com.welvovel.hellohi.funtion.data.request.FeedBackNeedBean
import com.welvovel.hellohi.funtion.data.request.LoginNeedBean
import com.welvovel.hellohi.funtion.data.request.MainListNeedBean
import com.welvovel.hellohi.funtion.data.request.MainRecommendNeedBean
import com.welvovel.hellohi.funtion.data.request.OrderPayNeedBean
import com.welvovel.hellohi.funtion.data.request.PageNeedBean
import com.welvovel.hellohi.funtion.data.request.SaveCreditBean
import com.welvovel.hellohi.funtion.data.request.TokenNeedBean
import com.welvovel.hellohi.funtion.data.request.UpdateFaceNeedBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * LoginNeedBean is sent as the request body. CheckReviewInterceptor passes any path containing
     * "/login/login" through unchecked, so the login reply is never examined for inReview.
     */
    @POST("/login/login")
    suspend fun login(@Body bean: LoginNeedBean): ApiResponse<LoginBean>

    /**
     * Takes no parameters; like login, its path is skipped by the inReview check, so its reply
     * never triggers the switch to FalseMainActivity.
     */
    @GET("/agreement/getRegist")
    suspend fun getRegist(): ApiResponse<RegisterDataBean>

    /**
     * The phone number fills the {tel} path segment and is URL-encoded as part of the path; the
     * reply data is typed Any, so no bean is built from it.
     */
    @GET("/login/sendcode/{tel}")
    suspend fun sendCode(@Path("tel") tel: String): ApiResponse<Any>


    //更新app
    @GET("/application/appversion/getUpdateUrl")
    suspend fun appUpdateCheck(): ApiResponse<UpdateBean>

    /**
     * A POST with no body parameter, for which Retrofit sends an empty body; the same holds for
     * the other body-less POST methods, such as getBankList, cityData and mainLoanTabData.
     */
    @POST("/hzydc/ad/shopUrl")
    suspend fun shopUrl(): ApiResponse<ShopUrlBean>

    /**
     * 扫脸认证比对
     */
    @POST(" /hzydc/user/updateFace")
    suspend fun updateFaceData(@Body bean: UpdateFaceNeedBean): ApiResponse<Any>

    /**
     * 更新token
     */
    @POST("/login/refreshToken")
    suspend fun refreshToken(@Body bean: TokenNeedBean): TokenBean


    /**
     * 获取个人信息
     */
    @GET("/hzydc/user/info")
    suspend fun myInfoData(): ApiResponse<MyInfoBean>

    /**
     * Returns MainCityBean, the same type updateCityData returns. The red-dot methods below
     * default dotType to 1; Kotlin fills that default at the call site, so Retrofit only sees the
     * final value. That value is sent as a query parameter for the status read and as a form field
     * for the click.
     */
    @GET("/hzydc/user/getLocation")
    suspend fun myCityData(): ApiResponse<MainCityBean>

    /**
     * 获取红点状态
     */
    @GET("/hzydc/user/getRedDotStatus")
    suspend fun getRedDotStatus(@Query("dotType") dotType: Int = 1): ApiResponse<UnReadState>

    /*
    * 点击红点
    * */
    @FormUrlEncoded
    @POST("/hzydc/user/redDotClick")
    suspend fun redDotClick(@Field("dotType") dotType: Int = 1): ApiResponse<Any>

    @GET("/hzydc/user/updateLocation/{cityId}")
    suspend fun updateCityData(@Path("cityId") cityId: String): ApiResponse<MainCityBean>

    /**
     * 重新定位
     */
    @POST("/hzydc/user/reLocate")
    suspend fun againLocationData(@Body bean: AgainLocationNeedBean): ApiResponse<AgainLocationBean>

    /**
     * 客服
     */
    @GET("/hzydc/serviceforcustomer/list")
    suspend fun customerServiceData(): ApiResponse<CustomerServiceBean>

    /**
     * 协议列表
     */
    @GET("/agreement/list")
    suspend fun agreementListData(): ApiResponse<AgreementAllBean>

    /**
     * 实名认证
     */
    @GET("/hzydc/userverify/info")
    suspend fun realNameData(): ApiResponse<RealNameBean>

    /**
     * 获取银行卡列表
     * **/
    @POST("/hzydc/bank/list")
    suspend fun getBankList(): ApiResponse<List<BankCardInfo>>

    /**
     * 绑定银行卡
     * */
    @POST("/hzydc/bank/bind")
    suspend fun bindBankCard(@Body cardRequest: BindBankCardRequest): ApiResponse<Any>

    /**
     * 解除绑定银行卡
     * */
    @POST("/hzydc/bank/unbind")
    suspend fun unbindBankCard(@Body id:String): ApiResponse<Any>

    /**
     * 设置默认银行卡
     * */
    @POST("/hzydc/bank/setDefault")
    suspend fun setupDefBankCard(@Body id:String): ApiResponse<Any>

    //获取银行卡信息
    @POST("/hzydc/bank/info")
    suspend fun getBankInfo(@Body id:String):ApiResponse<BankCardInfo>

    /**
     * 意见反馈
     */
    @POST("/hzydc/feedback/save")
    suspend fun feedbackSubmit(@Body bean: FeedBackNeedBean): ApiResponse<Any>

    /**
     * 实名认证
     */
    @POST("/hzydc/userverify/save")
    suspend fun saveUserVerify(@Body bean: SaveUserVerifyBean): ApiResponse<Any>

    /**
     * 上传文件（加密）
     */
    @Multipart
    @POST("/hzydc/upload/uploadfileEncode")
    suspend fun fileUploadEncodeData(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Query("dir") dir: String
    ): ApiResponse<FileUploadBean>

    /**
     * 退出登录
     */
    @GET("/login/logout")
    suspend fun loginQuitData(): ApiResponse<Any>

    /**
     * 切换城市数据
     */
    @POST("/hzydc/city/listAll")
    suspend fun cityData(): ApiResponse<CityBean>

    /**
     * 主页热门城市
     */
    @GET("/hzydc/hotcity/getHotCity")
    suspend fun cityHotData(): ApiResponse<CityHotBean>

    /**
     * 商务合作
     */
    @GET("/hzydc/serviceforcustomer/business")
    suspend fun businessCooperation(): ApiResponse<BusinessCooperationBean>

    /**
     * 获取贷款类型列表
     */
    @POST("/hzydc/goodstype/listAll")
    suspend fun mainLoanTabData(): ApiResponse<MainLoanTabBean>

    /**
     * 获取银行列表 贷款列表
     */
    @POST("/hzydc/goodsself/list")
    suspend fun mainLoanBankData(@Body bean: PageNeedBean): ApiResponse<MainLoanBankBean>

    /**
     * Takes no parameters, so the request carries nothing to identify the customer except headers
     * added by interceptors such as AuthInterceptor's token.
     */
    @GET("/hzydc/loan/getCustomer")
    suspend fun getCustomer(): ApiResponse<CustomerInfo>

    @FormUrlEncoded
    @POST("/hzydc/loan/saveLoanUse")
    suspend fun saveLoanUse(@Field("loanUseId") loanUseId: Int): ApiResponse<Any>


    /**
     * 客户获取去贷款用途
     * 此接口只用于获取全部数据，不需要通过贷款用途查询
     */
    @GET("/hzydc/loan/getLoanUse")
    suspend fun fetchLoanUseList(): ApiResponse<LoanUseResp>


    /**
     * 快速贷款 列表
     */
    @POST("/hzydc/goodsonline/list")
    suspend fun mainListData(@Body bean: MainListNeedBean): ApiResponse<MainListBean>

    /*
    * 获取申请贷款信息
    *
    * */
    @GET("/hzydc/goodsselfapply/applyInfo")
    suspend fun getApplyInfo(@Query("goodsId") goodsId: String): ApiResponse<ApplyInfo>


    /**
     * 上传文件接口
     */
    @Multipart
    @POST("/hzydc/upload/uploadfile")
    suspend fun fileUploadData(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Query("dir") dir: String
    ): ApiResponse<FileUploadBean>

    /**
     * goodsId fills the path, and buryType is an optional query value. Passing null leaves the
     * buryType parameter out entirely, while BuryTypeEnums.LOANS_RECOMMEND.type ("3") yields
     * /hzydc/goodsonline/accessGoodsOnline/{goodsId}?buryType=3. creditReport's rightsIds works
     * the same way and defaults to null, so a call without arguments sends no query.
     */
    @GET("/hzydc/goodsonline/accessGoodsOnline/{goodsId}")
    suspend fun goodsOnlineData(
        @Path("goodsId") goodsId: String,
        @Query("buryType") buryType: String?
    ): ApiResponse<PointBean>

    /**
     * 优贷推荐（快速贷款）个人新老用户
     */
    @POST("/hzydc/goodsonline/getFeatureGoodsOnlineInfo")
    suspend fun mainRecommendData(@Body bean: MainRecommendNeedBean): ApiResponse<MainRecommendBean>

    /**
     * 推荐银行列表 贷款列表
     */
    @GET("/hzydc/goodsself/getFeatureGoodsSelfInfo")
    suspend fun mainRecommendBankData(): ApiResponse<MainRecommendBankBean>


    /**
     * 放款进度
     */
    @POST("/hzydc/usergoodsonlineapply/list")
    suspend fun loanProgressListData(@Body bean: PageNeedBean): ApiResponse<MainListBean>

//银行贷款申请记录
    @POST("/hzydc/goodsselfapply/record")
    suspend fun loanProgressBankRecord(@Body bean: PageNeedBean): ApiResponse<LoanProgressBankBean>

    /**
     * 信用查询-初始化
     */
    @POST("/hzydc/loan/save")
    suspend fun saveCreditInfo(@Body creditBean: SaveCreditBean): ApiResponse<CreditCode>

    /**
     * 信用查询-主页
     */
    @GET("/ryj/credit/homeInfo")
    suspend fun homeInfo(): ApiResponse<HomeInfoBean>

    /**
     * 信用查询-信用列表
     */
    @GET("/ryj/credit/userCreditList")
    suspend fun creditList(): ApiResponse<CreditList>

    /**
     * 信用查询-信用报告
     */
    @GET("/ryj/credit/userCreditReport")
    suspend fun creditReport(@Query("rightsIds") rightsId: String? = null): ApiResponse<CreditReport>


    /**
     * 购会员-商品列表
     */
    @GET("/ryj/vip/goodsList")
    suspend fun memberGoodsList(): ApiResponse<List<MemberGoodsBean>>

    /**
     * 权益列表
     */
    @GET("/ryj/vip/getVipRights")
    suspend fun getVipRights(): ApiResponse<MemberRights>


    /**
     * OrderPayNeedBean is sent as the request body through the configured converter; the reply
     * data is typed Any, so nothing in it is parsed into a bean.
     */
    @POST("/ryj/order/buy")
    suspend fun orderBuy(@Body orderReqVo: OrderPayNeedBean): ApiResponse<Any>


    /**
     * type is a required Int query parameter, so every call sends it; type 2, for example,
     * requests /hzydc/goodsonline/recommendGoods?type=2.
     */
    @GET("/hzydc/goodsonline/recommendGoods")
    suspend fun refuseRecommendGoods(@Query("type") type: Int): ApiResponse<RefuseRecommendBean>


}
