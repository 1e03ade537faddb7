package com.welvovel.weskit

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My page: the signed-in user from /hzydc/user/info (masked phone, avatar) and the menu. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @Test
    fun showsTheUserFromTheServerAndTheMenu() {
        val a = Weskit.open("13810010501")
        Weskit.click("我的", nth = -1)
        Weskit.await(a, "138****0501")
        assertTrue(Weskit.texts().containsAll(listOf("138****0501", "头像", "设置", "消息中心", "帮助", "隐私协议", "意见反馈", "关于我们")))
    }
}
