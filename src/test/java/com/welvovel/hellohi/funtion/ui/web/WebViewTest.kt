/*
 * Robolectric tests that start WebViewActivity with the url, pageTitle and isRecommend extras,
 * then drive the WebView through its shadow. They feed progress and title to the chrome client,
 * URLs to the web client and a download to the listener. They then check the views, the last
 * loaded URL and the intents that get started. The first test follows one page through loading,
 * the overflow menu, external schemes, a download and Back. The second test signs in first, so
 * that Back with no history shows the recommendation dialog, and then checks its activate and
 * cancel buttons.
 */
package com.welvovel.hellohi.funtion.ui.web

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.app
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.await
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.awaitStarted
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.tap
import com.welvovel.hellohi.funtion.ui.loan.LoanTestKit.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app browser (WebViewActivity) and the recommendation it shows on leaving a product list's page. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    /**
     * open loads this as the starting URL. It is expected again after the menu's reload and as the
     * data of the intent that opens the page outside.
     */
    private val page = "https://loan.example.com/p/1"

    /** Opens the browser with the extras WebViewActivity.start gives it. */
    private fun open(isRecommend: Boolean): Activity {
        // This line only reads the property, for whatever its getter does, and discards the value.
        AppDriver.server
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", page).putExtra("pageTitle", "青橙借")
        // setup() takes the activity through create, start and resume, so the first assertion
        // already finds page as the shadow's last loaded URL.
        return Robolectric.buildActivity(WebViewActivity::class.java, intent.putExtra("isRecommend", isRecommend)).setup().get()
    }

    @Test
    @Suppress("DEPRECATION")
    fun browserLoadsShowsProgressAndTitleHasAMenuDownloadsHandsPayLinksOutAndGoesBack() {
        val a = open(isRecommend = false)
        val web = a.findViewById<WebView>(R.id.webView_webView)
        val shadow = shadowOf(web)
        assertEquals(page, shadow.lastLoadedUrl)
        // the page reports its progress and title
        val bar = a.findViewById<ProgressBar>(R.id.progressBar)
        // At 40 the bar must be visible and show that value, and at 100 it must be hidden, so the
        // title arrives while the page is still loading.
        shadow.webChromeClient.onProgressChanged(web, 40)
        assertTrue(bar.isShown && bar.progress == 40)
        shadow.webChromeClient.onReceivedTitle(web, "青橙借 - 申请")
        shadow.webChromeClient.onProgressChanged(web, 100)
        assertFalse(bar.isShown)
        assertEquals("青橙借 - 申请", a.findViewById<TextView>(R.id.webView_title_name).text.toString())
        // a link loads in place; the more-menu reloads the page, or opens it outside
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(web, "$page/form"))
        assertEquals("$page/form", shadow.lastLoadedUrl)
        tap(a.findViewById(R.id.webview_right_other))
        val menu = shadowOf(app).latestPopupWindow
        assertTrue(menu.isShowing)
        tap(menu.contentView.findViewById(R.id.item_webview_pop_one))
        // Item one reloads the starting page, not the /form link loaded last, and it also
        // dismisses the menu.
        assertEquals(page, shadow.lastLoadedUrl)
        assertFalse(menu.isShowing)
        tap(a.findViewById(R.id.webview_right_other))
        // Item two is tapped on the content view captured from the first menu, after the overflow
        // button is tapped again.
        tap(menu.contentView.findViewById(R.id.item_webview_pop_two))
        awaitStarted().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(page, it.dataString) }
        // WeChat and Alipay links go to their apps
        for (link in listOf("weixin://wap/pay?prepayid=1", "alipays://platformapi/startapp?appId=1")) {
            // Each of these schemes is taken over (true) and passed on unchanged as the data of an
            // ACTION_VIEW intent.
            assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(web, link))
            awaitStarted().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(link, it.dataString) }
        }
        // a download goes to the system's download manager
        val apk = "https://loan.example.com/files/app.apk"
        // The arguments are url, user agent, an empty content disposition, the mime type and a
        // length of 1024 bytes.
        shadow.downloadListener.onDownloadStart(apk, "ua", "", "application/vnd.android.package-archive", 1024)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The ids 0 to 100 are probed for the first stored request; the requestCount of 1 above
        // means it is the only one.
        val request = shadowOf((0L..100L).firstNotNullOf { downloads.getRequest(it) }) // its id counts on across tests
        assertEquals(apk, request.uri.toString())
        assertEquals("application/vnd.android.package-archive", request.mimeType)
        // Back walks the history first, then leaves
        shadow.pushEntryToHistory(page)
        shadow.pushEntryToHistory("$page/form")
        a.onBackPressed()
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun backWithNoHistoryFromAProductListRecommendsAGoodsThatActivateOpensAndCancelLeaves() {
        AppDriver.signIn("13810000821")
        // Opens a page with isRecommend true and presses Back with no history pushed. It then
        // waits until the fragment is found by its tag and its name field shows text, so that the
        // later checks see loaded data.
        fun recommended(): Pair<Activity, RecommendProductsDialogFragment> {
            val a = open(isRecommend = true)
            a.onBackPressed()
            lateinit var dialog: RecommendProductsDialogFragment
            await("recommendation") {
                (a as androidx.fragment.app.FragmentActivity).supportFragmentManager
                    .findFragmentByTag("RecommendProductsDialogFragment")?.let { dialog = it as RecommendProductsDialogFragment } != null &&
                    dialog.view?.findViewById<TextView>(R.id.loan_member_name)?.text?.isNotBlank() == true
            }
            assertFalse(a.isFinishing)
            return a to dialog
        }
        val (a, dialog) = recommended()
        // Passing texts(a) as the message makes a failure print every text on screen.
        assertTrue(texts(a).toString(), texts(a).containsAll(listOf("为您推荐", "松果贷", "0.80%月利率", "5分钟放款", "立即激活")))
        // activate opens that goods page and closes the dialog
        tap(dialog.requireView().findViewById<View>(R.id.activate_button))
        awaitStarted().let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://loan.example.com/p/6", it.getStringExtra("url"))
            assertEquals("松果贷", it.getStringExtra("pageTitle"))
        }
        // Dismissal is not immediate, so isAdded is polled.
        await("dialog closed") { !dialog.isAdded }
        // cancel leaves the page
        val (b, again) = recommended()
        tap(again.requireView().findViewById<View>(R.id.cancel))
        await("page left") { b.isFinishing }
    }
}
