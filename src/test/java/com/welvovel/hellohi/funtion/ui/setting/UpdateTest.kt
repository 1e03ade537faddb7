package com.welvovel.hellohi.funtion.ui.setting

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import com.cloud.upgrade.UpdateManager
import com.cloud.upgrade.dialog.NumberProgressBar
import com.cloud.upgrade.dialog.UpdateRemindDialog
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import com.cloud.upgrade.R as UR

/** The update check, download and install, and their rules: forced against optional, a failed download's buttons. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val remark = "1. 优化登录体验\n2. 修复已知问题"
    private val app get() = SettingKit.app as Application

    @After
    fun back() {
        AppDriver.server.publishRelease("1.0.0", "1.0.0", 0) // the app's own version again: no update for later tests
    }

    /** Opens Settings signed in and taps "check for update" after the server published [version] (must-update below [minVersion]). */
    private fun checkUpdate(tel: String, version: String?, minVersion: String = "1.0.0", apkBytes: Int = 300_000): Activity {
        val setting = SettingKit.openSignedIn(tel, SettingActivity::class.java)
        SettingKit.allowUpdateCheck(false) // only the settings row checks here
        version?.let { AppDriver.server.publishRelease(it, minVersion, apkBytes) }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowToast.reset()
        SettingKit.tap(setting.findViewById(R.id.setting_update_layout))
        return AppDriver.runUntil(setting, { SettingKit.dialogShowing() || SettingKit.toast() != null })
    }

    private fun button(id: Int) = SettingKit.dialogView<View>(id)

    @Test
    fun checkForUpdateDownloadsTheServersFileWithProgressThenInstalls() {
        checkUpdate("13810000911", null)
        assertEquals("当前已是最新版本", SettingKit.toast())

        val setting = checkUpdate("13810000912", "1.0.1")
        assertTrue(SettingKit.texts(setting).toString(), SettingKit.texts(setting).containsAll(listOf("发现新版本", remark, "以后再说", "立即更新")))
        SettingKit.tap(button(UR.id.btnUpdateNow))
        assertEquals("下载中...", SettingKit.toast())
        assertEquals(1, SettingKit.downloads())
        val progress = mutableListOf<Int>()
        val bar = SettingKit.dialogView<NumberProgressBar>(UR.id.nbpProgress)
        assertTrue(SettingKit.runSystemDownload() { progress += bar.progress })
        assertEquals(listOf(25, 50, 75, 100), progress)
        assertFalse(SettingKit.dialogShowing()) // an optional update closes its dialog when done
        // DownloadReceiver: DOWNLOAD_COMPLETE opens the package installer on the downloaded file
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString(), install.data.toString().endsWith(".apk"))
        // ... and a tap on the download notification opens the system's downloads list
        app.sendBroadcast(Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun aStartAfterTheServerPublishedANewerReleaseShowsTheUpdateDialogOnTheMainScreen() {
        AppDriver.signIn("13810000917")
        SettingKit.allowUpdateCheck(true)
        AppDriver.launch { it is MainActivity }.finish() // the server's release is the app's own: nothing to offer
        AppDriver.server.publishRelease("1.2.0", "1.0.0", 300_000)
        val main = AppDriver.launch { it is MainActivity && it.supportFragmentManager.findFragmentByTag("appUpdate") != null }
        assertTrue((main as MainActivity).supportFragmentManager.fragments.any { it is UpdateRemindDialog })
        assertTrue(SettingKit.texts(main).containsAll(listOf("发现新版本", remark, "立即更新")))
    }

    /** Responses that reach the update check at the same moment (as the main screen's first calls do) show one dialog, which 以后再说 closes. */
    @Test
    fun responsesComingTogetherCheckForTheUpdateOnce() {
        AppDriver.signIn("13810000918")
        val main = AppDriver.launch { it is MainActivity } as MainActivity
        val client = AppDriver.retrofit(SettingKit.repository(main)!!).callFactory() as OkHttpClient
        AppDriver.runUntil(main, { client.dispatcher.runningCallsCount() == 0 })
        AppDriver.server.publishRelease("1.2.0", "1.0.0", 300_000)
        repeat(5) { // one round alone shows the race about one time in two
            SettingKit.allowUpdateCheck(true)
            val barrier = CyclicBarrier(6) // the responses go on to the interceptors together
            val together = client.newBuilder().addNetworkInterceptor { it.proceed(it.request()).also { barrier.await(20, TimeUnit.SECONDS) } }.build()
            List(6) { thread { together.newCall(Request.Builder().url(AppDriver.server.baseUrl() + "hzydc/user/info").build()).execute().close() } }.forEach { it.join() }
            AppDriver.runUntil(main, { client.dispatcher.runningCallsCount() == 0 })
            shadowOf(android.os.Looper.getMainLooper()).idle()
            SettingKit.tap(button(UR.id.btnUpdateLater))
            assertFalse(main.supportFragmentManager.fragments.any { it is UpdateRemindDialog }) // no second dialog under it
        }
    }

    @Test
    fun optionalUpdateOffersLaterAndNowWhileAForcedOneOnlyMustUpdate() {
        val optional = checkUpdate("13810000913", "1.0.1", minVersion = "1.0.0")
        assertTrue(SettingKit.texts(optional).containsAll(listOf(remark, "以后再说", "立即更新")))
        assertFalse(SettingKit.texts(optional).contains("必须更新"))
        SettingKit.tap(button(UR.id.btnUpdateLater))
        assertFalse(SettingKit.dialogShowing())
        assertTrue(UpdateManager.isUpdateLater)
        assertEquals(0, SettingKit.downloads())

        val forced = checkUpdate("13810000914", "1.0.2", minVersion = "1.0.2")
        val texts = SettingKit.texts(forced)
        assertTrue(texts.containsAll(listOf(remark, "必须更新")))
        assertFalse(texts.contains("以后再说") || texts.contains("立即更新"))
        SettingKit.tap(button(UR.id.dialog_update_must_ok))
        assertEquals(1, SettingKit.downloads())
        assertTrue(SettingKit.runSystemDownload())
        assertTrue(SettingKit.dialogShowing()) // a forced update keeps its dialog up, at 100 %
        assertEquals(100, SettingKit.dialogView<NumberProgressBar>(UR.id.nbpProgress).progress)
    }

    @Test
    fun aFailedDownloadOffersBrowserRetryAndCancelOrExit() {
        val setting = checkUpdate("13810000915", "1.0.1", apkBytes = -1) // its update URL answers 404
        SettingKit.tap(button(UR.id.btnUpdateNow))
        assertFalse(SettingKit.runSystemDownload())
        assertEquals("更新失败啦，请重试！", SettingKit.toast())
        assertEquals(View.GONE, button(UR.id.nbpProgress).visibility)
        assertEquals(listOf(remark, "浏览器下载", "重试", "取消"), SettingKit.texts(setting).takeLast(4))
        val url = SettingKit.downloadUri()
        SettingKit.tap(button(UR.id.btnUpdateBrowse))
        assertEquals(Intent.ACTION_VIEW to url, shadowOf(app).nextStartedActivity.let { it.action to it.data })
        SettingKit.tap(button(UR.id.btnUpdateRetry))
        assertEquals(2, SettingKit.downloads())
        assertFalse(SettingKit.runSystemDownload())
        SettingKit.tap(button(UR.id.btnUpdateExit))
        assertFalse(SettingKit.dialogShowing())
        assertFalse(setting.isFinishing)

        // forced: the same state, but its last button is "退出" (it quits the app: not tapped here,
        // since the app ends the test process)
        val forced = checkUpdate("13810000916", "1.0.2", minVersion = "1.0.2", apkBytes = -1)
        SettingKit.tap(button(UR.id.dialog_update_must_ok))
        assertFalse(SettingKit.runSystemDownload())
        assertEquals(listOf("浏览器下载", "重试", "退出"), SettingKit.texts(forced).takeLast(3))
    }
}
