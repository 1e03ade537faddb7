/*
 * Reads the JSON body of each response that passes through the OkHttp chain for an appVersion
 * field. When that field differs from the installed version name, it asks the server for update
 * details and shows an update dialog. One process-wide AtomicBoolean lets only one check run until
 * it is cleared. It is cleared on a failed or unreadable lookup, or when no dialog could be shown,
 * so a later response can try again. The lookup goes through a new client built from the builder
 * passed in, and its callback moves the dialog onto the main thread.
 */
package com.welvovel.hellohi.funtion.data.network.interceptor

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cloud.upgrade.UpdateManager
import com.cloud.upgrade.entity.AppUpdate
import com.welvovel.hellohi.funtion.ui.login.HandlerActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 根据接口返回的appVersion判断是否有新版本：每个进程只提示一次，用同一个builder构建的client请求更新信息，有新版本时弹出更新对话框
 */
class CheckUpdateInterceptor(private val builder: OkHttpClient.Builder) : Interceptor {
    companion object {
        // Test and set in one step: the main screen's first responses pass here at the same time.
        private val checked = AtomicBoolean(false)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The launcher closes before an update dialog could show over it, so its responses pass by.
        if (ActivityUtils.getTopActivity() is HandlerActivity) return response
        // A response with no body is passed on untouched.
        val body = response.body ?: return response
        val mediaType = body.contentType()
        // string() reads the body to the end, so the original response can't be passed on; the
        // last line wraps the same text again with its content type.
        val result = body.string()
        // Text that is not a JSON object makes the constructor throw, and runCatching turns that
        // into null; optString gives an empty string when appVersion is absent, and both cases
        // skip the check.
        val appVersion = runCatching { JSONObject(result).optString("appVersion") }.getOrNull()
        // compareAndSet comes last, so the flag is claimed only when a different version is
        // reported; of several responses at once, only the one that flips false to true sends the
        // lookup.
        if (!appVersion.isNullOrEmpty() && appVersion != AppUtils.getAppVersionName() && checked.compareAndSet(false, true)) {
            // The path starts with a slash, so resolve keeps the current request's scheme and host
            // and replaces its whole path.
            val url = chain.request().url.resolve("/application/appversion/getUpdateUrl")!!
            builder.build().newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                // A network failure clears the flag, so the next response with a different version
                // asks again.
                override fun onFailure(call: Call, e: IOException) { checked.set(false) }
                override fun onResponse(call: Call, response: Response) {
                    val data = runCatching {
                        // The details sit two levels down, under data and then data again; a
                        // missing body, bad JSON or a missing level all give null and clear the
                        // flag.
                        JSONObject(response.body!!.string()).getJSONObject("data").getJSONObject("data")
                    }.getOrNull() ?: run { checked.set(false); return }
                    // When the server's versionStr matches the installed version, the flag stays
                    // set, so no further check happens in this process.
                    if (data.optString("versionStr") == AppUtils.getAppVersionName()) return
                    // Only the string 1 counts as a forced update; literal backslash-n pairs in
                    // remark become real line breaks.
                    val update = AppUpdate(
                        data.optString("updateUrl"),
                        forceUpdate = data.optString("forceUpdate") == "1",
                        title = "发现新版本",
                        updateMessage = data.optString("remark").replace("\\n", "\n"),
                        apkSavePath = "apk"
                    )
                    // Counted done only once shown on a live screen other than the launcher; else a later response tries again.
                    ThreadUtils.runOnUiThread {
                        // A false return from startUpdate, or the launcher still on top, clears
                        // the flag.
                        if (ActivityUtils.getTopActivity() is HandlerActivity || !UpdateManager().startUpdate(update)) checked.set(false)
                    }
                }
            })
        }
        return response.newBuilder().body(result.toResponseBody(mediaType)).build()
    }
}
