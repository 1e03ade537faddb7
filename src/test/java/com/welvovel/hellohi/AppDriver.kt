package com.welvovel.hellohi

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.stub.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import com.tencent.mmkv.MMKV
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import java.lang.reflect.Proxy

/**
 * Plays the host for tests and for the start command: the stand-in backend, the manifest's providers
 * (Robolectric creates none), the launcher as Android starts it, and the activities the app asks for.
 */
object AppDriver {
    private val started: BackendServer by lazy { BackendServer.start(Integer.getInteger("stub.port", 0)) }

    /**
     * The stand-in backend, one per sandbox; each use points the app at it again, since a test class
     * with another configuration runs in another sandbox with a server of its own.
     */
    val server: BackendServer
        get() = started.also { System.setProperty("app.baseUrl", it.baseUrl()); endEarlierApp() }

    /**
     * An earlier test's app would run on (its calls in flight answering into this test's app, a 401 restarting
     * its launcher); Android ends it with its process, so the activities this host started for it are closed,
     * which cancels their calls.
     */
    private fun endEarlierApp() {
        val app = RuntimeEnvironment.getApplication()
        running.filter { it.get().application !== app }.forEach { runCatching { it.close() } }
        running.removeAll { it.get().application !== app }
    }

    /** No condition: the app is run for [IDLE_MILLIS]. */
    private val never: (Activity) -> Boolean = { false }
    private const val IDLE_MILLIS = 5000L

    /** Starts the app from its launcher; returns the activity on top once [settled] holds. */
    fun launch(settled: (Activity) -> Boolean = never): Activity {
        server
        val app = RuntimeEnvironment.getApplication()
        // Android creates every provider of the manifest at start (androidx.startup's, utilcode's, ...)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, settled)
    }

    /** Starts [intent]'s activity, then runs the app until [settled] holds for the top activity. */
    fun start(intent: Intent, settled: (Activity) -> Boolean = never): Activity {
        server
        return runUntil(open(intent), settled)
    }

    /** The activities this host started, oldest first. */
    private val running = mutableListOf<ActivityController<out Activity>>()

    /**
     * Opens [intent]'s activity as Android does: a singleTask one that is running gets the intent
     * (onNewIntent) and the activities above it close; any other is created.
     */
    private fun open(intent: Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        endEarlierApp()
        running.removeAll { it.get().isFinishing }
        val singleTask = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
        val task = running.lastOrNull { singleTask && it.get().javaClass.name == intent.component!!.className }
        if (task != null) {
            running.subList(running.indexOf(task) + 1, running.size).onEach { it.get().finish() }.clear()
            return task.newIntent(intent).get()
        }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().also { running += it }.get()
    }

    /**
     * Runs the main looper while the app's calls go to the server, starting each activity it opens,
     * until [settled] holds (20 s at most, for loaded machines) or, with no condition, for 5 s.
     */
    fun runUntil(from: Activity, settled: (Activity) -> Boolean = never, millis: Long = if (settled === never) IDLE_MILLIS else 20000): Activity {
        var top = from
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null && next.component != null) {
                top = open(next)
                continue
            }
            if (settled(top)) break
            Thread.sleep(20)
        }
        return top
    }

    /**
     * Test set-up for screens behind sign-in: signs [tel] in at the server, as the sign-in screen
     * would, and stores the session where the app keeps it, with the agreement already accepted.
     */
    fun signIn(tel: String = "13812345678"): String {
        val http = OkHttpClient()
        fun call(request: Request) = http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
        call(Request.Builder().url(server.baseUrl() + "login/sendcode/" + tel).build())
        val body = JSONObject(mapOf("tel" to tel, "code" to server.lastCode(tel), "channelId" to "")).toString()
        val login = call(Request.Builder().url(server.baseUrl() + "login/login")
            .post(body.toRequestBody("application/json".toMediaType())).build())
        val token = login.getJSONObject("data").getString("token")
        MMKV.defaultMMKV().run {
            encode("token", token)
            encode("tel", tel)
            encode("agreement", "1")
        }
        return token
    }

    /** Writes a PNG of what [activity] shows, a dialog over it included. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The texts a person sees on [activity]'s screen, a dialog shown over it included. */
    fun screenTexts(activity: Activity): List<String> =
        visibleTexts(activity.window.decorView) +
            (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::visibleTexts) ?: emptyList())

    /** The texts a person sees in [view] and below it. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Retrofit behind [repository]'s ApiService (DataModule's, running on the app's OkHttp client). */
    fun retrofit(repository: ApiRepository): Retrofit {
        val service = ApiRepository::class.java.getDeclaredField("apiService").apply { isAccessible = true }.get(repository)
        val handler = Proxy.getInvocationHandler(service)
        return handler.javaClass.declaredFields.single { it.type == Retrofit::class.java }.apply { isAccessible = true }.get(handler) as Retrofit
    }
}
