/*
 * Wraps each remote call of WeskitService in a suspend function that turns any thrown exception
 * into a null result, while rethrowing CancellationException so coroutine cancellation still
 * propagates. Most methods unwrap the response's realData, but getRegist and feedbackSubmit hand
 * back the whole ApiResponse for the caller to inspect. Some methods show the exception message in
 * a toast before returning null; others fail silently, leaving the caller to report the error.
 */
package com.welvovel.weskit.data.repository

import com.blankj.utilcode.util.ToastUtils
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
import com.welvovel.weskit.data.network.service.WeskitService
import okhttp3.RequestBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds only the injected service and no state between calls, so its methods can be called in any
 * order and from any coroutine.
 */
class WeskitRepository(
    private val apiService: WeskitService
) {
    suspend fun getRegist(): ApiResponse<RegisterDataBean>? {
        // 调用 Retrofit 接口，发起网络请求
        return try {
            // Returns the full response envelope rather than realData, so the caller reads status
            // and payload itself.
            apiService.getRegist()
        } catch (e: Exception) {
            // CancellationException is an Exception, so without this rethrow a cancelled coroutine
            // would be caught here and return null, and the caller would carry on as if the
            // request had merely failed.
            if (e is CancellationException) throw e
            // 网络请求失败时，返回 null
            null
        }
    }

    /**
     *发送验证码
     *
     */
    suspend fun sendCode(tel: String): Any? {
        return try {
            // 调用 Retrofit 接口，发送验证码
            apiService.sendCode(tel).realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 发送验证码失败时，提示失败
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     *登录
     *
     */
    suspend fun login(bean: LoginNeedBean): LoginBean? {
        return try {
            // 调用 Retrofit 接口，登录
            apiService.login(bean).realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 登录失败时，提示失败
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     *我的个人信息
     *
     */
    suspend fun myInfoData(): MyInfoBean? {
        return try {
            // 调用 Retrofit 接口，获取个人信息
            apiService.myInfoData().realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 报错时，提示错误
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     *文件上传
     *
     */
    suspend fun fileUploadData(
        params: Map<String, RequestBody>,
        dir: String,
    ): FileUploadBean? {
        return try {
            // 调用 Retrofit 接口，文件上传
            apiService.fileUploadData(params, dir).realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 报错时，返回 null
            null
        }
    }

    /**
     *文件上传
     *
     */
    suspend fun fileUploadEncodeData(
        params: Map<String, RequestBody>,
        dir: String,
    ): FileUploadBean? {
        return try {
            // 调用 Retrofit 接口，文件上传
            apiService.fileUploadEncodeData(params, dir).realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 报错时，返回 null
            null
        }
    }

    /**
     *更新头像
     *
     */
    suspend fun updateFaceData(face: UpdateFaceNeedBean): Any? {
        return try {
            // 调用 Retrofit 接口，更新头像
            apiService.updateFaceData(face).realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 报错时，提示错误
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     *退出登录
     *
     */
    suspend fun loginQuitData(): Any? {
        return try {
            // 调用 Retrofit 接口，退出登录
            apiService.loginQuitData().realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 报错时，返回 null
            null
        }
    }

    /**
     *常用-商务合作
     *
     */
    suspend fun businessCooperation(): BusinessCooperationBean? {
        return try {
            // 调用 Retrofit 接口，获取商务合作信息
            apiService.businessCooperation().realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 网络请求失败时，错误提示
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     *获取协议列表
     *
     */
    suspend fun agreementListData(): AgreementAllBean? {
        return try {
            // 调用 Retrofit 接口，获取协议列表
            apiService.agreementListData().realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 网络请求失败时，返回 null
            null
        }
    }

    /**
     * 提交反馈
     */
    suspend fun feedbackSubmit(bean: FeedBackNeedBean): ApiResponse<Any>? {
        return try {
            // 调用 Retrofit 接口，提交反馈
            apiService.feedbackSubmit(bean)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 提交反馈失败时，提示失败
            ToastUtils.showShort(e.message)
            null
        }
    }

    /**
     *获取消息列表
     */
    suspend fun messageData(bean: MessageNeedBean): PageBean<MessageBean>? {
        return try {
            // 调用 Retrofit 接口，获取消息列表
            apiService.messageData(bean).realData
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // 获取消息列表失败时，提示失败
            ToastUtils.showLong(e.message.toString())
            null
        }
    }
}
