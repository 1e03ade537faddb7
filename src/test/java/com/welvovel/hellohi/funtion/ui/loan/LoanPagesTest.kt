package com.welvovel.hellohi.funtion.ui.loan

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.ApplyInfo
import com.welvovel.hellohi.funtion.ui.city.CityPickActivity
import com.welvovel.hellohi.funtion.ui.city.CityPickAdapter
import com.welvovel.hellohi.funtion.ui.city.CityViewModel
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.app
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.await
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.awaitStarted
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.call
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.pass
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.tap
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.tapRow
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.texts
import com.welvovel.hellohi.funtion.ui.loan.apply.ApplyResultPageActivity
import com.welvovel.hellohi.funtion.ui.view.LoanProgressTabItemView
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** City picker, loan progress and apply result, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoanPagesTest {

    @Test
    fun cityPickerLocatesListsCitiesByLetterAndATapSetsTheCity() {
        val token = AppDriver.signIn("13810000811")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val picker = Robolectric.buildActivity(CityPickActivity::class.java).setup()
        // AMap gets no fix here: once it gives up (tens of seconds) the server relocates the user to its default city
        val located = picker.get().findViewById<TextView>(R.id.city_pick_location_text)
        await("relocation") { pass(500)
            located.text.toString() == "当前定位城市: 北京" }
        await("cities") { texts(picker.get()).contains("深圳") }
        // turned: the new screen shows the same cities from the kept view model
        val a = picker.recreate().get()
        val list = a.findViewById<RecyclerView>(R.id.city_pick_type_recyclerView)
        await("cities") { (list.adapter?.itemCount ?: 0) > 1 && texts(a).contains("深圳") }
        // the screen leaves the first group out of its list, not out of the view model's
        val kept = ViewModelProvider(a)[CityViewModel::class.java].state.cityData!!.list!!
        assertEquals(kept.drop(1), (list.adapter as CityPickAdapter).data)
        assertTrue(texts(a).toString(), texts(a).containsAll(listOf("热门城市", "上海", "广州", "深圳", "C", "成都", "重庆", "长沙")))
        // the sidebar lists the letters of the list; a touch on one shows it and scrolls the list to its group, below the header
        val side = a.findViewById<ViewGroup>(R.id.wg_sidebar_layout)
        val letters = side.children.map { (it as? TextView ?: it.findViewById(R.id.wg_sidebar_item_title)).text.toString() }.toList()
        assertEquals(listOf("B", "C", "G"), letters.take(3))
        val y = side.height * 2.5f / letters.size
        side.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, y, 0))
        assertEquals("G", a.findViewById<TextView>(R.id.wg_sidebar_title).text.toString())
        pass(100)
        val shown = (list.layoutManager as LinearLayoutManager).run { findFirstVisibleItemPosition()..findLastVisibleItemPosition() }
        assertTrue(shown.toString(), shown.first > 0 && 3 in shown)
        // a tap on 成都 (first city under C, below the hot-city header and B) sets it at the server and closes
        list.scrollToPosition(0)
        tapRow(list, 2)
        val cities = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.item_city_pick_type_recyclerView)
        tapRow(cities, 0)
        await("picker closes") { a.isFinishing }
        assertEquals("成都", call(token, "hzydc/user/getLocation").getJSONObject("data").getJSONObject("location").getString("cityName"))
    }

    @Test
    fun loanProgressShowsVisitedGoodsReloadsTheEmptyBankTabAndOpensAGoods() {
        val tel = "13810000812"
        val token = AppDriver.signIn(tel)
        listOf(1, 2).forEach { call(token, "hzydc/goodsonline/accessGoodsOnline/$it") }
        val a = AppDriver.start(Intent(app, LoanProgressActivity::class.java))
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        val fast = a.findViewById<LoanProgressTabItemView>(R.id.fast_loan_tab)
        val bank = a.findViewById<LoanProgressTabItemView>(R.id.bank_loan_tab)
        await("fast list") { texts(a).containsAll(listOf("蓝鲸贷", "青橙借")) }
        assertTrue(fast.isChecked)
        // no bank application yet: the empty view; after applying, its reload shows the record
        tap(bank)
        await("empty bank list") { texts(a).contains("暂无借款记录") }
        assertTrue(bank.isChecked && !fast.isChecked)
        LoanTestKit.realName(token)
        LoanTestKit.capital(token)
        call(token, "hzydc/goodsselfapply/applyInfo?goodsId=103")
        tap(a.findViewById(R.id.reload_button))
        await("bank record") { texts(a).contains("招商银行闪电贷") }
        assertFalse(texts(a).contains("暂无借款记录"))
        // back on the fast tab a tap opens the goods page (most recent first)
        tap(fast)
        await("fast list again") { list.adapter?.itemCount == 2 && texts(a).contains("蓝鲸贷") }
        tapRow(list, 0)
        awaitStarted().let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://loan.example.com/p/2", it.getStringExtra("url"))
            assertEquals("蓝鲸贷", it.getStringExtra("pageTitle"))
        }
    }

    @Test
    fun applyResultShowsTheMatchThenTheRepeatAndOpensARecommendedGoods() {
        val tel = "13810000813"
        val token = AppDriver.signIn(tel)
        LoanTestKit.realName(token)
        LoanTestKit.bindCard(token, tel)
        LoanTestKit.capital(token)
        LoanTestKit.startApp()
        fun result(): android.app.Activity {
            val info = call(token, "hzydc/goodsselfapply/applyInfo?goodsId=103").getJSONObject("data").getJSONObject("info")
            val bean = Gson().fromJson(info.toString(), ApplyInfo.Info::class.java)
            return Robolectric.buildActivity(ApplyResultPageActivity::class.java, Intent(app, ApplyResultPageActivity::class.java).putExtra("applyInfo", bean)).setup().get()
        }
        // a new match: the loading animation first, then the result
        val a = result()
        assertTrue(a.findViewById<View>(R.id.animation_layout).isShown)
        pass(2000)
        await("result") { a.findViewById<View>(R.id.content_layout).isShown }
        assertTrue(texts(a).toString(), texts(a).containsAll(listOf("恭喜！您已成功申请该产品", "张三", "招商银行闪电贷", "0.5-30万", "6-36个月")))
        // the recommended goods ("猜你喜欢"): a tap opens the goods page with its url and title
        val recommended = a.findViewById<RecyclerView>(R.id.recommend_recycler)
        await("recommended goods") { (recommended.adapter?.itemCount ?: 0) > 0 }
        val first = call(token, "hzydc/goodsonline/list", mapOf("page" to "1", "limit" to "10", "goodsTypeId" to "1006"))
            .getJSONObject("data").getJSONObject("page").getJSONArray("list").getJSONObject(0)
        tapRow(recommended, 0)
        awaitStarted().let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals(first.getString("goodsUrl"), it.getStringExtra("url"))
            assertEquals(first.getString("goodsName"), it.getStringExtra("pageTitle"))
        }
        // the same goods again: already applied
        val again = result()
        assertTrue(texts(again).toString(), texts(again).contains("您已申请过该机构产品，无需重复申请"))
    }
}
