/*
 * Tests the evaluation screen. A verified user picks a loan purpose, ticks the agreement and is
 * offered a pay dialog for the membership. An unpaid answer only shows a failure message. Paying
 * by bank card runs the testing animation and opens the loan evaluation, and the test records the
 * loading states the pay call sets. A second test checks that Back asks first and that leaving
 * goes to the main screen.
 */
package com.welvovel.hellohi.funtion.ui.realname.eva

import android.os.Looper
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cloud.core.loading.LoadStateController
import com.cloud.core.loading.LoadingState
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.evaluation.LoanEvaluationActivity
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.back
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.boot
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.dialogRoot
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.open
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.run
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.tap
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.tapInDialog
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.tapRow
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.text
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.texts
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.toast
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.toasts
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.verify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class EvaluationTest {
    @Test
    fun aPickedPurposeIsSavedThenTheMembershipIsBoughtThenTheTestingRunsAndTheEvaluationOpens() {
        boot("13810000731")
        verify()
        // The screen fills in the phone, the name and a default purpose; open waits until all
        // three show.
        val fields = listOf("13810000731", "张三", "日常消费")
        val a = open(IntelligentEvaluationActivity::class.java) { texts(it).containsAll(fields) }
        assertTrue(texts(a).containsAll(fields))
        tap(a, R.id.loan_purpose)
        assertTrue(texts(a).containsAll(listOf("房屋装修", "经营周转")))
        // Row 5 of the purpose list is tapped, and its label is written into the field.
        tapRow(R.id.recycler_view, 5)
        assertEquals("经营周转", text(a, R.id.loan_purpose))
        tap(a, R.id.confirm_button)
        assertEquals("请查看并同意协议", toast())
        a.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(a, R.id.confirm_button)
        // Waits for the pay dialog, recognised by its pay-type radio group.
        run(a) { dialogRoot()?.findViewById<RadioGroup>(R.id.payTypeLayout) != null }
        // unpaid (the Alipay stand-in always answers so): no testing, a message
        tapInDialog(R.id.pay_button)
        // toasts() is used rather than toast(), so the failure message is found even if a later
        // toast has replaced it.
        run(a) { "支付失败!" in toasts() }
        assertTrue("支付失败!" in toasts())
        // paid by bank card: the testing runs, then the loan evaluation opens
        tap(a, R.id.confirm_button)
        run(a) { dialogRoot()?.findViewById<RadioGroup>(R.id.payTypeLayout) != null }
        val loading = mutableListOf<LoadingState>()
        (a as FragmentActivity).lifecycleScope.launch { LoadStateController.loadingState.drop(1).collect { loading += it } }
        dialogRoot()!!.findViewById<RadioGroup>(R.id.payTypeLayout).check(R.id.checkBank)
        tapInDialog(R.id.pay_button)
        // Fifty steps of 100 ms move the app clock 5 s ahead for the testing animation before the
        // test waits for the next screen.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } // the testing's animation
        assertTrue(run(a) { it is LoanEvaluationActivity } is LoanEvaluationActivity)
        // the pay call puts the loading indicator up and takes it down again, however soon the answer came
        assertEquals(listOf(LoadingState.Loading, LoadingState.Complete), loading.take(2))
        // The loading dialog must also be gone, not only the state set back to Complete.
        assertNull(a.supportFragmentManager.findFragmentByTag("LoadingDialog"))
    }

    @Test
    fun backAsksAndLeavingGoesHome() {
        boot("13810000732")
        val a = open(IntelligentEvaluationActivity::class.java)
        back(a)
        // Back opens a dialog offering to continue the evaluation; confirm keeps the screen open.
        assertTrue(texts(a).contains("继续评估"))
        tapInDialog(R.id.confirm)
        assertFalse(a.isFinishing)
        back(a)
        tapInDialog(R.id.cancel)
        // Cancel asks for the main screen; nextStartedActivity reads that request without starting
        // the screen.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
