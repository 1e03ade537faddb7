package com.welvovel.hellohi.funtion.ui.loan

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.funtion.ui.login.HandlerActivity
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test set-up and gestures shared by the loan screen tests. */
object LoanTestKit {
    val app get() = RuntimeEnvironment.getApplication()

    /** Calls the stand-in server as [token]'s user (set-up only: what other screens would have done). */
    fun call(token: String, path: String, body: Map<String, Any?>? = null): JSONObject {
        val rq = Request.Builder().url(AppDriver.server.baseUrl() + path).header("token", token)
        body?.let { rq.post(JSONObject(it).toString().toRequestBody("application/json".toMediaType())) }
        return OkHttpClient().newCall(rq.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Real name, bank card, customer data ("capital") and membership, as the other screens set them. */
    fun realName(token: String, name: String = "张三") =
        call(token, "hzydc/userverify/save", mapOf("name" to name, "idNo" to "11010119900307001X"))
    fun bindCard(token: String, tel: String, name: String = "张三") {
        call(token, "login/sendcode/$tel")
        call(token, "hzydc/bank/bind", mapOf("bankHolder" to name, "bankName" to "招商银行", "bankNo" to "6225880000000001",
            "bankTel" to tel, "code" to AppDriver.server.lastCode(tel)))
    }
    fun capital(token: String) = call(token, "hzydc/loan/save", mapOf("loanAmount" to "5"))
    fun becomeVip(token: String, tel: String) {
        call(token, "ryj/order/buy", mapOf("goodsId" to "1", "payWay" to "1"))
        AppDriver.server.orderNos(tel).forEach(AppDriver.server::markOrderPaid)
    }

    private var providers = false

    /** Starts the app from its launcher, which loads who is signed in, and stops when it opens the main screen. */
    fun startApp() {
        if (!providers) {
            // as AppDriver.launch: Android creates every provider of the manifest at start
            providers = true
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
                Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            }
        }
        Robolectric.buildActivity(HandlerActivity::class.java).setup()
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name) break
            Thread.sleep(20)
        }
        shadowOf(app).nextStartedActivity
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets time pass on the main looper (debounced taps, animations, delays). */
    fun pass(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun tap(view: View) { pass(); view.performClick() }

    fun tapRow(list: RecyclerView, position: Int) {
        pass()
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The activity the app asked for last, without starting it. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Runs the app (time passing too) until it asks for an activity, which is not started. */
    fun awaitStarted(): Intent {
        var started: Intent? = null
        await("an activity to start") { nextStarted()?.also { started = it } != null }
        return started!!
    }

    /** Runs the app (time passing too) until [done] holds (20 s at most, for loaded machines); the activities it asks for stay unstarted. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            pass(20)
            Thread.sleep(20)
        }
    }

    fun texts(a: Activity) = AppDriver.screenTexts(a)
}
