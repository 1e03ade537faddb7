/*
 * Adds the same four headers to every outgoing request, then reads the whole reply body to check
 * its code field. When that code marks the session invalid, it clears the stored token and tel and
 * restarts the launcher activity, but still returns the reply to the caller.
 */
package com.welvovel.hellohi.funtion.data.network.interceptor

import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvString
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.net.ConnectException

/**
 * 描述　: 请求头处理
 */
class AuthInterceptor : Interceptor, MMKVOwner {
    companion object {
        private const val REQUEST_TOKEN_INVALID = "401"
        private const val REQUEST_UNAUTHORIZED = "-1"
    }

    /**
     * Read from kv through the MMKV delegate, the same store the expiry branch clears; when
     * nothing is stored, token.toString() sends the text "null".
     */
    private val token: String? by mmkvString()

    override fun intercept(chain: Interceptor.Chain): Response {
        //获取原始request的builder对象，用于添加统一的header
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        //在这里添加统一的header
        requestBuilder.addHeader("token",token.toString())
        requestBuilder.addHeader("platCode","12")
        requestBuilder.addHeader("appVersion",AppUtils.getAppVersionName())
        requestBuilder.addHeader("device",Build.BRAND+" " +Build.MODEL + ":" + Build.VERSION.RELEASE)
        try {
            //执行加入统一header的request
            val response: Response = chain.proceed(requestBuilder.build())
            //获取contentType
            val mediaType = response.body!!.contentType()
            //获取响应结果中的内容，但是不能直接使用响应结果，否则会无法显示
            val result = response.body!!.string()
            //token失效时清除登录信息并回到启动页
            if (isTokenExpired(result))
            {
                // Removing token here means later requests no longer carry it in the header; the
                // reply below is still returned as usual.
                kv.remove("token").remove("tel")
                ActivityUtils.startLauncherActivity()
            }
            //将新的内容传入response，否则response的body将会为null，那么会无法解析，报错，空指针
            val newResponse = response.newBuilder().body(result.toResponseBody(mediaType)).build()

            return newResponse
        }
        //连接失败时用加入统一header的request重试
        catch (e: ConnectException) {
            // Rebuilds the request from the same builder, so the retry keeps the added headers; a
            // second ConnectException is not caught and leaves intercept.
            return chain.proceed(requestBuilder.build())
        }
    }

    //判断token是否失效
    private fun isTokenExpired(result: String): Boolean {
        try {
            val json = JSONObject(result)
            // Either constant marks the session invalid, so a body of {"code":"-1"} returns true;
            // a body that is not JSON, or that lacks code, throws JSONException and falls through
            // to false.
            if (json.getString("code") == REQUEST_TOKEN_INVALID) {
                return true
            }
            else if (json.getString("code") == REQUEST_UNAUTHORIZED) {
                return true
            }
        } catch (ignored: JSONException) {
        }
        return false
    }

}
