/*
 * Drives the credit check screen and its report screen under Robolectric. Steps prepares users on
 * the server and does the taps, waits and text reads. creditCheck opens the check and waits until
 * the first right's name is on screen, and payDialog then taps that right's open button and waits
 * for the pay dialog, so tests call them in that order. Real name and card are either set when the
 * user is made or done in the middle of a test. Paying is seen through server.orderNos and driven
 * by server.markOrderPaid. Each test uses its own phone number, so its orders and records stay
 * apart.
 */
package com.welvovel.hellohi.funtion.ui.increased

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.increased.detail.CreditDetailActivity
import com.welvovel.hellohi.funtion.ui.member.Steps
import com.welvovel.hellohi.funtion.ui.member.Steps.dialog
import com.welvovel.hellohi.funtion.ui.member.Steps.server
import com.welvovel.hellohi.funtion.ui.member.Steps.started
import com.welvovel.hellohi.funtion.ui.member.Steps.tap
import com.welvovel.hellohi.funtion.ui.member.Steps.tapItem
import com.welvovel.hellohi.funtion.ui.member.Steps.text
import com.welvovel.hellohi.funtion.ui.member.Steps.texts
import com.welvovel.hellohi.funtion.ui.member.Steps.toast
import com.welvovel.hellohi.funtion.ui.member.Steps.waitFor
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.view.CircleProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: every row of the lists is laid out
class CreditTest {
    /**
     * Fragment tag under which dialog(a, payTag) finds the pay dialog; a null result is how a test
     * sees that the dialog has closed.
     */
    private val payTag = "IncreasePayDialog"
    /**
     * The four right names the screen lists; creditCheck waits on the first of them as the sign
     * that the rights have loaded.
     */
    private val rights = listOf("多头借贷检测", "网贷风险名单", "信用卡逾期检测", "司法风险检测")

    /** The credit check, reached signed in with the viewer loaded, once its rights have come. */
    private fun creditCheck(): Activity = Steps.open(Intent(Steps.app, CreditIncreaseActivity::class.java)).also { a ->
        waitFor { texts(a.window.decorView).contains(rights[0]) }
    }
    private fun Activity.list(): RecyclerView = findViewById(R.id.recycler_view)
    private fun Activity.ring(): CircleProgressBar = findViewById(R.id.progress_bar)

    /** Opens the pay dialog from the first right's open button (list position 1, after the header). */
    private fun payDialog(a: Activity): View {
        tapItem(a.list(), 1, R.id.btnOpen)
        // The safe call on view covers a dialog that has been found before its view exists; the
        // wait ends only when the view shows the all option.
        waitFor { dialog(a, payTag)?.view?.let { texts(it).contains("全部开通") } == true }
        return dialog(a, payTag)!!.requireView()
    }

    @Test
    fun creditCheckShowsTheRingAndUnopenedRightsAndOpenChecksRealNameThenBankCard() {
        val tel = "13810000621"
        val token = Steps.user(tel)
        // This user has no real name and no card yet, so the open button is expected to send them
        // off to finish those first.
        val a = creditCheck()
        assertTrue(a.ring().vague) // no report yet: the score is "???"
        val shown = texts(a.window.decorView)
        assertTrue(shown.containsAll(rights))
        assertTrue(shown.contains("￥19.9元立即开通"))
        assertTrue(shown.toString(), shown.any { it.startsWith("￥46.88元") && it.endsWith("原价58.6元") })
        // Without a real name, the open button starts the real-name screen instead of the pay
        // dialog.
        tapItem(a.list(), 1, R.id.btnOpen)
        assertEquals(RealNameActivity::class.java.name, started())
        Steps.realName(token)
        // Real name is done on the server, then the screen reloads the viewer until it reports it;
        // only after that does the same tap move on to the card step.
        Steps.reloadViewer(a) { it.user?.isRealName == true }
        tap(a.findViewById(R.id.btnOpen))
        assertEquals(BindBankCardActivity::class.java.name, started())
        Steps.card(token, tel)
        Steps.reloadViewer(a) { it.user?.needBindBank == false }
        // With both steps done, the same button opens the pay dialog, and payDialog proves it by
        // waiting for it.
        payDialog(a)
    }

