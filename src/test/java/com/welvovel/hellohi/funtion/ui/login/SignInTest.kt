/*
 * Runs full sign-ins against AppDriver's server. fillIn asks for a code and types it, and the
 * result of the bottom button is read from MMKV, MainViewModel's viewer info, toasts and the
 * activity on top. The button test types pairs of values into the two fields and checks the
 * enabled state against the background colour. The review tests show that sign-in lands on
 * FalseMainActivity instead of the main tabs, either with the server's review flag set or with the
 * reviewer phone.
 */
package com.welvovel.hellohi.funtion.ui.login

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.AppDriver.server
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.main.MainViewModel
import com.welvovel.weskit.ui.main.FalseMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in, its button's enabled state, a wrong code, and the way into the review face. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signInStoresTheSessionAndReturnsToTheSignedInMainScreen() {
        val main = launchSignedOut()
        val login = openLogin(main)
        val tel = "13810000511"
        login.fillIn(tel)
        login.tap(R.id.login_bottom_button)
        AppDriver.runUntil(main, { login.isFinishing && signedIn(main) })
        assertTrue(login.isFinishing && signedIn(main))
        assertNotNull(MMKV.defaultMMKV().decodeString("token"))
        assertEquals(tel, MMKV.defaultMMKV().decodeString("tel"))
        // viewerInfo is read after the wait, so it holds what the app loaded after sign-in: a user
        // with the typed tel and a customer record.
        val viewer = ViewModelProvider(main)[MainViewModel::class.java].viewerInfo.value
        assertEquals(tel, viewer.user?.tel)
        assertNotNull(viewer.customer)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndSignsNothingIn() {
        val login = openLogin()
        val tel = "13810000512"
        login.fillIn(tel)
        // Adds one to the sent code and wraps with modulo, so 999999 becomes 000000. %06d keeps
        // six digits, so the length rule still turns the button on.
        login.type(R.id.login_edit_code, "%06d".format((server.lastCode(tel).toInt() + 1) % 1_000_000))
        login.tap(R.id.login_bottom_button)
        AppDriver.runUntil(login, { toast() == "验证码错误" })
        assertEquals("验证码错误", toast())
        assertFalse(login.isFinishing)
        assertNull(MMKV.defaultMMKV().decodeString("token"))
    }

    @Test
    fun theButtonIsOnForMoreThanTenPhoneAndFiveCodeCharactersAndNeedsTheTick() {
        val login = openLogin()
        val button = login.findViewById<View>(R.id.login_bottom_button)
        // Types both fields and lets 100 ms pass for the button to update. It checks that the
        // colour matches the enabled flag before returning that flag.
        fun on(tel: String, code: String): Boolean {
            login.type(R.id.login_edit_phone, tel)
            login.type(R.id.login_edit_code, code)
            AppDriver.runUntil(login, millis = 100)
            // the two backgrounds tell the states apart: full orange on, pale orange off
            val colour = (button.background as GradientDrawable).color!!.defaultColor
            assertEquals(if (button.isEnabled) 0xFFFF6B00.toInt() else 0xFFFFC9A3.toInt(), colour)
            return button.isEnabled
        }
        // Ten phone digits or five code digits keep the button off. Eleven and six turn it on,
        // even though the tick was never set.
        assertFalse(on("1381000051", "123456"))
        assertFalse(on("13810000513", "12345"))
        assertTrue(on("13810000513", "123456"))
        // on, but the agreement is not ticked: nothing is sent
        login.tap(R.id.login_bottom_button)
        assertEquals("请查看并同意协议", toast())
        AppDriver.runUntil(login, millis = 300)
        assertFalse(login.isFinishing)
    }

    private fun signInOpensTheReviewFace(login: Activity, tel: String) {
        login.fillIn(tel)
        login.tap(R.id.login_bottom_button)
        val top = AppDriver.runUntil(login, { it is FalseMainActivity })
        assertTrue(top is FalseMainActivity)
    }

    @Test
    fun aSignedOutStartInReviewSettlesOnSignInAndSigningInOpensTheReviewFace() {
        // The flag is set before launch so the start path reads review mode. finally resets it so
        // it cannot leak into later tests.
        server.setInReview("1")
        try {
            MMKV.defaultMMKV().encode("agreement", "1")
            // With the agreement flag preset and no session, launch in review mode stops on
            // sign-in once its data is loaded, not on the main tabs.
            val login = AppDriver.launch { it is LoginActivity && loginState(it).regist != null }
            assertTrue(login is LoginActivity)
            signInOpensTheReviewFace(login, "13810000514")
        } finally {
            server.setInReview("0")
        }
    }

    @Test
    fun theReviewerPhoneOpensTheReviewFace() = signInOpensTheReviewFace(openLogin(), "13800000000")
}
