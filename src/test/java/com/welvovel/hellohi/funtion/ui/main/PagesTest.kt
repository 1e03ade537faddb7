/*
 * Checks the three pages under the main screen with MainUi helpers that launch, tap and read back
 * what the app asks Android to open. The tourist page is checked for its fixed texts and for a
 * withdraw button that leads to login. The shop test reads the WebView's loaded URL from its
 * shadow, feeds links straight to its WebViewClient to see which schemes stay inside, then builds
 * a history to test Back. The two Me tests compare the visible entries and their target screens
 * signed out and signed in, and follow the unread badge on the progress entry.
 */
package com.welvovel.hellohi.funtion.ui.main

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.main.MainUi.back
import com.welvovel.hellohi.funtion.ui.main.MainUi.byId
import com.welvovel.hellohi.funtion.ui.main.MainUi.launchMain
import com.welvovel.hellohi.funtion.ui.main.MainUi.opens
import com.welvovel.hellohi.funtion.ui.main.MainUi.page
import com.welvovel.hellohi.funtion.ui.main.MainUi.shows
import com.welvovel.hellohi.funtion.ui.main.MainUi.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Tourists, Shop and Me pages. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @Test
    fun touristsShowTheBrandAndFiguresAndWithdrawAsksForSignIn() {
        val a = launchMain()
        // Each assertion passes the text as its message, so a failure names the missing text. The
        // texts with a line break must match a TextView whose text holds that break.
        listOf("星河贷 | 专业金融居间服务", "500万+\n已服务用户", "500多家\n金融合作机构", "220个\n服务覆盖城市").forEach { assertTrue(it, shows(a, it)) }
        assertTrue(byId<android.widget.TextView>(a, R.id.loanLabel).text.contains("借款一步到位"))
        // opens taps the view and returns the simple class name of the activity the app asked to
        // start, without running it.
        assertEquals("LoginActivity", opens(a, "立即提现"))
    }

    @Test
    fun shopLoadsTheServersUrlSendsOtherSchemesOutAndBackWalksItsHistory() {
        val a = tap(launchMain(), "商城") { page(it) == "ShopFragment" }
        val web = byId<WebView>(a, R.id.webView_webView)
        // Waits until the WebView shadow records a load, since the URL comes from the server after
        // the page starts.
        MainUi.wait(a, 300) { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://mall.example.com/?from=hellohi", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // link builds a minimal main-frame GET request with a gesture and asks the page's client
        // whether it takes over the URL. True means the client handled the URL itself instead of
        // letting the WebView load it.
        fun link(url: String) = client.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // An https link inside the shop returns false, so the WebView loads it itself.
        assertFalse(link("https://mall.example.com/item/1"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A custom scheme returns true and is started as an activity carrying the link as its
        // data.
        assertTrue(link("weixin://dl/business"))
        assertEquals("weixin://dl/business", app.nextStartedActivity.dataString)
        app.checkActivities(true) // no app on this device takes the link
        // With activity checking on, an unresolvable start throws ActivityNotFoundException, and
        // the client answers with a toast instead.
        assertTrue(link("alipays://platformapi/startapp"))
        assertEquals("未安装三方App", MainUi.toast())

        // the user follows a link in the shop: Back returns to the shop's first page, then asks before leaving
        shadowOf(web).pushEntryToHistory("https://mall.example.com/?from=hellohi")
        shadowOf(web).pushEntryToHistory("https://mall.example.com/item/1")
        back(a)
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals("https://mall.example.com/?from=hellohi", web.originalUrl)
        back(a)
        // The count staying at 1 shows that the second Back skipped the WebView and took the main
        // screen's double-press path.
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals("再按一次退出", MainUi.toast())
    }

    @Test
    fun meSignedOutAsksForSignInOnItsGatedEntriesAndOpensTheOpenOnes() {
        val a = tap(launchMain(), "我的") { page(it) == "MyFragment" }
        assertTrue(shows(a, "登录/注册"))
        // Signed out, the gated entries are hidden, while the entries checked below stay visible.
        assertFalse(shows(a, "实名认证") || shows(a, "借款进度") || shows(a, "银行卡管理") || shows(a, "我的服务"))
        // Each entry text is passed as the message, so a failure names the entry that opened
        // something else.
        listOf("登录/注册", "我的订单", "全部订单", "意见反馈").forEach { assertEquals(it, "LoginActivity", opens(a, it)) }
        // The settings and customer service icons have no text, so they are found by id; signed
        // out, both lead to login.
        listOf(R.id.setting_image, R.id.customer_service_image).forEach { assertEquals("LoginActivity", opens(a, a.findViewById<View>(it))) }
        assertEquals("AboutUsActivity", opens(a, "关于我们"))
        assertEquals("HelpCenterActivity", opens(a, "帮助中心"))
    }

    @Test
    fun meSignedInShowsTheCardAndEntriesAndTheUnreadBadgeUntilProgressIsOpened() {
        val tel = "13810004131"
        var a = tap(launchMain(tel), "我的") { page(it) == "MyFragment" }
        listOf("138****4131", "立即开通", "未认证", "我的服务").forEach { assertTrue(it, shows(a, it)) }
        // The help centre entry is shown only when signed out.
        assertFalse(shows(a, "帮助中心"))
        mapOf("全部订单" to "MyOrderActivity", "意见反馈" to "FeedBackActivity", "实名认证" to "RealNameActivity", "银行卡管理" to "BankCardManagerActivity",
            "立即开通" to "MemberActivity", "会员权益" to "MemberActivity", "信用检测" to "CreditIncreaseActivity",
            "用户协议" to "AgreementActivity", "关于我们" to "AboutUsActivity").forEach { (entry, screen) -> assertEquals(entry, screen, opens(a, entry)) }
        assertEquals("SettingActivity", opens(a, a.findViewById<View>(R.id.setting_image)))
        assertEquals("CustomerServiceActivity", opens(a, a.findViewById<View>(R.id.customer_service_image)))

        val badge = a.findViewById<View>(R.id.badge)
        assertFalse(badge.isShown)
        MainUi.api("hzydc/goodsonline/accessGoodsOnline/1?buryType=") // a product visited: the server marks progress unread
        // pull waits for any load under way to end before refreshing. It then runs until the
        // refresh has closed and the badge is shown.
        a = MainUi.pull(a) { badge.isShown }
        assertTrue(badge.isShown)
        assertEquals("LoanProgressActivity", opens(a, "借款进度"))
        // Opening progress is expected to clear the mark at the server, and the wait lets the page
        // hide the badge; the server call below confirms the read state.
        MainUi.wait(a, 500) { !badge.isShown }
        assertFalse(badge.isShown)
        assertEquals(1, MainUi.api("hzydc/user/getRedDotStatus").getJSONObject("data").getInt("status")) // read
    }
}
