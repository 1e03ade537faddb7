package com.welvovel.hellohi.funtion.ui.member

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.ui.main.MainViewModel
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** Set-up and driving for the membership and credit tests (test code only). */
object Steps {
    val server get() = AppDriver.server
    val app: Application get() = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()

    private fun call(path: String, token: String? = null, body: Map<String, Any?>? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path)
        token?.let { request.header("token", it) }
        body?.let { request.post(JSONObject(it).toString().toRequestBody("application/json".toMediaType())) }
        return http.newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /**
     * The app started as Android starts it (every provider of the manifest, as AppDriver.launch does) and a
     * signed-in user (returns the token); the steps below leave the server as their screens would.
     */
    fun user(tel: String, realName: Boolean = false, card: Boolean = false, capital: Boolean = false): String =
        AppDriver.signIn(tel).also {
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
                Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            }
            if (realName) realName(it)
            if (card) card(it, tel)
            if (capital) capital(it)
        }

    fun realName(token: String) = call("hzydc/userverify/save", token, mapOf("name" to "张三", "idNo" to "110101199003071234"))
    fun card(token: String, tel: String) {
        call("login/sendcode/$tel")
        call("hzydc/bank/bind", token, mapOf("bankHolder" to "张三", "bankName" to "工商银行", "bankNo" to "6222020200112233445",
            "bankTel" to tel, "code" to server.lastCode(tel)))
    }
    fun capital(token: String) = call("hzydc/loan/save", token, mapOf("name" to "张三", "idNo" to "110101199003071234"))

    /** Orders goods at the server and marks the order paid, as the payment provider's callback would. */
    fun paid(token: String, tel: String, goodsId: Int, rightsIds: String = "0") {
        call("ryj/order/buy", token, mapOf("goodsId" to goodsId, "payWay" to 2, "rightsIds" to rightsIds))
        server.markOrderPaid(server.orderNos(tel).last())
    }

    /** Starts [intent]'s screen and loads the viewer as the main screen does on start (MainViewModel.loadData). */
    fun open(intent: Intent): Activity = AppDriver.start(intent).also { reloadViewer(it) }

    fun reloadViewer(activity: Activity, loaded: (ViewerInfo) -> Boolean = { it.customer != null }) {
        val vm = ViewModelProvider(activity as ComponentActivity)[MainViewModel::class.java]
        vm.loadData()
        waitFor { loaded(vm.viewerInfo.value) }
    }

    /** Runs the app (its clock moving with real time, network threads answering) until [done] or [max] ms. */
    fun waitFor(max: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + max
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** A user's tap: past the app's click debounce, then a click. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tapItem(list: RecyclerView, position: Int, childId: Int = View.NO_ID) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        tap(if (childId == View.NO_ID) item else item.findViewById(childId))
    }

    fun dialog(activity: Activity, tag: String): DialogFragment? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.isAdded }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()
    fun texts(view: View): List<String> = AppDriver.visibleTexts(view)
    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { firstText(it) } ?: ShadowToast.getTextOfLatestToast()
    private fun firstText(v: View): String? = if (v is TextView) v.text.toString()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstText(g.getChildAt(it)) } }
    /** The screen the app asked for last, not started. */
    fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className
}

/**
 * Test code only: Alipay's cashier when the user does pay. It stands in for the provider's callback
 * (marks the order paid at the server) and answers paid (9000) once [pays] is set; unpaid (6001) before.
 */
@Implements(PayTask::class)
class PayingCashier {
    companion object { @Volatile var pays = false }

    @Implementation
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> {
        if (!pays) return mapOf("resultStatus" to "6001", "memo" to "用户中途取消")
        AppDriver.server.markOrderPaid(orderInfo.substringAfter("order_no=").substringBefore("&"))
        return mapOf("resultStatus" to "9000", "memo" to "")
    }
}
