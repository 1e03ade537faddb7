/*
 * Drives the real-name screen the way a user would, using the RealNameKit helpers. Each test signs
 * in its own phone number with boot and opens the screen with the extras its callers pass. It then
 * types, presses keys on the custom ID keyboard or taps, and checks the toasts, the screen that
 * follows and what the detail screen shows. Together the tests cover the keyboard's keys and slide
 * animation, the client and server checks before saving, the Back confirmation when the capital
 * step is wanted, and the masked ID.
 */
package com.welvovel.hellohi.funtion.ui.realname

import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.back
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.boot
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.key
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.keys
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.open
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.run
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.tap
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.text
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.texts
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.toast
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.type
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RealNameTest {
    /**
     * The 18-character ID the first test types on the keyboard; the card screen later shows it
     * with only the first two and last three characters kept.
     */
    private val id = "11010519491231002X"

    @Test
    fun typedNameAndIdOnTheKeyboardAreSavedThenTheCardStepFollowsWithTheSameExtras() {
        boot("13810000701")
        // Both extras are Booleans, which open puts into the intent unchanged (other values become
        // strings); the end of the test checks that the card screen received the same values.
        val a = open(RealNameActivity::class.java, "retainCapital" to true, "jumpEva" to true)
        type(a, R.id.user_name, "张三")
        val kv = a.findViewById<KeyboardView>(R.id.CustomKeyboardView)
        a.findViewById<View>(R.id.id_card_number).requestFocus()
        // the ID keyboard: characters, delete, clear, close
        keys(kv, "1234")
        // Key code -5 removes the last character, so "1234" becomes "123"; code -10 below empties
        // the field.
        key(kv, -5)
        assertEquals("123", text(a, R.id.id_card_number))
        key(kv, -10)
        assertEquals("", text(a, R.id.id_card_number))
        keys(kv, id)
        assertEquals(id, text(a, R.id.id_card_number))
        // the ID field touched again while the keyboard slides away: it comes back and stays
        ShadowChoreographer.setPaused(true) // frames move only with the clock
        // Code -9 closes the keyboard and starts its slide-out. 50 ms later, mid-slide, a
        // touch-down at (1, 1) on the ID field must bring it back. After 500 ms more, it must be
        // fully shown with no translation left.
        key(kv, -9)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        a.findViewById<View>(R.id.id_card_number).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE to 0f, kv.visibility to kv.translationY)
        // Closing again with no touch in between leaves the keyboard GONE once 500 ms of app time
        // have run.
        key(kv, -9)
        run(a, 500)
        assertEquals(View.GONE, kv.visibility)
        a.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(a, R.id.confirm_submit)
        // run returns the screen for which the condition held; the real-name screen must already
        // be finishing once the card step is open.
        val next = run(a) { it is BindBankCardActivity }
        assertTrue(a.isFinishing)
        assertEquals(listOf(true, true), listOf("retainCapital", "jumpEva").map { next.intent.getBooleanExtra(it, false) })
        // the next screen shows the verified holder
        run(next) { "张三" in texts(it) }
        assertTrue(texts(next).contains("11*************02X"))
    }

    @Test
    fun eachFieldIsCheckedBeforeSaving() {
        boot("13810000702")
        val a = open(RealNameActivity::class.java, "retainCapital" to false, "jumpEva" to false)
        tap(a, R.id.confirm_submit)
        assertEquals("请查看并同意协议", toast())
        a.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(a, R.id.confirm_submit)
        assertEquals("请输入真实姓名!", toast())
        type(a, R.id.user_name, "李四")
        tap(a, R.id.confirm_submit)
        assertEquals("请输入身份证", toast())
        // a short ID number: the server refuses it and the page stays
        type(a, R.id.id_card_number, "1101051949")
        tap(a, R.id.confirm_submit)
        // toast() returns the latest toast, which stays the previous check's message until the
        // server answers, so the test runs until it changes.
        run(a) { toast() != "请输入身份证" }
        assertEquals("姓名或身份证号不正确", toast())
        assertFalse(a.isFinishing)
    }

    @Test
    fun backAsksFirstWhenTheCapitalStepIsWanted() {
        boot("13810000703")
        // With retainCapital true, the first Back closes the keyboard and the second asks before
        // leaving; confirm keeps the screen and cancel finishes it.
        val a = open(RealNameActivity::class.java, "retainCapital" to true, "jumpEva" to false)
        back(a) // the ID keyboard shows at start: Back closes it first
        assertFalse(a.isFinishing)
        back(a)
        assertTrue(AppDriver.screenTexts(a).contains("继续填写"))
        RealNameKit.tapInDialog(R.id.confirm)
        assertFalse(a.isFinishing)
        back(a)
        RealNameKit.tapInDialog(R.id.cancel)
        assertTrue(a.isFinishing)
    }

    @Test
    fun theDetailShowsTheVerifiedNameAndTheMaskedId() {
        boot("13810000704")
        RealNameKit.verify("赵六", "11010519900307123X")
        // The detail loads from the server, so open runs until the verified name appears; the full
        // ID must not be shown anywhere on screen.
        val d = open(RealNameDetailActivity::class.java) { "赵六" in texts(it) }
        assertTrue(texts(d).containsAll(listOf("赵六", "11*************23X")))
        assertFalse(texts(d).contains("11010519900307123X"))
    }
}
