/*
 * Drives the agreement line on the sign-in screen. The tick area and the first span both flip the
 * view model's readCheck and the tick's fill colour, and each bracketed link opens a web page
 * whose url and title travel in the launch intent. The open helper reads that intent, lets the web
 * activity start, then presses Back so the next tap lands on sign-in again. The second test sets
 * the server's review flag, which switches both links to other fixed addresses. It resets the flag
 * in finally so later tests start outside review.
 */
package com.welvovel.hellohi.funtion.ui.login

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.AppDriver.server
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tick and the first span toggle the agreement; the two links open the agreements. */
@RunWith(RobolectricTestRunner::class)
class AgreementTest {
    private val agreement = R.id.login_bottom_agreement

    /**
     * Reads the tick's single fill colour from its GradientDrawable. The cast fails if the image
     * holds any other drawable, and color!! fails if no plain colour was set.
     */
    private fun tickColour(login: android.app.Activity) =
        (login.findViewById<ImageView>(R.id.login_bottom_check).drawable as GradientDrawable).color!!.defaultColor

    /** Taps [label] and returns the url and title of the page it opens; Back returns to sign-in. */
    private fun open(login: android.app.Activity, label: String): Pair<String?, String?> {
        login.tapLink(agreement, label)
        // The intent is peeked rather than taken, so runUntil can still start the web activity.
        // Its extras are read after Back from this same object.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        val web = AppDriver.runUntil(login, { it is WebViewActivity })
        web.onBackPressed()
        assertTrue(web.isFinishing)
        return intent.getStringExtra("url") to intent.getStringExtra("pageTitle")
    }

    @Test
    fun tickTogglesAndLinksOpenTheServersAgreements() {
        val login = openLogin()
        assertEquals(0xFFCCCCCC.toInt(), tickColour(login))
        login.tap(R.id.loginBottomCheckLayout)
        assertTrue(loginState(login).readCheck)
        assertEquals(0xFFFF6B00.toInt(), tickColour(login))
        // Tapping the first span after the tick must undo it: readCheck goes false and the fill
        // returns to the grey it started with.
        login.tapLink(agreement, "我已阅读并同意")
        assertEquals(false, loginState(login).readCheck)
        assertEquals(0xFFCCCCCC.toInt(), tickColour(login))

        assertEquals("https://h5.example.com/agreement/register.html" to "用户注册协议", open(login, "《用户注册协议》"))
        assertEquals("https://h5.example.com/agreement/privacy.html" to "用户隐私协议", open(login, "《用户隐私协议》"))
    }

    @Test
    fun inReviewTheLinksAreTheFixedOnes() {
        val main = launchSignedOut()
        server.setInReview("1")
        try {
            val login = openLogin(main)
            assertEquals("https://app.example:4431/agreement/get?type=Vregister" to "用户注册协议", open(login, "《用户注册协议》"))
            assertEquals("https://app.example/privacyAppmj" to "用户隐私协议", open(login, "《用户隐私协议》"))
        } finally {
            server.setInReview("0")
        }
    }
}
