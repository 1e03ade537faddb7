/*
 * Shows a full-screen page with a toolbar above an embedded WebView that loads the given url, and
 * keeps the toolbar title in step with the title the page reports. The WebView is stored in
 * remembered state when it is created, and the toolbar's menu button appears only after that. The
 * menu's popup can reload the page or send the url to another app through an ACTION_VIEW intent.
 * While the popup is open, the hosting activity's window alpha is lowered, and it goes back to
 * full once the popup closes.
 */
package com.welvovel.weskit.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.welvovel.weskit.ui.common.button.ToolBar

@Composable
fun WebPage(url: String, title: String? = null) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        val webViewState = rememberWebViewState(url = url)
        // Starts as the caller's title, which may be null, and is replaced by each non-null title
        // the page reports.
        val webTitle = remember { mutableStateOf(title) }
        // Stays null until the WebView's onCreated runs, so the first composition shows no menu
        // button.
        val webView = remember { mutableStateOf<WebView?>(null) }
        ToolBar(Modifier, title = webTitle.value) {
            // The null check on the stored WebView is what gates the menu; the block never uses
            // the receiver itself.
            webView.value?.run {
                val openPopup = remember { mutableStateOf(false) }
                // If the composable is hosted in a context that is not an Activity, this cast
                // throws a ClassCastException.
                val context = LocalContext.current as Activity
                IconButton(onClick = {
                    openPopup.value = true
                }) {
                    Icon(Icons.Filled.Menu, contentDescription = "menu")
                }
                if (openPopup.value) {
                    // The window alpha is set as a side effect each time this branch recomposes;
                    // the else branch resets it to 1, so closing the popup lifts the dimming.
                    val lp = context.window.attributes
                    lp.alpha = 0.4f // 0.0-1.0
                    context.window.attributes = lp
                    // IntOffset is in pixels, so the 140 drop below the top edge looks different
                    // at each screen density; a tap outside the popup or the back key closes it.
                    Popup(
                        alignment = Alignment.TopEnd,
                        offset = IntOffset(0, 140),
                        onDismissRequest = { openPopup.value = false }
                    ) {
                        Column(
                            modifier = Modifier
                                .background(Color.White, MaterialTheme.shapes.small)
                                .width(100.dp)
                        ) {
                            TextButton(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = {
                                    openPopup.value = false
                                    webView.value?.reload()
                                }
                            ) {
                                Text("重新加载")
                            }
                            TextButton(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = {
                                    openPopup.value = false
                                    try {
                                        // Opens the original url parameter, not the page currently
                                        // shown, so after in-page navigation it still sends the
                                        // starting address; if the launch throws, the exception is
                                        // caught and nothing happens.
                                        context.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(url)
                                            )
                                        )
                                    } catch (e: Exception) {
                                    }
                                }
                            ) {
                                Text("浏览器打开")
                            }
                        }
                    }
                } else {
                    val lp = context.window.attributes
                    lp.alpha = 1f // 0.0-1.0
                    context.window.attributes = lp
                }
            }
        }
        // onCreated keeps the instance for the menu, turns on JavaScript and installs a chrome
        // client that reports titles.
        WebView(state = webViewState, onCreated = {
            webView.value = it
            it.settings.javaScriptEnabled = true
            it.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // A null title is skipped, so the previous title stays on the toolbar.
                    if (title != null) {
                        webTitle.value = title
                    }
                }
            }
        })
    }
}

@Preview
@Composable
fun WebPagePreview() {
    // The preview builds the page with a fixed url.
    WebPage(url = "https://baidu.com")
}
