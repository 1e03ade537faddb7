/*
 * Reaches feedback from the My tab and submits over and over, reading the toast each time. This
 * checks that a name, an 11-digit phone and content of at least five characters are required, in
 * that order. A valid form then returns to My with a success toast. The second test opens the
 * route directly and checks that no literal "null" is shown.
 */
package com.welvovel.weskit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Feedback: the phone comes filled in from My; name, phone and content are checked in turn; /hzydc/feedback/save. */
@RunWith(RobolectricTestRunner::class)
class FeedbackPageTest {
    @Test
    fun checksNamePhoneAndContentThenSubmits() {
        var a: android.app.Activity = Weskit.open("13810010901")
        Weskit.click("我的", nth = -1)
        a = Weskit.await(a, "138****0901")
        Weskit.click("意见反馈")
        a = Weskit.await(a, "联系人姓名")
        assertTrue("13810010901" in Weskit.texts())
        fun submit(): String? { Weskit.click("提交"); a = Weskit.run(a, 300); return Weskit.lastToast() }
        assertEquals("请输入姓名", submit())
        Weskit.type("联系人姓名", "张三")
        Weskit.type("联系人电话", "1381001090")
        assertEquals("请输入11位手机号", submit())
        Weskit.type("联系人电话", "13810010901")
        Weskit.type("反馈内容", "太慢了")
        assertEquals("内容至少不低于5个字", submit())
        Weskit.type("反馈内容", "计算器很好用")
        Weskit.click("提交")
        // Success navigates away, so the run waits on the route rather than on a text.
        a = Weskit.run(a) { Weskit.route(a) == "我的" }
        assertEquals("提交成功", Weskit.lastToast())
        assertEquals("我的", Weskit.route(a))
    }

    @Test
    fun thePhoneIsEmptyNotNullWithoutOne() {
        Weskit.go(Weskit.open("13810010902"), "意见反馈", "联系人电话")
        assertTrue("null" !in Weskit.texts())
    }
}
