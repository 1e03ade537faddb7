package com.welvovel.hellohi.funtion.ui.main

import android.text.style.ClickableSpan
import android.widget.TextView
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.network.interceptor.CheckReviewInterceptor
import com.welvovel.hellohi.funtion.ui.login.HandlerActivity
import com.welvovel.hellohi.funtion.ui.main.MainUi.opens
import com.welvovel.hellohi.funtion.ui.main.MainUi.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 1: the launcher, the first-run agreement and the way into the app. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun firstRunAsksForTheAgreementThenOpensTheMainScreen() {
        val handler = AppDriver.launch { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(handler is HandlerActivity)
        assertTrue(MainUi.shows(handler, "同意并继续") && MainUi.shows(handler, "不同意"))
        // the links carry the URLs /agreement/getRegist answered
        val links = MainUi.byId<TextView>(handler, R.id.dialog_agreement_bottom)
        val spans = (links.text as android.text.Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        MainUi.wait(handler, 600)
        spans[1].onClick(links)
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://h5.example.com/agreement/privacy.html", web.getStringExtra("url"))

        val main = tap(handler, "同意并继续") { it is MainActivity }
        assertTrue(main is MainActivity)
        assertEquals("1", MMKV.defaultMMKV().decodeString("agreement"))
        assertEquals("0", CheckReviewInterceptor.inReview)
    }

    @Test
    fun anAgreedUserGoesStraightInAndToTheReviewFaceWhileInReview() {
        // the review face serves a signed-in user (its pages load the user), so sign in first
        AppDriver.signIn("13810000401")
        AppDriver.server.setInReview("1")
        try {
            val top = AppDriver.launch { it !is HandlerActivity }
            assertEquals("FalseMainActivity", top.javaClass.simpleName)
            assertEquals("1", CheckReviewInterceptor.inReview)
        } finally {
            AppDriver.server.setInReview("0")
        }
    }
}
