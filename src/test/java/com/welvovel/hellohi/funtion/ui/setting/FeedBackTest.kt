/*
 * Drives the feedback page for a signed-in caller through its checks in order: empty name, a
 * ten-digit phone, content that is too short, content the server refuses, and finally a valid
 * submission that finishes the page. The local submit helper fills all three fields, taps submit
 * and runs the page until a toast appears, then returns the toast's text.
 */
package com.welvovel.hellohi.funtion.ui.setting

import android.widget.EditText
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Feedback, with each of its checks. */
@RunWith(RobolectricTestRunner::class)
class FeedBackTest {
    @Test
    fun feedbackChecksNamePhoneAndContentThenSubmits() {
        val tel = "13810000941"
        val page = SettingKit.openSignedIn(tel, FeedBackActivity::class.java, "PHONE_NUMBER" to tel)
        val name = page.findViewById<EditText>(R.id.feedback_name)
        val phone = page.findViewById<EditText>(R.id.feedback_phone)
        val content = page.findViewById<EditText>(R.id.feedback_edit_content)
        assertEquals(tel, phone.text.toString()) // the caller's phone number is filled in
        fun submit(n: String, p: String, c: String): String? {
            name.setText(n); phone.setText(p); content.setText(c)
            // Clears the last toast so the wait below ends only on this submission's answer.
            ShadowToast.reset()
            SettingKit.tap(page.findViewById(R.id.feedback_bottom_text))
            AppDriver.runUntil(page, { SettingKit.toast() != null })
            return SettingKit.toast()
        }
        assertEquals("请输入姓名", submit("", tel, "页面很好用"))
        assertEquals("请输入11位手机号", submit("张三", "1381000094", "页面很好用"))
        assertEquals("内容至少不低于5个字", submit("张三", tel, "很好用"))
        // the server's own rule (5 characters once trimmed) comes back as its message, and the page stays
        assertEquals("反馈内容不能少于5个字", submit("张三", tel, "   好用 "))
        // A refused submission must leave the page open.
        assertFalse(page.isFinishing)
        assertEquals("提交成功", submit("张三", tel, "页面很好用"))
        // The page finishes after the success toast, so the test runs it again until that happens.
        AppDriver.runUntil(page, { it.isFinishing })
        assertTrue(page.isFinishing)
    }
}
