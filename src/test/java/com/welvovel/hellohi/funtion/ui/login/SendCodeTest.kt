/*
 * Checks the code button on sign-in. A valid tap sends one code and shows a seconds countdown on a
 * disabled button, while a short phone or a missing tick gives a toast and sends nothing. A
 * lifecycle round trip checks that resuming the screen does not repeat the request. The looper
 * clock is then advanced to walk the countdown to its end.
 */
package com.welvovel.hellohi.funtion.ui.login

import android.os.Looper
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.AppDriver.server
import com.welvovel.hellohi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.Lifecycle.Event.*
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.time.Duration

/** The code button checks the phone and the tick, sends the code once per tap, counts 60 s down. */
@RunWith(RobolectricTestRunner::class)
class SendCodeTest {
    @Test
    fun oneTapSendsOneCodeAndCountsDownOnTheButton() {
        val login = openLogin()
        val tel = "13810000501"
        login.type(R.id.login_edit_phone, tel)
        login.tap(R.id.loginBottomCheckLayout)
        login.tap(R.id.login_edit_code_button)
        AppDriver.runUntil(login, { it.text(R.id.login_edit_code_button).matches(Regex("\\d+s")) })
        val code = server.lastCode(tel)
        assertTrue(code != null && login.text(R.id.login_edit_code_button).matches(Regex("(60|59)s")))
        assertFalse(login.findViewById<android.view.View>(R.id.login_edit_code_button).isEnabled)

        // The user leaves the screen and comes back: no second code goes out
        ((login as LifecycleOwner).lifecycle as LifecycleRegistry).run {
            // Driving the registry by hand pauses and resumes the screen without recreating the
            // activity, so the same view model and countdown carry on.
            listOf(ON_PAUSE, ON_STOP, ON_START, ON_RESUME).forEach(::handleLifecycleEvent)
        }
        AppDriver.runUntil(login, millis = 500)
        assertEquals(code, server.lastCode(tel))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // After 30 s of looper time the label reads about 30. The range allows for the second or
        // so already counted before the pause and for tick timing.
        assertTrue(login.text(R.id.login_edit_code_button).removeSuffix("s").toInt() in 28..30)
        // Another 31 s takes the count past the 60 s mark, so the button is back on its idle label
        // and enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("获取验证码", login.text(R.id.login_edit_code_button))
        assertTrue(login.findViewById<android.view.View>(R.id.login_edit_code_button).isEnabled)
    }

    @Test
    fun theCodeNeedsElevenDigitsThenTheTick() {
        val login = openLogin()
        login.type(R.id.login_edit_phone, "1381000050")
        login.tap(R.id.loginBottomCheckLayout)
        login.tap(R.id.login_edit_code_button)
        assertEquals("请填写11位手机号", toast())
        // eleven digits but the agreement not ticked (the tap above is undone)
        login.type(R.id.login_edit_phone, "13810000502")
        // The tick toggles, so this tap clears the tick set in the first attempt and the code
        // request fails on the agreement instead.
        login.tap(R.id.loginBottomCheckLayout)
        login.tap(R.id.login_edit_code_button)
        assertEquals("请查看并同意协议", toast())
        AppDriver.runUntil(login, millis = 500)
        assertNull(server.lastCode("13810000502"))
        assertEquals("获取验证码", login.text(R.id.login_edit_code_button))
    }
}
