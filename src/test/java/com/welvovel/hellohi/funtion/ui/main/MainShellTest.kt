/*
 * Checks the main screen's bottom bar and page switching through the MainUi helpers. tabs reports
 * which of the three bar labels are shown, and page names the resumed fragment. The tests cover
 * the bar signed out and signed in, and the platCheck flag that hides the home tab and opens the
 * shop. They also cover selecting a page through MainActivity.start on the running instance, and
 * the double Back that sends a home intent. Server flags a test changes are reset in finally
 * blocks.
 */
package com.welvovel.hellohi.funtion.ui.main

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.main.MainUi.back
import com.welvovel.hellohi.funtion.ui.main.MainUi.launchMain
import com.welvovel.hellohi.funtion.ui.main.MainUi.page
import com.welvovel.hellohi.funtion.ui.main.MainUi.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main shell, its tabs for signed in/out and platCheck, the mainPage extra, and Back. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * Returns three booleans in the listed label order. Each is true when some shown TextView
     * under the bottom bar has exactly that text, so [false, true, true] means only the first
     * label is hidden.
     */
    private fun tabs(a: android.app.Activity) = listOf("首页", "商城", "我的").map { tab ->
        MainUi.views(a.findViewById(R.id.bottomBarLayout)).any { it.isShown && it is android.widget.TextView && it.text == tab }
    }

    @Test
    fun signedOutTheBarSwitchesTouristsShopAndMe() {
        // a is reassigned after each tap because tap returns the activity that AppDriver.runUntil
        // ends on.
        var a = launchMain()
        assertEquals(listOf(true, true, true), tabs(a))
        // Signed out, the first tab shows TouristsFragment; signed in, the next test expects
        // HomeFragment there.
        assertEquals("TouristsFragment", page(a))
        a = tap(a, "商城") { page(it) == "ShopFragment" }
        assertEquals("ShopFragment", page(a))
        a = tap(a, "我的") { page(it) == "MyFragment" }
        assertEquals("MyFragment", page(a))
        a = tap(a, "首页") { page(it) == "TouristsFragment" }
        assertEquals("TouristsFragment", page(a))
    }

    @Test
    fun signedInTheBarShowsHomeShopAndMe() {
        // An explicit settle check is passed because launchMain's default for a signed-in launch
        // waits for a brand text, not for a page.
        val a = launchMain("13810004111") { page(it) == "HomeFragment" }
        assertEquals(listOf(true, true, true), tabs(a))
        assertEquals("HomeFragment", page(a))
    }

    @Test
    fun platCheckHidesTheHomeTabAndOpensShop() {
        // setPlatCheck changes the fake server for every later test, so the finally block restores
        // "0".
        AppDriver.server.setPlatCheck("1")
        try {
            // The settle check also requires bottomHome to be GONE, so the assertions below do not
            // run before the bar has been updated.
            val a = launchMain("13810004112") { page(it) == "ShopFragment" && it.findViewById<View>(R.id.bottomHome).visibility == View.GONE }
            assertEquals(listOf(false, true, true), tabs(a))
            assertEquals(View.GONE, a.findViewById<View>(R.id.bottomHome).visibility)
            assertEquals("ShopFragment", page(a))
        } finally {
            AppDriver.server.setPlatCheck("0")
        }
    }

    @Test
    fun theMainPageExtraSelectsThePage() {
        val a = launchMain()
        MainActivity.start(a, MainViewModel.MainPage.Me) // the running main screen (singleTask) takes the intent
        val me = AppDriver.runUntil(a, { page(it) == "MyFragment" })
        assertEquals("MyFragment", page(me))
        // assertSame shows that no new MainActivity was created and that the running one switched
        // its page.
        assertSame(a, me)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesToTheHomeScreen() {
        val a = launchMain()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clears earlier recorded starts so that only intents caused by the Back presses are seen.
        app.clearNextStartedActivities()
        back(a)
        // The first press only shows the toast and starts nothing.
        assertEquals("再按一次退出", MainUi.toast())
        assertNull(app.nextStartedActivity)
        MainUi.wait(a, 2100) // the first press has lapsed
        // More than two seconds have passed, so this press counts as a first press again and
        // starts nothing. The next press, inside the window, starts the home intent.
        back(a)
        assertNull(app.nextStartedActivity)
        back(a)
        val home = app.nextStartedActivity
        // Leaving is seen as an ACTION_MAIN intent with CATEGORY_HOME started on the application.
        assertEquals(Intent.ACTION_MAIN, home.action)
        assert(home.hasCategory(Intent.CATEGORY_HOME))
    }
}
