/*
 * Tests the bank-card screens through the RealNameKit helpers, each test with its own signed-in
 * phone number. The tests cover binding a card after real-name verification and the ordered client
 * checks before binding, which end in a refusal from the server. They also cover switching the
 * default on the card list, the unbind rules on the detail screen, and which screen follows
 * binding according to the retainCapital and jumpEva extras. Most tests call verify first so that
 * a card screen with the verified holder is open, then type, tap and wait as a user would, reading
 * toasts and visible texts.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.MotionEvent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.view.CleanableEditText
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.bind
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.boot
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.open
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.run
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.tap
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.tapInDialog
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.text
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.texts
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.toast
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.type
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.verify
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.realname.eva.IntelligentEvaluationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BankCardTest {
    /**
     * The manager screen's card list; the tests read its rows through view holders by adapter
     * position.
     */
    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.recycler_view)

    /** Taps the clear icon at the phone field's right end. */
    private fun clearWithIcon(e: CleanableEditText) {
        // Down and up share one timestamp and land 4 px inside the field's right edge at half its
        // height, where the clear icon sits.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            e.dispatchTouchEvent(MotionEvent.obtain(t, t, it, e.width - 4f, e.height / 2f, 0))
        }
    }

    @Test
    fun aTypedCardIsBoundAndShowsInTheListAndInUserInfo() {
        boot("13810000711")
        val a = verify() // no card yet: the real-name step opens the card step
        assertTrue(a is BindBankCardActivity)
        // The masked ID keeps two leading and three trailing characters, and the phone keeps three
        // leading and four trailing, so 13810000711 shows as 138****0711.
        val shown = listOf("张三", "11*************02X", "138****0711") // from the real-name record and user/info
        run(a) { texts(it).containsAll(shown) }
        assertTrue(texts(a).containsAll(shown))
        bind(a, "6222021234567890123", "工商银行", "13810000711")
        run(a) { it.isFinishing }
        assertTrue(a.isFinishing) // no next step asked for
        // The list loads from the server, so open runs until the bank name shows; the only card
        // bound is marked as the default.
        val list = open(BankCardManagerActivity::class.java) { "工商银行" in texts(it) }
        assertTrue(texts(list).containsAll(listOf("工商银行", "6222021234567890123", "默认")))
        // user/info now says a card is bound
        assertEquals(false, (list as BankCardManagerActivity).apiRepository!!.viewerInfo.value.user?.needBindBank)
    }

    @Test
    fun eachFieldIsCheckedBeforeBinding() {
        boot("13810000712")
        val unverified = open(BindBankCardActivity::class.java, "retainCapital" to false, "jumpEva" to false)
        unverified.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(unverified, R.id.confirm_submit)
        assertEquals("请先实名", toast())
        val a = verify("王五", "11010519800101001X")
        // Seven digits are refused by the send-code button. type inserts at the cursor, so the
        // "0712" typed next completes the number to 13810000712.
        type(a, R.id.edit_phone_number, "1381000")
        tap(a, R.id.btnSendCode)
        assertEquals("请输入正确手机号", toast())
        type(a, R.id.edit_phone_number, "0712")
        tap(a, R.id.btnSendCode)
        assertEquals("请查看并同意协议", toast()) // the code is sent only with the agreement ticked
        tap(a, R.id.confirm_submit)
        assertEquals("请查看并同意协议", toast())
        a.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(a, R.id.confirm_submit)
        assertEquals("请输入银行卡号", toast())
        type(a, R.id.edit_bank_card_number, "62220212")
        tap(a, R.id.confirm_submit)
        assertEquals("请输入所属银行", toast())
        type(a, R.id.edit_bank_name, "建设银行")
        // The clear icon empties the phone field, so the missing-phone check can be reached while
        // the card number and bank stay filled.
        clearWithIcon(a.findViewById(R.id.edit_phone_number))
        assertEquals("", text(a, R.id.edit_phone_number))
        tap(a, R.id.confirm_submit)
        assertEquals("请输入预留手机号", toast())
        type(a, R.id.edit_phone_number, "13810000712")
        tap(a, R.id.confirm_submit)
        assertEquals("请输入6位验证码", toast())
        // The code is sent, and the test waits for the button's countdown text ending in "s"
        // before it types the code the server stored for this number.
        tap(a, R.id.btnSendCode)
        run(a) { text(a, R.id.btnSendCode).endsWith("s") }
        type(a, R.id.edit_sms_code, com.welvovel.hellohi.AppDriver.server.lastCode("13810000712"))
        tap(a, R.id.confirm_submit) // a short card number: the server refuses it
        // The eight-digit card number passed every client check, so the refusal comes from the
        // server, and the screen stays open.
        run(a) { toast() == "银行卡号不正确" }
        assertEquals("银行卡号不正确", toast())
        assertFalse(a.isFinishing)
    }

    @Test
    fun theListSetsTheDefaultAndTheDetailUnbindsOnlyAfterConfirm() {
        val tel = "13810000713"
        boot(tel)
        bind(verify(), "6222021234567890123", "工商银行", tel)
        val first = open(BankCardManagerActivity::class.java) { "工商银行" in texts(it) }
        tap(first, R.id.add_bank_card)
        // Adding a card from the list leads to the bind screen; once it finishes, a fresh list is
        // opened and run until both rows are laid out.
        val add = run(first) { it is BindBankCardActivity }
        bind(add, "6217001234567890", "建设银行", tel)
        run(add) { it.isFinishing }
        val list = open(BankCardManagerActivity::class.java) { rows(it).childCount == 2 }
        // row gives the item view at an adapter position, and isDefault reports whether that row's
        // default marker is shown.
        fun row(i: Int) = rows(list).findViewHolderForAdapterPosition(i)!!.itemView
        fun isDefault(i: Int) = row(i).findViewById<View>(R.id.default_item).isShown
        assertEquals(listOf(true, false), listOf(isDefault(0), isDefault(1)))
        assertTrue(row(1).findViewById<View>(R.id.setting_item).isShown)
        // Setting row 1 as the default goes through the server, so the test waits for row 0 to
        // lose its marker before it checks both rows.
        tap(row(1).findViewById<View>(R.id.setting_item))
        run(list) { !isDefault(0) }
        assertEquals(listOf(false, true), listOf(isDefault(0), isDefault(1)))
        tap(row(1).findViewById<View>(R.id.default_item))
        assertEquals("已经是默认银行卡！", toast())
        // the default card's detail: it can't be unbound while another card exists
        tap(row(1))
        // The default card's detail shows its bank, card type, number and phone, and its refusal
        // toast appears without any tap.
        val detail = run(list) { it is EditBankCardActivity && "建设银行" in texts(it) }
        assertTrue(texts(detail).containsAll(listOf("建设银行", "信用卡", "6217001234567890", tel)))
        run(detail) { toast() == "不可解绑该银行卡！" }
        assertEquals("不可解绑该银行卡！", toast())
        // the other card: unbound after the confirm only
        tap(row(0))
        val other = run(list) { it is EditBankCardActivity && "工商银行" in texts(it) }
        assertTrue(texts(other).containsAll(listOf("储蓄卡", "6222021234567890123")))
        tap(other, R.id.unbund_bank_card)
        assertTrue("确认解绑该银行卡吗？" in texts(other))
        tapInDialog("取消") // closes the question, the card stays
        assertFalse(other.isFinishing || "确认解绑该银行卡吗？" in texts(other))
        tap(other, R.id.unbund_bank_card)
        // Confirming unbinds the card and closes the detail; a new list then shows only the
        // remaining card, marked as the default.
        tapInDialog("确定")
        run(other) { it.isFinishing }
        assertTrue(other.isFinishing)
        val after = open(BankCardManagerActivity::class.java) { "建设银行" in texts(it) }
        assertTrue(texts(after).containsAll(listOf("建设银行", "默认")))
        assertFalse("工商银行" in texts(after))
    }

    @Test
    fun theStepAfterBindingFollowsTheExtras() {
        val tel = "13810000714"
        boot(tel)
        verify()
        val toCapital = open(BindBankCardActivity::class.java, "retainCapital" to true, "jumpEva" to true)
        bind(toCapital, "6222021234567890001", "招商银行", tel)
        val capital = run(toCapital) { it is CapitalActivity }
        assertTrue(capital.intent.getBooleanExtra("jumpEva", false))
        assertTrue(toCapital.isFinishing)
        val toEva = open(BindBankCardActivity::class.java, "retainCapital" to false, "jumpEva" to true)
        bind(toEva, "6222021234567890002", "招商银行", tel)
        assertTrue(run(toEva) { it is IntelligentEvaluationActivity } is IntelligentEvaluationActivity)
        assertTrue(toEva.isFinishing)
    }
}
