/*
 * Covers how a session ends. A logout called on the server makes the app's next call fail, and
 * AuthInterceptor then removes token and tel from MMKV and starts HandlerActivity, so the app
 * comes back signed out. The tests call logout directly with the token from AppDriver.signIn, then
 * check MMKV, the started intents and which main tab is visible. One test builds its own
 * OkHttpClient with AuthInterceptor to see the headers it adds and to feed it a canned reply with
 * code -1.
 */
package com.welvovel.hellohi.funtion.ui.login

import android.view.ViewGroup
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.AppDriver.server
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.network.interceptor.AuthInterceptor
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import com.welvovel.hellohi.funtion.ui.main.my.MyFragment
import com.welvovel.hellohi.funtion.ui.setting.SettingActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The session's expiry (AuthInterceptor) and signing out from the settings. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val kv get() = MMKV.defaultMMKV()
    /**
     * A plain client without the app's interceptors, so the server's reply comes back unchanged
     * and no app state is touched.
     */
    private fun call(path: String, token: String) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).header("token", token).build()).execute().use { it.body!!.string() }

    @Test
    fun anExpiredSessionIsClearedAndTheAppComesUpSignedOut() {
        val token = AppDriver.signIn("13810000521")
        call("login/logout", token) // the server ends the session: the app's next call gets 401
        // signed in at start, the app's first call is answered 401: it ends signed out, launched anew
        val top = AppDriver.launch(::signedOut)
        assertTrue(signedOut(top))
        assertNull(kv.decodeString("token"))
        assertNull(kv.decodeString("tel"))
    }

    @Test
    fun everyCallCarriesTheHeadersAnd401OrMinus1EndsTheSession() {
        AppDriver.launch(::signedOut)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A token the server does not know, so the request below is answered 401.
        kv.encode("token", "stale"); kv.encode("tel", "13810000522")
        var sent: Request? = null
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor())
            .addNetworkInterceptor { sent = it.request(); it.proceed(it.request()) }.build()
        client.newCall(Request.Builder().url(server.baseUrl() + "hzydc/user/info").build()).execute().close()
        with(sent!!) {
            assertEquals("stale", header("token"))
            assertEquals("12", header("platCode"))
            assertTrue(header("appVersion") != null && header("device")!!.contains(":"))
        }
        // the server answered 401
        assertNull(kv.decodeString("token") ?: kv.decodeString("tel"))
        // nextStartedActivity takes the intent off the queue, so the check after the -1 reply sees
        // only the intent that reply caused.
        assertEquals(HandlerActivity::class.java.name, app.nextStartedActivity.component!!.className)

        // an answer with code -1 does the same
        kv.encode("token", "t"); kv.encode("tel", "13810000522")
        // This interceptor answers without any network call. Because it is added after
        // AuthInterceptor, it sits inside it, and its reply is what AuthInterceptor reads.
        OkHttpClient.Builder().addInterceptor(AuthInterceptor()).addInterceptor {
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":-1,"message":"未登录"}""".toResponseBody()).build()
        }.build().newCall(Request.Builder().url(server.baseUrl() + "hzydc/user/info").build()).execute().close()
        assertNull(kv.decodeString("token") ?: kv.decodeString("tel"))
        assertEquals(HandlerActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun aSessionEndedOnTheMainScreenBringsThatSameScreenBackSignedOut() {
        val token = AppDriver.signIn("13810000524")
        val main = AppDriver.launch(::signedIn)
        call("login/logout", token)
        main.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() // Home's calls are answered 401
        // the launcher starts the main screen again: the running one (singleTask) takes the intent
        assertSame(main, AppDriver.runUntil(main, { it === main && signedOut(it) }))
        assertTrue(signedOut(main))
    }

    @Test
    fun signingOutInTheSettingsLeadsBackToTheSignedOutTabs() {
        val token = AppDriver.signIn("13810000523")
        val main = AppDriver.launch(::signedIn) as MainActivity
        // Child 2 of the bottom bar leads to the My page, as the wait on MyFragment below
        // confirms.
        tap(main.findViewById<ViewGroup>(R.id.bottomBarLayout).getChildAt(2))
        AppDriver.runUntil(main, { main.shows(MyFragment::class.java) })
        main.tap(R.id.setting_image)
        val setting = AppDriver.runUntil(main, { it is SettingActivity })
        setting.tap(R.id.setting_quit)
        AppDriver.runUntil(main, { setting.isFinishing && main.shows(MyFragment::class.java) })
        // back on the page it left, now among the signed-out tabs: the first one is Tourists again
        tap(main.findViewById<ViewGroup>(R.id.bottomBarLayout).getChildAt(0))
        AppDriver.runUntil(main, ::signedOut)
        assertTrue(setting.isFinishing && signedOut(main))
        assertNull(kv.decodeString("token") ?: kv.decodeString("tel"))
        // The token the app held is refused afterwards, so signing out also ended the session on
        // the server, not only in MMKV.
        assertTrue(call("hzydc/user/info", token).contains("\"code\":401"))
    }
}
