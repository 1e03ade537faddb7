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

/** Jobs 3-5: the Tourists, Shop and Me pages. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @Test
    fun touristsShowTheBrandAndFiguresAndWithdrawAsksForSignIn() {
        val a = launchMain()
        listOf("星河贷 | 专业金融居间服务", "500万+\n已服务用户", "500多家\n金融合作机构", "220个\n服务覆盖城市").forEach { assertTrue(it, shows(a, it)) }
        assertTrue(byId<android.widget.TextView>(a, R.id.loanLabel).text.contains("借款一步到位"))
        assertEquals("LoginActivity", opens(a, "立即提现"))
    }

    @Test
    fun meSignedOutAsksForSignInOnItsGatedEntriesAndOpensTheOpenOnes() {
        val a = tap(launchMain(), "我的") { page(it) == "MyFragment" }
        assertTrue(shows(a, "登录/注册"))
        assertFalse(shows(a, "实名认证") || shows(a, "借款进度") || shows(a, "我的服务"))
        listOf("登录/注册", "我的订单", "全部订单", "意见反馈").forEach { assertEquals(it, "LoginActivity", opens(a, it)) }
        listOf(R.id.setting_image, R.id.customer_service_image).forEach { assertEquals("LoginActivity", opens(a, a.findViewById<View>(it))) }
        assertEquals("AboutUsActivity", opens(a, "关于我们"))
        assertEquals("HelpCenterActivity", opens(a, "帮助中心"))
    }

}
