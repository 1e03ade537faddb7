/*
 * Opens help and searches the screen texts joined into one string, so each expected line may sit
 * inside a longer text node.
 */
package com.welvovel.weskit

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Help: the FAQ with the support phone and WeChat. */
@RunWith(RobolectricTestRunner::class)
class HelpPageTest {
    @Test
    fun showsTheFaq() {
        Weskit.go(Weskit.open("13810010701"), "帮助中心", "帮助中心")
        val faq = Weskit.texts().joinToString("\n")
        assertTrue(faq, "客服电话：000-5550 0100" in faq && "客服微信：example_support" in faq && "问题：如何修改头像？" in faq)
    }
}
