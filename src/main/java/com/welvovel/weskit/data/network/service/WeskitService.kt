package com.welvovel.weskit.data.network.service

import com.cloud.business.network.response.PageBean
import com.cloud.network.ApiResponse
import com.welvovel.weskit.data.network.model.AgreementAllBean
import com.welvovel.weskit.data.network.model.BusinessCooperationBean
import com.welvovel.weskit.data.network.model.FeedBackNeedBean
import com.welvovel.weskit.data.network.model.FileUploadBean
import com.welvovel.weskit.data.network.model.LoginBean
import com.welvovel.weskit.data.network.model.LoginNeedBean
import com.welvovel.weskit.data.network.model.MessageBean
import com.welvovel.weskit.data.network.model.MessageNeedBean
import com.welvovel.weskit.data.network.model.MyInfoBean
import com.welvovel.weskit.data.network.model.RegisterDataBean
import com.welvovel.weskit.data.network.model.UpdateFaceNeedBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 网络请求接口
 */
interface WeskitService {

	/**
	 * 发送验证码
	 */
	@GET("/login/sendcode/{tel}")
	suspend fun sendCode(@Path("tel") tel: String): ApiResponse<Any>

	/**
	 * 登录
	 */
	@POST("/login/login")
	suspend fun login(@Body bean: LoginNeedBean): ApiResponse<LoginBean>

	/**
	 * 退出登录
	 */
	@GET("/login/logout")
	suspend fun loginQuitData(): ApiResponse<Any>

	/**
	 * 我的信息
	 */
	@GET("/hzydc/user/info")
	suspend fun myInfoData(): ApiResponse<MyInfoBean>

	/**
	 * 更新头像
	 */
	@POST(" /hzydc/user/updateFace")
	suspend fun updateFaceData(@Body bean: UpdateFaceNeedBean): ApiResponse<Any>

	/**
	 * 信息反馈
	 */
	@POST("/hzydc/feedback/save")
	suspend fun feedbackSubmit(@Body bean: FeedBackNeedBean): ApiResponse<Any>

	/**
	 * 消息
	 */
	@POST("/hzydc/notify/list")
	suspend fun messageData(@Body bean: MessageNeedBean): ApiResponse<PageBean<MessageBean>>

	/**
	 * 获取注册协议
	 */
	@GET("/agreement/getRegist")
	suspend fun getRegist(): ApiResponse<RegisterDataBean>

	/**
	 * 业务合作
	 */
	@GET("/hzydc/serviceforcustomer/business")
	suspend fun businessCooperation(): ApiResponse<BusinessCooperationBean>

	/**
	 * 文件上传
	 */
	@Multipart
	@POST("/hzydc/upload/uploadfile")
	suspend fun fileUploadData(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Query("dir") dir: String?):
			ApiResponse<FileUploadBean>

	/**
	 * 文件上传(编码接口)
	 */
	@Multipart
	@POST("/hzydc/upload/uploadfileEncode")
	suspend fun fileUploadEncodeData(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Query("dir") dir: String?):
			ApiResponse<FileUploadBean>

	/**
	 * 获取协议列表
	 */
	@GET("/agreement/list")
	suspend fun agreementListData(): ApiResponse<AgreementAllBean>
}
