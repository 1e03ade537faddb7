/*
 * Tests the shell activity that Weskit.open returns: its start route and its three tabs. It also
 * tests the offline dialog, which a retry dismisses only after goOnline has validated the network.
 * Finally it checks each tab and each My-menu route by its route string and a text it shows, and
 * each menu page must hide the home label and return to My on Back.
 */
package com.welvovel.weskit

import com.welvovel.weskit.ui.main.FalseMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shell (FalseMainActivity, ComposeApp, AppState, NavManager), opened from the launcher in review. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @Test
    fun launcherInReviewOpensTheShellWithItsThreeTabs() {
        val a = Weskit.open("13810010101")
        assertTrue(a is FalseMainActivity)
        assertEquals("嗨钱包", Weskit.route(a))
        assertTrue(Weskit.texts().containsAll(listOf("嗨钱包", "计算", "我的")))
        assertFalse("使用本app需要接入网络" in Weskit.texts())
    }

    @Test
    fun offlineDialogStaysUntilRetryFindsTheNetwork() {
        val a = Weskit.open("13810010102", online = false)
        assertTrue(Weskit.texts().containsAll(listOf("使用本app需要接入网络", "请检查网络")))
        Weskit.click("重试")
        // A retry while still offline must leave the dialog in place after 300 ms.
        Weskit.run(a, 300)
        assertTrue("使用本app需要接入网络" in Weskit.texts())
        Weskit.goOnline()
        Weskit.click("重试")
        Weskit.run(a) { "使用本app需要接入网络" !in Weskit.texts() }
        assertFalse("使用本app需要接入网络" in Weskit.texts())
    }

    @Test
    fun everyRouteOpensAndBackReturns() {
        var a: android.app.Activity = Weskit.open("13810010103")
        // the tabs
        for ((tab, text) in listOf("计算" to "贷款钱包计算器", "我的" to "消息中心", "嗨钱包" to "嗨钱包推荐")) {
            // nth = -1 taps the last node that carries the label.
            Weskit.click(tab, nth = -1)
            a = Weskit.await(a, text)
            assertEquals(tab, Weskit.route(a))
        }
        // the My page's menu and settings; the bottom bar shows only on the tabs
        Weskit.click("我的", nth = -1)
        a = Weskit.await(a, "消息中心")
        for ((item, route, text) in listOf(
            Triple("消息中心", "消息", "消息"),
            Triple("帮助", "帮助中心", "帮助中心"),
            Triple("意见反馈", "意见反馈?phone={phone}", "联系人姓名"),
            Triple("关于我们", "关于我们", "当前版本"),
            Triple("隐私协议", "Web?url={url}&title={title}", "协议"),
            Triple("设置", "设置", "退出登录"),
        )) {
            Weskit.click(item)
            a = Weskit.await(a, text)
            assertEquals(route, Weskit.route(a))
            // The home label being absent shows that the bottom bar is hidden on menu pages; item
            // serves as the failure message.
            assertFalse(item, "嗨钱包" in Weskit.texts())
            Weskit.back(a)
            a = Weskit.await(a, "消息中心")
            assertEquals("我的", Weskit.route(a))
        }
    }
}
