/*
 * Drives the signed-in Home page through MainUi. Each test starts with its own phone number and
 * changes that user's state on the server (real name, bank card, capital, purchases, payments). It
 * then pulls Home to reload and checks the texts shown and which activity a tap would open. Time
 * is controlled in two ways: looper idling handles delays and countdowns, and a paused
 * Choreographer stepped frame by frame lets the testing dialog's animation be caught midway.
 */
package com.welvovel.hellohi.funtion.ui.main

import android.os.Looper
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.login.LoginActivity
import com.welvovel.hellohi.funtion.ui.dialog.MainTestingDialog
import com.welvovel.hellohi.funtion.ui.main.MainUi.byId
import com.welvovel.hellohi.funtion.ui.main.MainUi.find
import com.welvovel.hellohi.funtion.ui.main.MainUi.launchMain
import com.welvovel.hellohi.funtion.ui.main.MainUi.opens
import com.welvovel.hellohi.funtion.ui.main.MainUi.pull
import com.welvovel.hellohi.funtion.ui.main.MainUi.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The Home page of a signed-in user and the testing dialog after sign-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Home stores the amount in an MMKV instance named after the user's id, so the id is read from
     * the server's user info first.
     */
    private fun userId() = MainUi.api("hzydc/user/info").getJSONObject("data").getJSONObject("user").getLong("id").toString()
    /** Time passes a display frame at a time. */
    private fun advance(ms: Long) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    @Test
    fun afterSignInTheTestingDialogRaisesTheAmountItStoresAndHomeShowsIt() {
        val tel = "13810004121"
        val main = launchMain()
        val login = MainUi.tap(main, "立即提现") { it is LoginActivity }
        byId<EditText>(login, R.id.login_edit_phone).setText(tel)
        MainUi.click(byId(login, R.id.loginBottomCheckLayout))
        MainUi.click(byId(login, R.id.login_edit_code_button))
        MainUi.wait(login, 100) { AppDriver.server.lastCode(tel) != null }
        byId<EditText>(login, R.id.login_edit_code).setText(AppDriver.server.lastCode(tel))
        ShadowChoreographer.setPaused(true) // animation frames come only as the clock is advanced, so the dialog can be seen midway
        MainUi.click(byId(login, R.id.login_bottom_button))
        val fm = (main as FragmentActivity).supportFragmentManager
        // Steps frames until sign-in has finished and the dialog fragment, found by its tag on
        // main, has a view.
        MainUi.frames(main) { login.isFinishing && fm.findFragmentByTag("MainTestingDialog")?.view != null }
        val dialog = fm.findFragmentByTag("MainTestingDialog") as MainTestingDialog
        val bar = dialog.requireView().findViewById<ProgressBar>(R.id.progressBar3)
        val number = dialog.requireView().findViewById<TextView>(R.id.riseNumber)

        MainUi.frames(main) { bar.progress >= 20 } // midway: the bar and the number are both on their way up to the amount it stored
        val stored = MMKV.mmkvWithID(userId()).decodeString("HomeRandomMoney")
        // The stored amount must be one of three values. The assert message prints what was stored
        // if it is not.
        assertTrue(stored, stored in listOf("25800", "33880", "55900"))
        assertTrue("${bar.progress}", bar.progress in 20..80)
        // Midway the number must be above zero and below the amount; for 25800 that means 1
        // through 25799.
        assertTrue(number.text.toString(), number.text.toString().toInt() in 1 until stored!!.toInt())
        assertTrue(dialog.dialog!!.isShowing)

        MainUi.frames(main) { !dialog.isAdded } // the bar is full: the dialog has closed itself
        assertFalse(dialog.isAdded)
        // Home shows the stored amount: it reads it again 4 s after it found none
        val amount = byId<TextView>(main, R.id.loanAmount)
        // runUntil is used rather than frames because Home fills the amount after a delay.
        AppDriver.runUntil(main, { amount.text.toString() == stored })
        assertEquals("HomeFragment", MainUi.page(main))
        assertEquals(stored, amount.text.toString())
        assertTrue(shows(main, "您的预审已通过(元)"))
    }

    @Test
    fun productsOpenTheirPageOrTheMembershipAndTheButtonsTheirScreens() {
        val a = launchMain("13810004122")
        assertTrue(shows(a, "青橙借") && shows(a, "月利率0.75% | 10分钟放款") && shows(a, "新客秒批"))
        // intentOf reads the intent the row would start without starting it. The product's page
        // address travels as the url extra.
        val web = MainUi.intentOf(find(a, "青橙借"))!!
        assertEquals("WebViewActivity", web.component!!.shortClassName.substringAfterLast('.'))
        assertEquals("https://loan.example.com/p/1", web.getStringExtra("url"))
        assertEquals("MemberActivity", opens(a, a.findViewById(R.id.btnOpenVip)))
        assertEquals("CreditIncreaseActivity", opens(a, "信用检测"))
        // Row 4 holds a VIP product and row 11 the button for all products, so each is scrolled
        // into view before its tap.
        MainUi.scroll(a, 4)
        assertEquals("MemberActivity", opens(a, find(a, "大额极速贷"))) // a VIP product, the user is not VIP
        MainUi.scroll(a, 11)
        assertEquals("LoanActivity", opens(a, "查看全部产品"))
    }

    @Test
    fun becomingVipRedrawsTheProductRowsUnderTheirOwnNames() {
        val tel = "13810004125"
        var a = launchMain(tel)
        MainUi.scroll(a, 11)
        assertTrue(shows(a, "查看全部产品"))
        // With goods 1 bought and paid the user becomes VIP, so after the pull row 4 shows the VIP
        // product under its own name.
        MainUi.buy(1)
        MainUi.pay(tel)
        a = pull(a)
        MainUi.scroll(a, 4)
        assertTrue(shows(a, "麦穗借")) // the VIP product at row 4
        assertFalse(shows(a, "大额极速贷"))
    }

    @Test
    fun withdrawOpensTheFirstUnfinishedStep() {
        val tel = "13810004123"
        var a = launchMain(tel)
        // Each step completes one more requirement, and zip pairs it with the screen the withdraw
        // tap must then open. For example, after realName alone the tap opens
        // BindBankCardActivity, and with all four steps done it opens MemberActivity.
        val steps = listOf<() -> Unit>({}, { MainUi.realName() }, { MainUi.bindCard(tel) }, { MainUi.capital() }, { MainUi.buy(1); MainUi.pay(tel) })
        val screens = listOf("RealNameActivity", "BindBankCardActivity", "CapitalActivity", "IntelligentEvaluationActivity", "MemberActivity")
        steps.zip(screens).forEach { (done, screen) ->
            done()
            // pull reloads Home so the withdraw button acts on the state the step just changed.
            a = pull(a)
            assertEquals(screen, opens(a, a.findViewById(R.id.btnWithdraw)))
        }
    }

    @Test
    fun anUnpaidCheckIsOfferedAtADiscountWithCountdownAndAPaidOneShowsTheReport() {
        val tel = "13810004124"
        var a = launchMain(tel).also(MainUi::windowShown)
        assertTrue(shows(a, "信用检测"))
        MainUi.buy(2) // an unpaid credit check: offered at a discount for a while
        a = pull(a) { shows(it, "信用检测限时5折，错过恢复原价") }
        val time = byId<TextView>(a, R.id.tvOrderTime)
        advance(2000)
        // The label is mm:ss and is turned into seconds, so 29:40 gives 1780.
        val left = Regex("(\\d\\d):(\\d\\d)后恢复原价").matchEntire(time.text)!!.groupValues.let { it[1].toInt() * 60 + it[2].toInt() }
        advance(3000)
        val later = Regex("(\\d\\d):(\\d\\d)后恢复原价").matchEntire(time.text)!!.groupValues.let { it[1].toInt() * 60 + it[2].toInt() }
        // The offer starts just under 30 minutes. 3 s later the count must be 2 to 4 s lower,
        // which allows for frame rounding and the moment the label ticks.
        assertTrue("$left -> $later", left in 1700..1800 && later in left - 4..left - 2)

        MainUi.tap(a, "立即支付") { MainUi.toast() != null } // PayTask: the stand-in's cashier answers unpaid
        assertEquals("用户中途取消", MainUi.toast())
        // The unpaid answer leaves the order unpaid, so after the pull the pay button is still
        // shown and no report appears.
        a = pull(a)
        assertTrue(shows(a, "立即支付") && !shows(a, "个人数据报告"))

        // Marking the order paid on the server turns the offer into a report: the offer and the
        // pay button go, and the detail button opens the report screen.
        MainUi.pay(tel)
        a = pull(a) { shows(it, "个人数据报告") }
        assertFalse(shows(a, "信用检测") || shows(a, "立即支付"))
        assertEquals("CreditDetailActivity", opens(a, a.findViewById(R.id.btnDetail)))
    }
}
