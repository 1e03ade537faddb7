/*
 * Checks the home tabs, and that switching tabs replaces the first tab's banner text. It also
 * checks that going back and tapping a card opens the Web route with the card's title on screen.
 */
package com.welvovel.weskit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home feed: page tabs, a banner and cards per tab; a card opens the Web page with its title. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    @Test
    fun tabsSwitchTheBannerAndCardsAndACardOpensTheWebPage() {
        var a: android.app.Activity = Weskit.open("13810010201")
        assertTrue(Weskit.texts().containsAll(listOf("嗨钱包推荐", "热榜", "快讯", "本地")))
        val first = "比芯片更稀缺的资源，掌控国产电池的命门，中国储量仅占全球1%"
        assertTrue(first in Weskit.texts())
        Weskit.click("热榜")
        a = Weskit.await(a, "冒用家人医保卡也会被判刑？这个羊毛薅不得")
        assertFalse(first in Weskit.texts())
        val card = "在银行存多少钱才算VIP，有什么额外的福利吗？"
        Weskit.click("嗨钱包推荐")
        a = Weskit.await(a, first)
        Weskit.click(card)
        // The navigation lands after the click, so the run polls until the route starts with Web.
        a = Weskit.run(a) { Weskit.route(a)?.startsWith("Web") == true }
        assertEquals("Web?url={url}&title={title}", Weskit.route(a))
        assertTrue(card in Weskit.texts())
    }
}