    @Test
    fun payDialogPicksRightsOrAllWithTheSavingAndAnUnpaidOrderGetsTheRetentionOffer() {
        val tel = "13810000622"
        Steps.user(tel, realName = true, card = true)
        val a = creditCheck()
        val d = payDialog(a)
        val list = d.findViewById<RecyclerView>(R.id.recycler_view)
        // The saving is the original 58.6 less the all price: 58.6 - 46.88 = 11.72.
        assertTrue(texts(d).containsAll(rights + "全部开通" + "立省11.72元"))
        assertEquals("19.9元", text(d, R.id.tvPrice)) // only the tapped right is picked
        // Position 4 is the all row, after the four rights at 0 to 3; picking it selects every
        // row.
        tapItem(list, 4) // all of them
        assertEquals("46.88元", text(d, R.id.tvPrice))
        assertTrue((0..4).all { list.findViewHolderForAdapterPosition(it)!!.itemView.isSelected })
        // Dropping the right at position 1 also unselects the all row, and the price becomes the
        // sum of the three rights still picked.
        tapItem(list, 1) // drop one: the sum of the others
        assertEquals("42.7元", text(d, R.id.tvPrice))
        assertFalse(list.findViewHolderForAdapterPosition(4)!!.itemView.isSelected)
        // No payment goes through here, so the app shows the cancel toast and the retention
        // dialog; the order was still placed, hence one order number.
        tap(d.findViewById(R.id.btnOrderPay))
        waitFor { dialog(a, "IncreasePayCancelDialog")?.view?.let { text(it, R.id.btnOpen).isNotEmpty() } == true }
        assertEquals("用户中途取消", toast())
        assertEquals(1, server.orderNos(tel).size)
        val offer = dialog(a, "IncreasePayCancelDialog")!!.requireView()
        assertEquals("贷前优先检测信用风险\n下款率提高90%", text(offer, R.id.tvTitle))
        // The offer carries the price of the current pick, 42.7, not the all price.
        assertEquals("42.7元 继续开通", text(offer, R.id.btnOpen))
        tap(offer.findViewById(R.id.btnOpen))
        // Accepting the offer places a second order rather than reusing the first.
        waitFor { server.orderNos(tel).size == 2 }
        assertEquals(2, server.orderNos(tel).size)
    }

    @Test
    fun payingWithTheOnlyPickedRightDroppedStillPlacesAnOrder() {
        val tel = "13810000625"
        Steps.user(tel, realName = true, card = true)
        val a = creditCheck()
        val d = payDialog(a)
        // Even with no right left picked, paying still places one order.
        tapItem(d.findViewById(R.id.recycler_view), 0) // the one picked right is dropped
        tap(d.findViewById(R.id.btnOrderPay))
        waitFor { server.orderNos(tel).isNotEmpty() }
        assertEquals(1, server.orderNos(tel).size)
    }

    @Test
    fun aPaidOrderSetsResultOkReloadsOpenedRightsAndOpensTheirReport() {
        val tel = "13810000623"
        Steps.user(tel, realName = true, card = true)
        val a = creditCheck()
        val d = payDialog(a)
        // Picks WeChat as the payment method before paying.
        tap(d.findViewById(R.id.checkWeChat))
        tap(d.findViewById(R.id.btnOrderPay))
        waitFor { dialog(a, payTag) == null }
        // The test marks the newest order paid on the server itself, after the pay dialog has
        // closed.
        server.markOrderPaid(server.orderNos(tel).last()) // right 1 paid
        // The screen reloads without any tap; the view-report label shows the first right is now
        // open.
        waitFor { texts(a.window.decorView).contains("查看报告") }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The result the starting screen receives is RESULT_OK with a refresh extra set to true.
        assertTrue(shadowOf(a).resultIntent.getBooleanExtra("refresh", false))
        assertFalse(a.ring().vague)
        assertTrue(texts(a.window.decorView).contains("已开通"))
        // Row 1's detail button opens the report for that right, passing its id as the string "1".
        tapItem(a.list(), 1, R.id.btnDetail)
        val detail = shadowOf(Steps.app).nextStartedActivity
        assertEquals(CreditDetailActivity::class.java.name, detail.component?.className)
        assertEquals("1", detail.getStringExtra("rightsId"))
    }

    @Test
    fun creditReportShowsTheBaseCardAndTheNodeTreeOfTheGivenRights() {
        val tel = "13810000624"
        val token = Steps.user(tel, realName = true)
        Steps.paid(token, tel, 2, "1,2")
        // rightsId "2" limits the report to that right: its node tree shows, and the first right's
        // name does not.
        val a = Steps.open(Intent(Steps.app, CreditDetailActivity::class.java).putExtra("rightsId", "2"))
        waitFor { texts(a.window.decorView).contains("网贷黑名单") }
        val shown = texts(a.window.decorView)
        // The phone number is masked to its first three and last four digits.
        assertTrue(shown.toString(), shown.containsAll(listOf("网贷风险名单", "风险名单", "网贷黑名单", "未命中", "138****0624")))
        assertFalse(shown.contains("多头借贷检测"))
        assertTrue(shown.any { it.startsWith("报告编号：R") })
        // A not-hit result is drawn in the grey #8592A6.
        assertEquals(Color.parseColor("#8592A6"), findText(a.list(), "未命中")!!.currentTextColor)

        // Without rightsId, the report shows every right plus the base information card with the
        // user's name.
        val all = Steps.open(Intent(Steps.app, CreditDetailActivity::class.java))
        waitFor { texts(all.window.decorView).contains("姓名") }
        assertTrue(texts(all.window.decorView).containsAll(listOf("多头借贷检测", "基本信息", "姓名", "张三")))
    }

    /**
     * Searches depth-first in child order for a TextView whose text equals s exactly, and returns
     * the first match or null.
     */
    private fun findText(root: View, s: String): TextView? = when {
        root is TextView && root.text.toString() == s -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), s) }
        else -> null
    }
}
