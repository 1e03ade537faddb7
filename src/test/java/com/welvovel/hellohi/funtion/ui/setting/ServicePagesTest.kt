/*
 * Opens the about, agreements, help centre, my orders and customer service screens, and checks
 * what each shows and what a tap on it does. A tap may show server data, start a web page or
 * dialer intent, expand an answer, copy a clip or finish the page. Screens start through AppDriver
 * after SettingKit.boot. The rows helper lays out a list so its rows can be reached, and started
 * pops the next activity intent the app launched, so each call sees a new one.
 */
package com.welvovel.hellohi.funtion.ui.setting

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.service.CustomerServiceActivity
import com.welvovel.hellohi.funtion.ui.view.BackTitleBar
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About us, agreements, help centre and my orders, customer service. */
@RunWith(RobolectricTestRunner::class)
class ServicePagesTest {
    private val app get() = SettingKit.app as Application

    /**
     * Boots the backend and providers before starting cls; settled defaults to a predicate that
     * never holds, and callers pass one when the screen waits on server data.
     */
    private fun open(cls: Class<out Activity>, settled: (Activity) -> Boolean = { false }): Activity {
        SettingKit.boot()
        return AppDriver.start(Intent(app, cls), settled)
    }

    /**
     * A RecyclerView creates its row views only once it is measured and laid out, so this lays it
     * out in a fixed 1080 by 2000 box and returns the children that box holds.
     */
    private fun rows(activity: Activity, list: Int) = activity.findViewById<RecyclerView>(list).let { rv ->
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000); (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * Takes the intent off Robolectric's queue of started activities, so two calls return two
     * different starts.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * A fragment whose only view is a BackTitleBar, used to check the bar's back icon when it sits
     * inside a fragment.
     */
    class TitledFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = BackTitleBar(inflater.context)
    }

    @Test
    fun aboutUsShowsTheVersionAndTheBusinessContactFromTheServer() {
        val about = open(AboutUsActivity::class.java) { SettingKit.texts(it).contains("bd@example.com") }
        assertTrue(SettingKit.texts(about).containsAll(listOf("关于我们", "v1.0.0", "bd@example.com")))
        SettingKit.tap(about.findViewById(R.id.about_us_back))
        assertTrue(about.isFinishing)
    }

    @Test
    fun agreementsListTheServersAgreementsAndATapOpensOneInTheWebView() {
        val names = listOf("用户注册协议", "隐私政策", "借款服务协议", "会员服务协议")
        val page = open(AgreementActivity::class.java) { SettingKit.texts(it).containsAll(names) }
        assertTrue(SettingKit.texts(page).toString(), SettingKit.texts(page).containsAll(names))
        // Row 1 is the second agreement listed, the privacy policy, whose URL and title the
        // started intent must carry.
        SettingKit.tap(rows(page, R.id.agreement_recyclerView)[1])
        val web = started()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://h5.example.com/agreement/privacy.html" to "隐私政策", web.getStringExtra("url") to web.getStringExtra("pageTitle"))
    }

    @Test
    fun helpCentreExpandsItsAnswersAndMyOrdersIsATitledPageBothWithBackTitleBar() {
        val help = open(HelpCenterActivity::class.java)
        val answer1 = help.findViewById<View>(R.id.item_1_content)
        val answer2 = help.findViewById<View>(R.id.item_2_content)
        assertFalse(answer1.isShown || answer2.isShown)
        SettingKit.tap(help.findViewById(R.id.item1))
        // One tap expands item 1's answer alone; a second tap folds it again.
        assertTrue(answer1.isShown && !answer2.isShown)
        SettingKit.tap(help.findViewById(R.id.item1))
        assertFalse(answer1.isShown)
        assertTrue(SettingKit.texts(help).contains("帮助中心"))
        SettingKit.tap(help.findViewById(R.id.back_icon))
        assertTrue(help.isFinishing)

        val orders = AppDriver.start(Intent(app, MyOrderActivity::class.java)) as FragmentActivity
        assertTrue(SettingKit.texts(orders).contains("我的订单"))
        // a bar in a fragment on the back stack: its back icon pops the fragment and the page stays
        orders.supportFragmentManager.beginTransaction().add(android.R.id.content, TitledFragment()).addToBackStack(null).commit()
        orders.supportFragmentManager.executePendingTransactions()
        SettingKit.tap(orders.supportFragmentManager.fragments.single().requireView().findViewById(R.id.back_icon))
        // The back icon inside the fragment popped the back stack instead of finishing the page.
        assertTrue(orders.supportFragmentManager.fragments.isEmpty())
        assertFalse(orders.isFinishing)
        SettingKit.tap(orders.findViewById(R.id.back_icon))
        assertTrue(orders.isFinishing)
    }

    @Test
    fun customerServiceListsTheContactsAndATapDialsOpensOrCopies() {
        val page = SettingKit.openSignedIn("13810000931", CustomerServiceActivity::class.java) { rows(it, R.id.customer_service_recyclerView).size == 3 }
        val texts = SettingKit.texts(page) // rows whose label says 客服 show "联系客服" in place of the account
        assertTrue(texts.toString(), texts.containsAll(listOf("客服电话", "在线客服", "联系客服", "关注微信公众号", "hellohi_kefu")))
        // Destructuring needs exactly the three rows waited for above, in the order phone, web
        // chat, WeChat account.
        val (phone, web, wechat) = rows(page, R.id.customer_service_recyclerView)
        SettingKit.tap(phone)
        started().let { assertEquals(Intent.ACTION_DIAL to "tel:400-000-0000", it.action to it.data.toString()) }
        SettingKit.tap(web)
        started().let { assertEquals("https://kefu.example.com/chat" to "在线客服", it.getStringExtra("url") to it.getStringExtra("pageTitle")) }
        SettingKit.tap(wechat)
        // The WeChat row copies its account text to the clipboard rather than starting anything.
        assertEquals("hellohi_kefu", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("已复制微信公众号", SettingKit.toast())
    }
}
