/*
 * Tests the capital screen, where the user answers questions about assets and occupation before
 * saving. Each test signs in its own phone number with boot. The first two tests also verify the
 * real name and load the viewer data the screen reads before opening it. The tests pick answers
 * from list dialogs, check the customer record the server stored, and check which screen follows
 * the save depending on jumpEva. The last test checks the agreement and missing-real-name refusals
 * and the confirmation on leaving.
 */
package com.welvovel.hellohi.funtion.ui.realname.capital

import android.view.View
import android.widget.CheckBox
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.back
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.boot
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.dialogRoot
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.loadViewer
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.open
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.run
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.tap
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.tapInDialog
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.tapRow
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.text
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.texts
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.toast
import com.welvovel.hellohi.funtion.ui.realname.RealNameKit.verify
import com.welvovel.hellohi.funtion.ui.realname.eva.IntelligentEvaluationActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CapitalTest {
    @Test
    fun eachAnswerIsPickedFromItsListAndSavedThenTheEvaluationOpens() {
        val tel = "13810000721"
        boot(tel)
        verify()
        // Loads the user and customer record into the repository before the capital screen opens.
        loadViewer()
        // Every answer starts at its first option, so the screen shows ten "none" answers; open
        // waits for them to load.
        val a = open(CapitalActivity::class.java, "jumpEva" to true) { "无房产" in texts(it) }
        assertTrue(texts(a).containsAll(listOf("不是企业主", "无房产", "无车产", "无社保", "无公积金", "无花呗额度", "无白条额度", "无保单", "无芝麻分", "无信用卡")))
        // Each pick opens a field's list dialog, taps a row by adapter position and confirms the
        // dialog.
        fun pick(field: Int, row: Int) { tap(a, field); tapRow(R.id.recycler_view, row); tapInDialog(R.id.confirm) }
        pick(R.id.property, 2)
        pick(R.id.vehicle, 1)
        pick(R.id.sesame, 4)
        pick(R.id.creditStatus, 1)
        assertEquals(listOf("有房可抵押", "有车不抵押", "700分以上", "1万以上"),
            listOf(R.id.property, R.id.vehicle, R.id.sesame, R.id.creditStatus).map { text(a, it) })
        // occupation: an owner answers licence time and income too
        tap(a, R.id.occupation_type)
        // The extra questions stay hidden until the owner option is chosen in the dialog.
        assertEquals(View.GONE, dialogRoot()!!.findViewById<View>(R.id.more_layout).visibility)
        tapInDialog(R.id.business_owner)
        assertEquals(View.VISIBLE, dialogRoot()!!.findViewById<View>(R.id.more_layout).visibility)
        tapInDialog(R.id.reg_time_2)
        tapInDialog(R.id.business_income_3)
        tapInDialog(R.id.confirm)
        // The field joins the three chosen answers with commas.
        assertEquals("我是企业主,1年以下,20万以上", text(a, R.id.occupation_type))
        a.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(a, R.id.confirm_submit)
        assertTrue(run(a) { it is IntelligentEvaluationActivity } is IntelligentEvaluationActivity)
        // The customer record the server stored for this phone number, parsed as JSON.
        val saved = JSONObject(AppDriver.server.customer(tel)!!)
        // each answer under its own field; the untouched ones at their first option
        assertEquals(mapOf("property" to 3, "vehicle" to 2, "sesame" to 5, "creditStatus" to 5, "socialSecurity" to 1, "accumulationFund" to 1,
            "huabei" to 1, "baitiao" to 1, "policy" to 1, "occupationType" to 5, "businessLicenseRegtime" to 2, "businessIncome" to 3),
            saved.keys().asSequence().filter { saved.get(it) is Int }.associateWith { saved.getInt(it) })
        // The saved ID comes from the real-name record that verify created.
        assertEquals("11010519491231002X", saved.getString("idNo"))
        // a second save is refused
        tap(a, R.id.confirm_submit)
        run(a) { toast() == "请勿重复提交" }
        assertEquals("请勿重复提交", toast())
    }

    @Test
    fun withoutJumpEvaTheSaveClosesTheScreenInsteadOfOpeningTheEvaluation() {
        boot("13810000723")
        verify()
        loadViewer()
        // open waits until the view model holds realNameData, so that the submit tap comes after
        // the real-name record has loaded.
        val a = open(CapitalActivity::class.java, "jumpEva" to false) { ViewModelProvider(it as ComponentActivity)[CapitalViewModel::class.java].stateFlow.value.realNameData != null }
        a.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(a, R.id.confirm_submit)
        // Without jumpEva, the save finishes this screen instead of opening another.
        assertSame(a, run(a) { it.isFinishing })
        assertTrue(a.isFinishing)
    }

    @Test
    fun theAgreementAndTheRealNameAreCheckedAndBackAsksFirst() {
        boot("13810000722")
        val a = open(CapitalActivity::class.java, "jumpEva" to false)
        // With no real-name record and no condition, the screen runs for 1.5 s so that its
        // start-up loading settles before the first tap.
        run(a, 1500)
        tap(a, R.id.confirm_submit)
        assertEquals("请查看并同意协议", toast())
        a.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(a, R.id.confirm_submit)
        run(a) { toast() == "没有实名认证，请先实名" }
        assertEquals("没有实名认证，请先实名", toast())
        // Back and the back icon both ask first; confirm keeps the screen and cancel closes it.
        back(a)
        tapInDialog(R.id.confirm) // stays
        assertFalse(a.isFinishing)
        tap(a, R.id.back_icon)
        tapInDialog(R.id.cancel)
        assertTrue(a.isFinishing)
    }
}
