/*
 * Tests the member centre and its purchase flow against the fake server, using Steps helpers to
 * create users, make progress at the server and wait. member opens the centre and waits for a
 * price, and buy opens the purchase sheet and waits for a filled-in amount. The tests cover prices
 * and rights, the credit check round trip, the required step order before buying, and the sheet's
 * price and pay-way rules. They also cover the retention offer after an unpaid order, the outcome
 * for each pay way, an offer paid through a shadowed cashier, and the evaluation screen's exits.
 */
package com.welvovel.hellohi.funtion.ui.member

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cloud.core.loading.LoadStateController
import com.cloud.core.loading.LoadingState
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.dialog.PayCancelDialog
import com.welvovel.hellohi.funtion.ui.evaluation.LoanEvaluationActivity
import com.welvovel.hellohi.funtion.ui.increased.CreditIncreaseActivity
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import com.welvovel.hellohi.funtion.ui.member.Steps.dialog
import com.welvovel.hellohi.funtion.ui.member.Steps.server
import com.welvovel.hellohi.funtion.ui.member.Steps.started
import com.welvovel.hellohi.funtion.ui.member.Steps.tap
import com.welvovel.hellohi.funtion.ui.member.Steps.text
import com.welvovel.hellohi.funtion.ui.member.Steps.texts
import com.welvovel.hellohi.funtion.ui.member.Steps.toast
import com.welvovel.hellohi.funtion.ui.member.Steps.waitFor
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import com.welvovel.hellohi.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class MemberTest {
    /**
     * Fragment tags of the purchase sheet and of the retention offer dialog, looked up through
     * dialog(a, tag).
     */
    private val buyTag = "PayMembershipBottomDialog"
    private val offerTag = "IncreasePayCancelDialog"

    /** The member centre, reached signed in with the viewer loaded, once its prices have come. */
    private fun member(): Activity = Steps.open(Intent(Steps.app, MemberActivity::class.java)).also { a ->
        waitFor { text(a.window.decorView, R.id.tvPrice).isNotEmpty() }
    }
    private fun Activity.view(id: Int): View = findViewById(id)
    /**
     * The centre shows the goods list to VIP users and the membership layout to others, so VIP
     * counts as the list shown while that layout is hidden.
     */
    private fun vipShown(a: Activity) = a.view(R.id.recycler_view).isShown && !a.view(R.id.memberLayout).isShown

    /** Opens the buy dialog from [button] and waits for its amount. */
    private fun buy(a: Activity, button: Int): View {
        tap(a.view(button))
        // A price ending in 元 means the sheet has received its amount, so its view is ready to
        // read.
        waitFor { dialog(a, buyTag)?.view?.let { text(it, R.id.tvPrice).endsWith("元") } == true }
        return dialog(a, buyTag)!!.requireView()
    }

    @Test
    fun memberCentreShowsPricesAndRightsToOthersAndTheGoodsListToVip() {
        val tel = "13810000601"
        // Steps.user creates the signed-in user and returns its token, which server-side steps
        // such as Steps.paid need.
        val token = Steps.user(tel)
        val a = member()
        waitFor { texts(a.window.decorView).contains("咖啡兑换券") }
        val shown = texts(a.window.decorView)
        // The whole text list is the failure message. The price line's middle part varies, so only
        // its start and end are checked.
        assertTrue(shown.toString(), shown.any { it.startsWith("￥59.8元/月") && it.endsWith("立省30元") })
        assertTrue(shown.contains("￥29.9元/月  开通"))
        assertTrue(shown.containsAll(listOf("话费充值9折", "视频会员月卡", "咖啡兑换券", "去检测")))
        assertFalse(vipShown(a))

        // Pays at the server for the user. The screen sees the payment only once reloadViewer
        // brings in a viewer whose user is VIP.
        Steps.paid(token, tel, 1)
        Steps.reloadViewer(a) { it.user?.isVipBool == true }
        waitFor { texts(a.window.decorView).contains("麦穗借") }
        assertTrue(vipShown(a))
        assertTrue(texts(a.window.decorView).containsAll(listOf("麦穗借", "海豚钱包")))
        // a goods tap opens its URL in the in-app browser, with the loading indicator put up while its call runs
        var loading = false
        (a as FragmentActivity).lifecycleScope.launch { LoadStateController.loadingState.drop(1).collect { loading = loading || it == LoadingState.Loading } }
        Steps.tapItem(a.findViewById(R.id.recycler_view), 0)
        // peek leaves the intent in place for nextStartedActivity to take on the next line.
        waitFor { shadowOf(Steps.app).peekNextStartedActivity() != null }
        val web = shadowOf(Steps.app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://loan.example.com/p/4", web.getStringExtra("url"))
        assertTrue(loading)
    }

    @Test
    fun creditTestButtonOpensTheCreditCheckForAResultAndReloadsOnReturn() {
        val tel = "13810000602"
        val token = Steps.user(tel)
        val a = member()
        assertTrue(a.view(R.id.cardViewTesting).isShown)
        tap(a.view(R.id.btnTesting))
        // The button starts the credit check for a result, which the shadow records instead of
        // running.
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(CreditIncreaseActivity::class.java.name, request.intent.component?.className)
        Steps.paid(token, tel, 2) // the credit rights were bought over there
        // Delivers RESULT_OK with refresh as the credit screen would. The centre then reloads and
        // is expected to set the same result itself, so that its own caller reloads too.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("refresh", true))
        waitFor { !a.view(R.id.cardViewTesting).isShown }
        assertFalse(a.view(R.id.cardViewTesting).isShown) // reloaded: the report exists now
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(shadowOf(a).resultIntent.getBooleanExtra("refresh", false))
    }

    @Test
    fun openMembershipWalksRealNameThenBankCardThenCapitalThenTheBuyDialog() {
        val tel = "13810000603"
        val token = Steps.user(tel)
        val a = member()
        // btnOpen1 opens the first unmet step. Each step is completed at the server and the viewer
        // reloaded before the next tap, so the same button leads on to the next screen.
        tap(a.view(R.id.btnOpen1))
        assertEquals(RealNameActivity::class.java.name, started())
        Steps.realName(token)
        Steps.reloadViewer(a) { it.user?.isRealName == true }
        tap(a.view(R.id.btnOpen1))
        assertEquals(BindBankCardActivity::class.java.name, started())
        Steps.card(token, tel)
        Steps.reloadViewer(a) { it.user?.needBindBank == false }
        tap(a.view(R.id.btnOpen1))
        assertEquals(CapitalActivity::class.java.name, started())
        // The buy sheet stays closed while any step is missing.
        assertNull(dialog(a, buyTag))
        Steps.capital(token)
        Steps.reloadViewer(a) { it.customer?.isCapital == true }
        buy(a, R.id.btnOpen1)
        // With every step met, the button opens the buy sheet and starts no activity.
        assertNull(started())
    }

    @Test
    fun buyDialogAmountFollowsTheExtraRightsAndNeedsAPayWay() {
        val tel = "13810000604"
        // The flags make Steps.user complete those steps at the server before the test starts.
        Steps.user(tel, realName = true, card = true, capital = true)
        val a = member()
        // btnOpen2 opens the sheet with ext_rights selected, so the total 59.8 is the price 29.9
        // plus the extra 29.9. Unselecting the extra rights drops the total back to 29.9.
        var d = buy(a, R.id.btnOpen2) // with the extra rights
        assertEquals("59.8元", text(d, R.id.tvPrice))
        assertEquals("29.9元", text(d, R.id.price))
        assertEquals("29.9元", text(d, R.id.ext_price))
        assertTrue(d.findViewById<View>(R.id.ext_rights).isSelected)
        assertTrue(texts(d).containsAll(listOf("话费充值9折", "视频会员月卡", "咖啡兑换券")))
        tap(d.findViewById(R.id.ext_rights))
        assertEquals("29.9元", text(d, R.id.tvPrice))
        assertFalse(d.findViewById<View>(R.id.ext_rights).isSelected)
        tap(d.findViewById(R.id.ext_rights))
        assertEquals("59.8元", text(d, R.id.tvPrice))
        // the pay ways: Alipay by default, one chosen at a time, none chosen stops the order
        assertTrue(d.findViewById<View>(R.id.checkAliPay).isSelected)
        tap(d.findViewById(R.id.checkWeChat))
        assertTrue(d.findViewById<View>(R.id.checkWeChat).isSelected)
        assertFalse(d.findViewById<View>(R.id.checkAliPay).isSelected)
        // Clearing the radio group leaves no pay way, which blocks the order with a toast and
        // creates no order at the server.
        d.findViewById<RadioGroup>(R.id.payTypeLayout).clearCheck()
        tap(d.findViewById(R.id.pay_button))
        assertEquals("请选择支付方式", toast())
        assertTrue(server.orderNos(tel).isEmpty())
        tap(d.findViewById(R.id.close_button))
        waitFor { dialog(a, buyTag) == null }

        d = buy(a, R.id.btnOpen1) // without
        assertEquals("29.9元", text(d, R.id.tvPrice))
        assertFalse(d.findViewById<View>(R.id.ext_rights).isSelected)
    }

    @Test
    fun unpaidAlipayOrderFailsAndTheRetentionOfferPaysAgainWithTheSameValues() {
        val tel = "13810000605"
        Steps.user(tel, realName = true, card = true, capital = true)
        val a = member()
        val d = buy(a, R.id.btnOpen2)
        // Alipay is the default pay way. The order is created at the server but stays unpaid, so
        // the pay result reports a cancel, the sheet closes and the retention offer opens.
        tap(d.findViewById(R.id.pay_button))
        waitFor { dialog(a, offerTag)?.view?.let { text(it, R.id.btnOpen).isNotEmpty() } == true }
        assertEquals("用户中途取消", toast())
        assertNull(dialog(a, buyTag))
        assertEquals(1, server.orderNos(tel).size)
        val offer = dialog(a, offerTag)!!.requireView()
        assertEquals("已有10W+会员用户\n成功下款", text(offer, R.id.tvTitle))
        // The offer keeps the sheet's amount, here the 59.8 that includes the extra rights.
        assertEquals("59.8元 继续开通", text(offer, R.id.btnOpen))

        tap(offer.findViewById(R.id.btnOpen))
        // Continuing orders the same goods again, so the count reaches 2, and the button is
        // enabled again once the call has ended.
        waitFor { server.orderNos(tel).size == 2 && offer.findViewById<View>(R.id.btnOpen).isEnabled }
        assertEquals(2, server.orderNos(tel).size) // the same goods again, still unpaid
        assertTrue(offer.findViewById<View>(R.id.btnOpen).isEnabled)
        // Reloads to confirm that the second, unpaid order did not make the user VIP.
        Steps.reloadViewer(a) { it.customer != null }
        assertFalse(vipShown(a))
        tap(offer.findViewById(R.id.btnCancel))
        waitFor { dialog(a, offerTag) == null }
        assertNull(dialog(a, offerTag))
    }

    @Test
    fun weChatAndBankOrdersEndAsSentAndOnlyAPaidOrderTurnsTheUserVipOnReload() {
        val tel = "13810000606"
        Steps.user(tel, realName = true, card = true, capital = true)
        val a = member()
        var d = buy(a, R.id.btnOpen1)
        tap(d.findViewById(R.id.checkWeChat))
        tap(d.findViewById(R.id.pay_button))
        waitFor { dialog(a, buyTag) == null }
        // A condition that never holds makes waitFor simply run the app for 1500 ms before VIP is
        // checked.
        waitFor(1500) { false } // the screen reloads after paying: the order is not paid
        assertFalse(vipShown(a))

        d = buy(a, R.id.btnOpen1)
        tap(d.findViewById(R.id.checkBank))
        tap(d.findViewById(R.id.pay_button))
        waitFor { dialog(a, buyTag) == null }
        // Both orders exist, one per pay way, and neither is paid until markOrderPaid.
        assertEquals(2, server.orderNos(tel).size)
        server.markOrderPaid(server.orderNos(tel).last())
        // No reloadViewer call here: the screen is expected to pick up the paid order on its own.
        waitFor { vipShown(a) }
        assertTrue(vipShown(a))
    }

    @Test
    @Config(shadows = [PayingCashier::class], instrumentedPackages = ["com.alipay.sdk.app"])
    fun aRetentionOfferPaidAtTheCashierTurnsTheMemberCentreVip() {
        // this config runs in a sandbox (and so a server) of its own: give the app's address back afterwards
        val baseUrl = System.getProperty("app.baseUrl")
        try { payAtTheOffer() } finally { baseUrl?.let { System.setProperty("app.baseUrl", it) } }
    }

    private fun payAtTheOffer() {
        val tel = "13810000607"
        Steps.user(tel, realName = true, card = true, capital = true)
        val a = member()
        // pays is a shared static switch. It is off so the first order fails and the offer opens,
        // on for the offer's order, then off again so later tests start unpaid.
        PayingCashier.pays = false
        tap(buy(a, R.id.btnOpen1).findViewById(R.id.pay_button))
        waitFor { dialog(a, offerTag)?.view != null }
        PayingCashier.pays = true
        tap(dialog(a, offerTag)!!.requireView().findViewById(R.id.btnOpen))
        waitFor { vipShown(a) }
        PayingCashier.pays = false
        assertTrue(vipShown(a))
    }

    @Test
    fun evaluationResultLooksAllInTheMemberCentreAndGoesBackToTheMainScreen() {
        Steps.user("13810000608")
        // AppDriver.start opens the evaluation screen directly, without the main screen under it.
        var a = AppDriver.start(Intent(Steps.app, LoanEvaluationActivity::class.java))
        assertTrue(texts(a.window.decorView).contains("查看全部"))
        tap(a.findViewById(R.id.btnLookAll))
        assertEquals(MemberActivity::class.java.name, started())
        // Look-all starts the member centre and finishes the evaluation screen.
        assertTrue(a.isFinishing)

        a = AppDriver.start(Intent(Steps.app, LoanEvaluationActivity::class.java))
        // Back also finishes the screen, but it starts MainActivity instead of only closing.
        a.onBackPressed()
        assertTrue(a.isFinishing)
        assertEquals(MainActivity::class.java.name, started())
    }
}
