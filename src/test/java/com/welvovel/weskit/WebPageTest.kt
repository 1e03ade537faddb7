/*
 * Taps a home banner whose title ends in '%'. It checks that the Web route opens under that title,
 * and that the embedded WebView loads the banner's URL with its query still percent-encoded.
 */
package com.welvovel.weskit

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web page: the url with its title; the title travels encoded in the route, so a title with '%' opens. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /**
     * A depth-first search for the first WebView in the view tree, or null when there is none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun theBannerWithAPercentTitleOpensItsUrlUnderThatTitle() {
        var a: android.app.Activity = Weskit.open("13810010301")
        val title = "比芯片更稀缺的资源，掌控国产电池的命门，中国储量仅占全球1%"
        Weskit.click(title)
        a = Weskit.run(a) { Weskit.route(a)?.startsWith("Web") == true }
        // Layout is forced because the embedded WebView only appears once Compose measures, which
        // is what run's layout flag does.
        a = Weskit.run(a, layout = true) { webView(a.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("Web?url={url}&title={title}", Weskit.route(a))
        assertTrue(title in Weskit.texts())
        val url = shadowOf(webView(a.window.decorView)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://open.toutiao.com/a6968373699858776589/?utm_campaign=open&utm_medium=webview"))
        assertTrue(url, url.endsWith("cateCode=%E7%83%AD%E7%82%B9&mi_source=miuibrowser&share=wechat"))
    }
}
