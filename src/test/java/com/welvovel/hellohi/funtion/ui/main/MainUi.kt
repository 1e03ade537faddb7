package com.welvovel.hellohi.funtion.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.funtion.data.enums.UiState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A person's hands on the running app: look, tap, wait; and the server calls that set a user up. */
object MainUi {
    private val app get() = RuntimeEnvironment.getApplication()

    /** App time passes (the host's clock stands still between events), then the app runs until [settled] (or a second). */
    fun wait(a: Activity, ms: Long, settled: ((Activity) -> Boolean)? = null): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        return AppDriver.runUntil(a, settled ?: { false }, if (settled == null) 1000 else 20000)
    }

    /** Runs the app with its clock moving on a frame at a time until [settled] holds (or 20 s pass). */
    fun frames(a: Activity, settled: (Activity) -> Boolean): Activity =
        AppDriver.runUntil(a, { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); settled(it) }, 20000)

    /** The text of the last toast (the app's toasts carry their own view). */
    fun toast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.let { t ->
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast() ?: t.view?.let { v -> views(v).filterIsInstance<TextView>().firstOrNull()?.text?.toString() }
    }

    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The dialog over [a], the page the main screen shows, then the whole window. */
    private fun roots(a: Activity) = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
        (a as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { it !is androidx.fragment.app.DialogFragment && it.isResumed }?.view,
        a.window.decorView)

    /** The shown view with exactly [text], a dialog over [a] first. */
    fun find(a: Activity, text: String): View = roots(a).flatMap(::views).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
        ?: error("no '$text' on ${a.javaClass.simpleName}: ${AppDriver.screenTexts(a)}")

    fun <T : View> byId(a: Activity, id: Int): T = roots(a).firstNotNullOf { it.findViewById<T>(id) }

    fun shows(a: Activity, text: String) = text in AppDriver.screenTexts(a)

    /** A person looks for a moment, then taps [view] (or the clickable part it sits in). */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }!!.performClick()
    }

    fun tap(a: Activity, text: String, settled: (Activity) -> Boolean = { true }): Activity {
        click(find(a, text))
        return AppDriver.runUntil(a, settled)
    }

    /** Taps [view] and answers the intent the app hands Android (not started here), or null. */
    fun intentOf(view: View): Intent? {
        shadowOf(app).clearNextStartedActivities()
        click(view)
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Taps [view] and answers the screen the app asks Android to open (not started here), or null. */
    fun opens(a: Activity, view: View): String? = intentOf(view)?.let { it.component?.className?.substringAfterLast('.') ?: it.action }

    fun opens(a: Activity, text: String) = opens(a, find(a, text))

    /** Back, as the system delivers it to the activity. */
    fun back(a: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        a.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    /** The class of the page the main screen shows now. */
    fun page(a: Activity): String = (a as FragmentActivity).supportFragmentManager.fragments
        .firstOrNull { it !is androidx.fragment.app.DialogFragment && it.isResumed && it.view?.isShown == true }?.javaClass?.simpleName ?: ""

    /** Starts the app from its launcher with the agreement already accepted, optionally signed in as [tel]; runs it until [settled]. */
    fun launchMain(tel: String? = null, settled: ((Activity) -> Boolean)? = null): Activity {
        AppDriver.server
        if (tel != null) AppDriver.signIn(tel) else MMKV.defaultMMKV().encode("agreement", "1")
        val ready = settled ?: { a -> if (tel == null) page(a) != "" else shows(a, "青橙借") }
        return wait(AppDriver.launch { it is MainActivity }, 500) { it is MainActivity && ready(it) }
    }

    /** Tells [a]'s window it is on screen, as Android's window manager does (Robolectric leaves it GONE, and a Chronometer only runs in a visible window). */
    fun windowShown(a: Activity) {
        val root = View::class.java.getMethod("getViewRootImpl").invoke(a.window.decorView)
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Scrolls the shown list to [position] (the test screen is small), as a finger would. */
    fun scroll(a: Activity, position: Int) {
        roots(a).flatMap(::views).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown }.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Pull to refresh on the current page, as a finger would, once the page's last load has ended (its end closes the refresh layout, a pull under way too); runs the app until the pull's load is shown and [settled] holds. */
    fun pull(a: Activity, settled: (Activity) -> Boolean = { true }): Activity {
        val refresh = roots(a).flatMap(::views).filterIsInstance<com.scwang.smart.refresh.layout.SmartRefreshLayout>().first { it.isShown }
        val main = ViewModelProvider(a as FragmentActivity)[MainViewModel::class.java]
        AppDriver.runUntil(a, { main.stateFlow.value.state != UiState.Loading })
        assertTrue("the pull is taken", refresh.autoRefresh())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        return frames(a) { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None && settled(it) }
    }

    fun api(path: String, body: Map<String, Any>? = null): JSONObject {
        val b = Request.Builder().url(AppDriver.server.baseUrl() + path).header("token", MMKV.defaultMMKV().decodeString("token") ?: "")
        if (body != null) b.post(JSONObject(body).toString().toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(b.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** The user's steps towards a loan, done at the server as their own screens would. */
    fun realName() = api("hzydc/userverify/save", mapOf("name" to "张三", "idNo" to "11010519491231002X"))
    fun bindCard(tel: String) {
        api("login/sendcode/$tel")
        api("hzydc/bank/bind", mapOf("bankHolder" to "张三", "bankName" to "招商银行", "bankNo" to "6225880137706868", "bankTel" to tel, "code" to AppDriver.server.lastCode(tel)))
    }
    fun capital() = api("hzydc/loan/save", mapOf("loanAmount" to "50000"))
    fun buy(goodsId: Int) = api("ryj/order/buy", mapOf("goodsId" to goodsId, "payWay" to 1, "rightsIds" to "0"))
    fun pay(tel: String) = AppDriver.server.markOrderPaid(AppDriver.server.orderNos(tel).last())
}
