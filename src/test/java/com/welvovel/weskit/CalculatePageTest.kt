/*
 * Compose tests of the calculator, which is reached by tapping the last "计算" on the home shell.
 * The field a is reassigned after each run or await, because those return whichever activity is on
 * top. pick chooses one value in a row's picker, and result opens the result dialog, keeps its
 * texts and confirms it away.
 */
package com.welvovel.weskit

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loan calculator: the pickers, the typed rate, the result dialog's figures, the disabled button. */
@RunWith(RobolectricTestRunner::class)
class CalculatePageTest {
    private lateinit var a: Activity

    private fun openCalculator(tel: String) {
        a = Weskit.open(tel)
        Weskit.click("计算", nth = -1)
        a = Weskit.await(a, "贷款钱包计算器")
    }

    /** Opens the picker of row [row] and picks [value]. */
    private fun pick(row: String, value: String) {
        Weskit.click(row)
        // While the picker is open the row's label appears more than twice on screen; once it is
        // back to exactly two, the picker has closed.
        a = Weskit.run(a) { Weskit.texts().count { it == row } > 2 }
        // A numeric value is scrolled to index value-1 so that its item is composed before the
        // click, so "6" scrolls to index 5.
        value.toIntOrNull()?.let { Weskit.scrollTo(it - 1); a = Weskit.await(a, value) }
        Weskit.click(value, nth = -1)
        a = Weskit.run(a) { Weskit.texts().count { it == row } == 2 }
    }

    private fun result(): List<String> {
        Weskit.click("计算")
        a = Weskit.await(a, "货款计算结果")
        // The texts are taken before the dialog closes, and also returns them after the confirm
        // tap.
        return Weskit.texts().also {
            Weskit.click("确定")
            a = Weskit.run(a) { "货款计算结果" !in Weskit.texts() }
        }
    }

    @Test
    fun pickersAndRateShowTheResultDialogWithTheFiguresOfTwoInputs() {
        openCalculator("13810010401")
        // 5万, 6 months, 0.5 % a month: interest 50000*6*0.005 = 1500, monthly (50000+1500)/6 = 8583.33 -> 8583
        pick("贷款金额", "5"); pick("借多久", "6"); pick("还款方式", "等额本息")
        Weskit.type("请输入", "0.5")
        a = Weskit.await(a, "0.5")
        assertTrue(Weskit.texts().containsAll(listOf("5", "6", "等额本息", "0.5")))
        var r = result()
        assertTrue(r.toString(), r.containsAll(listOf("借满6期，应还总额", "51500.00", "￥8583.00", "等额本息", "￥50000", "￥1500.00")))
        assertFalse("货款计算结果" in Weskit.texts())
        // 2万, 3 months, 0.25 %: interest 150, monthly 20150/3 = 6716.67 -> 6717 (whole yuan, half up)
        pick("贷款金额", "2"); pick("借多久", "3"); pick("还款方式", "等额本金")
        // The field is found by the 0.5 it shows now, since type matches what a field shows as
        // well as its label.
        Weskit.type("0.5", "0.25")
        a = Weskit.await(a, "0.25")
        r = result()
        assertTrue(r.toString(), r.containsAll(listOf("借满3期，应还总额", "20150.00", "￥6717.00", "等额本金", "￥20000", "￥150.00")))
    }

    @Test
    fun theButtonStaysOffUntilAllIsPickedAndTheRateIsANumber() {
        openCalculator("13810010402")
        assertFalse(Weskit.enabled("计算"))
        pick("贷款金额", "2"); pick("借多久", "3"); pick("还款方式", "等额本息")
        assertFalse(Weskit.enabled("计算"))
        // A value that is not a number is not kept: the placeholder stays on screen and "abc"
        // never appears.
        Weskit.type("请输入", "abc")
        a = Weskit.run(a, 300)
        assertEquals(listOf("请输入"), Weskit.texts().filter { it == "请输入" || it == "abc" })
        assertFalse(Weskit.enabled("计算"))
        Weskit.type("请输入", "1.2")
        a = Weskit.await(a, "1.2")
        assertTrue(Weskit.enabled("计算"))
        // Clearing the rate brings the placeholder back and turns the button off again.
        Weskit.type("1.2", "")
        a = Weskit.await(a, "请输入")
        assertFalse(Weskit.enabled("计算"))
    }
}
