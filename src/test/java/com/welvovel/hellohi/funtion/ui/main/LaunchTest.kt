/*
 * Drives the app from its launcher through AppDriver and checks where each launch lands. The first
 * test starts with no stored agreement and waits for the agreement dialog. It follows the dialog's
 * second link, then accepts. It expects the main screen, the stored agreement flag and a review
 * flag of "0". The second test signs a user in and turns on review mode at the server, then
 * expects the launcher to hand over to the review screen.
 */
package com.welvovel.hellohi.funtion.ui.main

import android.app.Activity
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.network.interceptor.CheckReviewInterceptor
import com.welvovel.hellohi.funtion.ui.login.HandlerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher, the first-run agreement and the way into the app. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * Finds the launcher's agreement dialog by its fragment tag. It gives null when the activity
     * is not a FragmentActivity or the dialog has not been added yet, so the launch predicate can
     * poll it before the dialog exists without throwing.
     */
    private fun agreement(a: Activity) = (a as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("AgreementDialog") as? DialogFragment

    @Test
    fun firstRunAsksForTheAgreementThenOpensTheMainScreen() {
        // Launch runs until the dialog is actually showing, not merely added, so requireView below
        // has a view to return.
        val handler = AppDriver.launch { agreement(it)?.dialog?.isShowing == true }
        assertTrue(handler is HandlerActivity)
        val dialog = agreement(handler)!!.requireView() // the launcher's own dialog
        assertTrue(AppDriver.visibleTexts(dialog).containsAll(listOf("同意并继续", "不同意")))
        // the links carry the URLs /agreement/getRegist answered
        val links = dialog.findViewById<TextView>(R.id.dialog_agreement_bottom)
        val spans = (links.text as android.text.Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        MainUi.wait(handler, 600)
        // Index 1 is the second clickable span, the one expected to carry the privacy URL.
        // Clicking it starts an activity that Robolectric records instead of running, so the
        // started intent is read back on the next line.
        spans[1].onClick(links)
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://h5.example.com/agreement/privacy.html", web.getStringExtra("url"))

        // MainUi.click walks up from the matched text to the nearest parent with a click listener.
        // The app then runs until the main screen takes over from the launcher.
        MainUi.click(MainUi.views(dialog).first { it is TextView && it.text.toString() == "同意并继续" })
        val main = AppDriver.runUntil(handler, { it is MainActivity })
        assertTrue(main is MainActivity)
        // Accepting stores the string "1" under agreement in the default MMKV store. Outside
        // review, the interceptor's static flag holds "0".
        assertEquals("1", MMKV.defaultMMKV().decodeString("agreement"))
        assertEquals("0", CheckReviewInterceptor.inReview)
    }

    @Test
    fun anAgreedUserGoesStraightInAndToTheReviewFaceWhileInReview() {
        // the review face serves a signed-in user (its pages load the user), so sign in first
        AppDriver.signIn("13810000401")
        // Review mode is server state that later tests share, so the finally block turns it off
        // even when an assertion fails.
        AppDriver.server.setInReview("1")
        try {
            val top = AppDriver.launch { it !is HandlerActivity }
            // Runs until the top activity is anything other than the launcher. The class is then
            // checked by its simple name because it is not imported here.
            assertEquals("FalseMainActivity", top.javaClass.simpleName)
            assertEquals("1", CheckReviewInterceptor.inReview)
        } finally {
            AppDriver.server.setInReview("0")
        }
    }
}
