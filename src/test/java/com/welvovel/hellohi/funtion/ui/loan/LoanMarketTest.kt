/*
 * Opens the loan market as a signed-in user and checks its two tabs, paging, VIP gating and where
 * a bank apply leads, reading texts and started intents through LoanTestKit. openMarket is the
 * common entry point. It signs a number in and lets a test change that user's record with the
 * returned token. It then starts the app so the user is loaded and waits for the first page of
 * goods. Calls that sign in the same number see the same user record, and the apply test relies on
 * that.
 */
package com.welvovel.hellohi.funtion.ui.loan

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.ApplyInfo
import com.welvovel.hellohi.funtion.ui.city.CityPickActivity
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.app
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.await
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.awaitStarted
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.tap
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.tapRow
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.texts
import com.welvovel.hellohi.funtion.ui.loan.apply.ApplyResultPageActivity
import com.welvovel.hellohi.funtion.ui.member.MemberActivity
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loan market (LoanActivity, Home's look-all) and the bank apply chain, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoanMarketTest {
    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.recycler_view)

    /** Signs [tel] in, starts the app (which loads the user) and opens the loan market as Home's look-all does. */
    private fun openMarket(tel: String, setUp: (String) -> Unit = {}): Activity {
        // setUp gets the sign-in token and runs before the app starts, so a change such as
        // becoming VIP is already in the record the app then loads.
        setUp(AppDriver.signIn(tel))
        LoanTestKit.startApp()
        // The screen counts as ready once at least 10 rows are shown, which is one full first
        // page.
        return AppDriver.start(Intent(app, LoanActivity::class.java)) { (list(it).adapter?.itemCount ?: 0) >= 10 }
    }

    /**
     * The bank tab is the right radio inside the tab group; the fast tab is radioLeft.
     */
    private fun bankTab(a: Activity) = a.findViewById<View>(R.id.loan_tab_group_e).findViewById<View>(R.id.radioRight)

    @Test
    fun fastTabShowsFeatureGoodsAndListAndPagesToTheEnd() {
        val a = openMarket("13810000801")
        val shown = texts(a)
        // non-VIP: the feature banner is the fixed member teaser; the city is the server's location
        assertTrue(shown.toString(), shown.containsAll(listOf("大额极速贷", "借款期限3~24月", "北京", "极速贷", "银行贷", "青橙借")))
        // isActivated marks the selected tab.
        assertTrue(a.findViewById<View>(R.id.radioLeft).isActivated)
        val refresh = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        fun rows() = list(a).adapter!!.itemCount
        // Each pull first waits for the rest state, so a load still finishing is not counted as
        // the next one.
        fun atRest() = await("the refresh layout at rest") { refresh.state == RefreshState.None }
        // 25 online goods, 10 a page: pull up twice reaches the end, where the footer refuses a third pull
        for (expected in listOf(20, 25)) {
            atRest()
            // autoLoadMore returns true when it starts a load: page 2 brings the rows to 20, and
            // page 3 adds the last 5 for 25.
            assertTrue(refresh.autoLoadMore())
            await("$expected rows") { rows() == expected }
        }
        atRest()
        // At 25 of 25 the footer reports no more data, so a further pull returns false and the
        // count stays.
        assertFalse(refresh.autoLoadMore())
        assertEquals(25, rows())
        // pull to refresh goes back to the first page
        assertTrue(refresh.autoRefresh())
        // A refresh replaces the rows with page 1, so the count drops back to 10.
        await("the first page again") { rows() == 10 }
    }

    @Test
    fun bankTabShowsSelfRunFeatureAndCityLabelOpensThePicker() {
        val a = openMarket("13810000802")
        tap(bankTab(a))
        // The bank tab loads its own banner, so the test waits for its name before reading the
        // texts.
        await("the bank banner") { texts(a).contains("招商银行闪电贷") }
        val shown = texts(a)
        assertTrue(shown.toString(), shown.containsAll(listOf("招商银行闪电贷", "最高可贷:30万", "贷款期限：6-36个月", "立即申请", "温馨提示")))
        assertTrue(bankTab(a).isActivated)
        tap(a.findViewById(R.id.myCity))
        // The city label starts the picker instead of changing the city on this screen.
        assertEquals(CityPickActivity::class.java.name, awaitStarted().component!!.className)
    }

    @Test
    fun vipGoodsNeedAVipUserOthersOpenTheGoodsPage() {
        val a = openMarket("13810000803")
        tapRow(list(a), 3) // 麦穗借 is VIP-only
        assertEquals(MemberActivity::class.java.name, awaitStarted().component!!.className)
        tap(a.findViewById(R.id.included1)) // the feature banner is VIP-only too
        assertEquals(MemberActivity::class.java.name, awaitStarted().component!!.className)
        // Row 0 is a normal goods and opens the web page with the goods url and with its name as
        // the title.
        tapRow(list(a), 0)
        awaitStarted().let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://loan.example.com/p/1", it.getStringExtra("url"))
            assertEquals("青橙借", it.getStringExtra("pageTitle"))
        }
        // a VIP user gets the VIP goods page
        val vip = openMarket("13810000804") { LoanTestKit.becomeVip(it, "13810000804") }
        // The same row 3 now opens its goods page, p/4, instead of the member screen.
        tapRow(list(vip), 3)
        assertEquals("https://loan.example.com/p/4", awaitStarted().getStringExtra("url"))
    }

    @Test
    fun bankApplyGoesRealNameThenCardThenCapitalThenTheResultPage() {
        val tel = "13810000805"
        // Each call signs the same number in again, applies one more setUp step and taps apply.
        // The four checks depend on their order, since each adds to the record the earlier calls
        // left.
        fun applyFrom(setUp: (String) -> Unit): Intent {
            val a = openMarket(tel, setUp)
            tap(bankTab(a))
            await("the bank banner") { texts(a).contains("立即申请") }
            tap(a.findViewById(R.id.btnApply))
            return awaitStarted()
        }
        // With nothing done yet, apply asks for the real name first.
        assertEquals(RealNameActivity::class.java.name, applyFrom {}.component!!.className)
        assertEquals(BindBankCardActivity::class.java.name, applyFrom { LoanTestKit.realName(it) }.component!!.className)
        assertEquals(CapitalActivity::class.java.name, applyFrom { LoanTestKit.bindCard(it, tel) }.component!!.className)
        val result = applyFrom { LoanTestKit.capital(it) }
        assertEquals(ApplyResultPageActivity::class.java.name, result.component!!.className)
        // The result page gets the application as a Parcelable under applyInfo, and it names the
        // banner's goods.
        val info = result.getParcelableExtra<ApplyInfo.Info>("applyInfo")!!
        assertEquals(2, info.status)
        assertEquals("招商银行闪电贷", info.goodsName)
    }
}
