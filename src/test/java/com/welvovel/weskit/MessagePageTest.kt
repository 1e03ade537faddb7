package com.welvovel.weskit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Messages: the notices of /hzydc/notify/list, newest first, page by page (10 a page) from page 1. */
@RunWith(RobolectricTestRunner::class)
class MessagePageTest {
    @Test
    fun showsTheNoticesPageByPage() {
        var a: android.app.Activity = Weskit.open("13810010601")
        a = Weskit.go(a, "消息", "消息")
        a = Weskit.run(a, layout = true) { "2024-06-20 10:00:00" in Weskit.texts() }
        val texts = Weskit.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("消息", "低息优选专区利率下调", "客服热线服务时间调整为9:00-21:00")))
        assertFalse("没有消息啦" in texts)
        // the oldest notice is the 12th: on page 2
        Weskit.scrollTo(9)
        a = Weskit.run(a, layout = true) { "欢迎使用，完成实名认证即可查看专属额度" in Weskit.texts() }
        Weskit.scrollTo(11)
        a = Weskit.run(a, 300, layout = true)
        assertTrue(Weskit.texts().contains("欢迎使用，完成实名认证即可查看专属额度"))
        assertEquals(1, Weskit.texts().count { it == "欢迎使用，完成实名认证即可查看专属额度" })
    }
}
