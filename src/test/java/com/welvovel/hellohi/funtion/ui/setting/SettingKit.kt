package com.welvovel.hellohi.funtion.ui.setting

import android.app.Activity
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.funtion.data.network.interceptor.CheckUpdateInterceptor
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/** Test helpers of the settings screens: the process start, opening a screen as its caller does, a user's tap, and the device's download service. */
object SettingKit {
    val app: Context get() = RuntimeEnvironment.getApplication()

    /** The process start without the launcher: the backend, then every provider of the manifest, as AppDriver.launch does. */
    fun boot() {
        AppDriver.server
        // the device's DownloadManager numbers its downloads from 1 (rows of its provider); Robolectric's counts from 0
        ShadowDownloadManager::class.java.getDeclaredField("queueCounter").apply { isAccessible = true }
            .run { if (getLong(null) < 0) setLong(null, 0) }
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    /** Signs [tel] in and opens [cls] with [extras], as its caller on the signed-in "me" page does, with the viewer loaded. */
    fun openSignedIn(tel: String, cls: Class<out Activity>, vararg extras: Pair<String, Any?>, settled: (Activity) -> Boolean = { false }): Activity {
        boot()
        AppDriver.signIn(tel)
        val activity = AppDriver.start(Intent(app, cls).putExtras(bundleOf(*extras)))
        repository(activity)?.let { runBlocking { it.myInfoData() } }
        return AppDriver.runUntil(activity, settled)
    }

    /** The app's ApiRepository, as held by [activity]'s view model (the "me" page loads the viewer into it). */
    fun repository(activity: Activity): ApiRepository? {
        val store = (activity as ComponentActivity).viewModelStore
        return store.keys().map { store[it]!! }.firstNotNullOfOrNull { vm ->
            vm.javaClass.declaredFields.firstOrNull { it.type == ApiRepository::class.java }?.apply { isAccessible = true }?.get(vm) as ApiRepository?
        }
    }

    /** A user's tap: some time passes first (the app drops taps within 500 ms of the last one). */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        check(view.isShown) { "not shown: $view" }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (the clock moving on) until [done] holds or [millis] pass, while other threads work. */
    fun waitFor(millis: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }

    fun texts(activity: Activity) = AppDriver.screenTexts(activity)
    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { it.view?.let(::firstText) ?: ShadowToast.getTextOfLatestToast() }
    private fun firstText(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
        else -> null
    }
    fun dialogShowing() = ShadowDialog.getLatestDialog()?.isShowing == true
    fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /** Lets CheckUpdateInterceptor check again (it checks once per process; the sandbox keeps its flag between tests). */
    fun allowUpdateCheck(allow: Boolean) {
        (CheckUpdateInterceptor::class.java.getDeclaredField("checked").apply { isAccessible = true }.get(null) as AtomicBoolean).set(!allow)
    }

    /**
     * The device's download service for [id]: fetches the request's URL in [steps] parts, writing to its destination and
     * publishing progress on content://downloads/my_downloads, then succeeds (DOWNLOAD_COMPLETE) or fails.
     */
    fun runSystemDownload(id: Long = lastDownload(), steps: Int = 4, onStep: () -> Unit = {}): Boolean {
        val dm = app.getSystemService(DownloadManager::class.java)
        val request = shadowOf(dm).getRequest(id)
        val shadow = shadowOf(request)
        val changed = Uri.parse("content://downloads/my_downloads")
        fun publish(status: Int) {
            shadow.status = status
            app.contentResolver.notifyChange(changed, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val bytes = OkHttpClient().newCall(Request.Builder().url(shadow.uri.toString()).build()).execute().use {
            if (it.isSuccessful) it.body!!.bytes() else null
        }
        if (bytes == null) {
            publish(DownloadManager.STATUS_FAILED)
            return false
        }
        val file = File(shadow.destination.path!!).apply { parentFile?.mkdirs(); writeBytes(ByteArray(0)) }
        shadow.totalSize = bytes.size.toLong()
        for (i in 1..steps) {
            val end = bytes.size * i / steps
            file.appendBytes(bytes.copyOfRange(bytes.size * (i - 1) / steps, end))
            shadow.bytesSoFar = end.toLong()
            publish(if (i < steps) DownloadManager.STATUS_RUNNING else DownloadManager.STATUS_SUCCESSFUL)
            onStep()
        }
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    fun downloads(): Int = shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount
    fun lastDownload(): Long = app.getSystemService(DownloadManager::class.java).query(DownloadManager.Query())
        .use { var id = 0L; while (it.moveToNext()) id = it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)); id }
    fun downloadUri(id: Long = lastDownload()): Uri = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id)).uri
}
