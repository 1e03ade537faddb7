package com.welvovel.hellohi.funtion.ui.setting

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import com.cloud.business.download.FileDownloadService
import com.welvovel.hellohi.AppDriver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** FileDownloadService.start downloads a file of the stand-in server with OkDownload, with its notifications. */
@RunWith(RobolectricTestRunner::class)
class FileDownloadServiceTest {
    private val app get() = SettingKit.app as Application
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** A file on the stand-in server (uploaded as a user would), [bytes] long. */
    private fun serverFile(bytes: Int): String {
        val token = AppDriver.signIn("13810000951")
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "hi.apk", ByteArray(bytes) { it.toByte() }.toRequestBody("application/octet-stream".toMediaType())).build()
        return OkHttpClient().newCall(Request.Builder().url(AppDriver.server.baseUrl() + "hzydc/upload/uploadfile?dir=apk")
            .header("token", token).post(body).build()).execute().use { JSONObject(it.body!!.string()).getJSONObject("data").getString("url") }
    }

    private var service: FileDownloadService? = null

    /** Calls FileDownloadService.start, then plays Android: creates the service once and hands it each start intent. */
    private fun start(url: String, dest: File): List<Pair<String?, List<String>>> {
        FileDownloadService.start(app, url, dest.path)
        val intent = shadowOf(app).nextStartedService
        (service ?: Robolectric.buildService(FileDownloadService::class.java, intent).create().get().also { service = it })
            .onStartCommand(intent, 0, 1)
        assertEquals("应用后台下载中...", SettingKit.toast())
        // what the notification shows along the way (title, action buttons), until the final one
        val seen = mutableListOf<Pair<String?, List<String>>>()
        SettingKit.waitFor { notifications.allNotifications.singleOrNull()?.let(::describe)?.also { if (seen.lastOrNull() != it) seen += it }?.first in listOf("下载完成", "下载停止") }
        return seen
    }

    private fun describe(n: Notification) = n.extras.getString(Notification.EXTRA_TITLE) to (n.actions ?: emptyArray()).map { it.title.toString() }
    private fun only() = notifications.allNotifications.single()

    @Test
    fun downloadsWithAProgressNotificationAndCancelThenOffersInstall() {
        SettingKit.boot()
        val dest = File(app.getExternalFilesDir("apk"), "hi.apk")
        val seen = start(serverFile(400_000), dest)
        assertEquals(400_000L, dest.length())
        assertTrue(seen.toString(), seen.dropLast(1).isNotEmpty() && seen.dropLast(1).all { "取消" in it.second })
        assertEquals("下载完成" to emptyList<String>(), seen.last())
        assertEquals("点击安装", ShadowToast.getTextOfLatestToast() ?: SettingKit.toast())
        // the download's end opens the installer, and so does a tap on the notification
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
        only().contentIntent.send()
        SettingKit.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
    }

    @Test
    fun aFailedDownloadStopsWithRetry() {
        SettingKit.boot()
        val missing = serverFile(10).replace("/files/apk/", "/files/apk/missing-")
        val seen = start(missing, File(app.getExternalFilesDir("apk"), "missing.apk"))
        assertEquals("下载停止" to listOf("重试"), seen.last())
        assertEquals("下载遇到错误", SettingKit.toast())
        ShadowToast.reset()
        only().actions.single().actionIntent.send() // retry: the same task again
        SettingKit.waitFor { SettingKit.toast() != null && describe(only()).first == "下载停止" }
        assertEquals("下载遇到错误", SettingKit.toast())

        // a good file next, in the same service: a tap on its 下载完成 opens the installer for that file alone
        app.getSystemService(NotificationManager::class.java).cancelAll()
        assertEquals("下载完成", start(serverFile(400_000), File(app.getExternalFilesDir("apk"), "good.apk")).last().first)
        shadowOf(app).clearNextStartedActivities()
        only().contentIntent.send()
        SettingKit.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(shadowOf(app).nextStartedActivity.data.toString().endsWith("good.apk"))
    }

    @Test
    fun aStickyRestartWithoutAnIntentDownloadsNothing() {
        SettingKit.boot()
        // Android restarts a sticky service whose process was killed with no intent
        val restarted: Service = Robolectric.buildService(FileDownloadService::class.java).create().get()
        assertEquals(Service.START_STICKY, restarted.onStartCommand(null, 0, 1))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
