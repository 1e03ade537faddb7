/*
 * Connects a WebView's page events to the screen: the load percentage drives a progress bar that
 * hides at completion, and page titles fill a TextView. File requests from the page open the
 * system chooser through the activity. The callback is kept until the hosting activity forwards
 * the result to onActivityResult, which hands the chosen URIs back to the page.
 */
package com.cloud.business.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 网页进度条与标题，以及网页选择文件（结果经 [onActivityResult] 交回网页）
 */
class PaxWebChromeClient(
    private val activity: Activity,
    private val progressBar: ProgressBar,
    private val title: TextView
) : WebChromeClient() {
    /**
     * Holds the page's pending file request between opening the chooser and receiving the result,
     * and is null when no request is pending.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBar.progress = newProgress
        // At 100 the bar is hidden, and it shows again as soon as a new load reports a value below
        // 100.
        progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        // Null or blank titles leave the previous text in place.
        if (!title.isNullOrBlank()) this.title.text = title
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A request still pending is answered with null, meaning cancelled, before the new one
        // takes its place, so the earlier one is not left unanswered.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER)
        // Returning true tells the WebView that this client will answer filePathCallback itself.
        return true
    }

    /**
     * The activity has to call this from its own onActivityResult. parseResult gives null on
     * cancel, and the callback is cleared so a late result is not delivered twice.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_FILE_CHOOSER) return
        filePathCallback?.onReceiveValue(FileChooserParams.parseResult(resultCode, data))
        filePathCallback = null
    }

    companion object {
        private const val REQUEST_FILE_CHOOSER = 0x1F0
    }
}
