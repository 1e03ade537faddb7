/*
 * Shows a web page in a WebView, using the "url", "pageTitle" and "isRecommend" extras that
 * start() packs and that onCreate and onNewIntent read. Both of them then call initView, which
 * sets up the WebView and its listeners and loads the url. Back presses step through the WebView
 * history first. When the history is empty and isRecommend is set, the activity asks WebViewModel
 * for goods and may show a dialog before it closes. APK downloads go through
 * AndroidDownloadManager and are then installed, while other downloads, the weixin and alipay
 * schemes and the popup's open action are sent to outside apps as ACTION_VIEW intents.
 */
package com.welvovel.hellohi.funtion.ui.web

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.extension.Internals
import com.cloud.business.webview.PaxWebChromeClient
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.cloud.upgrade.download.AndroidDownloadManager
import com.cloud.upgrade.download.AndroidDownloadManagerListener
import com.welvovel.hellohi.databinding.ActivityWebviewBinding
import com.welvovel.hellohi.databinding.ItemWebviewPopBinding
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class WebViewActivity : Hilt_WebViewActivity() {
    private val binding: ActivityWebviewBinding by ActivityViewBindingDelegate(true, ActivityWebviewBinding::inflate)
    /**
     * The popup window is built around this layout's root in initPop, so the popup's two buttons
     * are bound here.
     */
    private val popBinding: ItemWebviewPopBinding by ActivityViewBindingDelegate(false, ItemWebviewPopBinding::inflate)
    private var isRecommend = false
    private var pageTitle: String? = null
    private var popWindow: PopupWindow? = null
    private val viewModel by viewModels<WebViewModel>()
    /**
     * Both popup actions use this starting address, not the page the user has moved to since.
     */
    private var url = ""

    /**
     * This is created on first use in initView, and the same instance later receives the results
     * forwarded by onActivityResult.
     */
    private val chromeClient by lazy {
        PaxWebChromeClient(
            this,
            binding.progressBar,
            binding.webViewTitleName
        )
    }

    companion object {

        /**
         * [title] 没有标题不传
         */
        @JvmStatic
        fun start(context: Context, url: String?, title: String? = null, isRecommend: Boolean = false) {
            // These extra keys must match the ones read in onCreate and onNewIntent; a null title
            // is still sent under "pageTitle".
            Internals.internalStartActivity(
                context,
                WebViewActivity::class.java,
                arrayOf(
                    "url" to url,
                    "pageTitle" to title,
                    "isRecommend" to isRecommend
                )
            )
        }
    }

    /**
     * initView runs again here, so the listeners and settings are set once more and the new url is
     * loaded in the same WebView.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.pageTitle = intent.getStringExtra("pageTitle")
        // If the extra is missing, toString gives the text "null", whereas onCreate throws in that
        // case.
        this.url = intent.getStringExtra("url").toString()
        this.isRecommend = intent.getBooleanExtra("isRecommend", false)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.pageTitle = intent.getStringExtra("pageTitle")
        // A null url passed to start() makes !! throw a NullPointerException here.
        this.url = intent.getStringExtra("url")!!
        this.isRecommend = intent.getBooleanExtra("isRecommend", false)

        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        initView()
    }

    override fun onBackPressed() {
        // The WebView history is used up before any leave logic runs, so each back press goes back
        // one page.
        if (binding.webViewWebView.canGoBack()) {
            binding.webViewWebView.goBack()
        } else {
            if (isRecommend) {
                // Collection waits while the activity is not resumed; each press that reaches this
                // branch starts a new collection.
                lifecycleScope.launchWhenResumed {
                    viewModel.fetchRefuseRecommendGoods().collect {
                        // A null result means there is nothing to recommend, so the activity
                        // leaves right away.
                        if (it == null) {
                            super.onBackPressed()
                        } else {
                            RecommendProductsDialogFragment.newInstance(it).apply {
                                // The activity leaves only through the dialog's cancel action;
                                // while the dialog is open the activity stays.
                                onCancelClick {
                                    super.onBackPressed()
                                }
                            }.show(supportFragmentManager)

                        }
                    }
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun initView() {
        // The toolbar back icon takes the same path as the system back key.
        binding.iconWebViewBack.setOnDebouncedClickListener {
            onBackPressed()
        }

        //pop
        binding.webviewRightOther.setOnDebouncedClickListener {
            // The popup is built on the first tap and reused after that.
            if (popWindow == null) {
                initPop()
            }
            // The window is dimmed to 40% while the popup shows; initPop's listeners set it back
            // to 1.
            backgroundAlpha(0.4f)
            popWindow?.showAsDropDown(it, 50, 0)
        }

        binding.webViewWebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            //页面支持缩放
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            //设置H5本地缓存打开
            databaseEnabled = true
            //设置填表数据自动保存
            saveFormData = true
            //设置启用DOM storage API功能
            domStorageEnabled = true
            //开启定位功能
            setGeolocationEnabled(true)
            //设置开启Application Caches功能
            setAppCacheEnabled(true)
            //自适应屏幕
            useWideViewPort = true
            loadWithOverviewMode = true
            //设置webview缓存模式
            cacheMode = WebSettings.LOAD_DEFAULT
            //允许http/https混合内容
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            blockNetworkImage = false
        }
        binding.webViewWebView.loadUrl(url)
        binding.webViewWebView.webChromeClient = chromeClient
        binding.webViewWebView.setDownloadListener { url: String, _: String?, contentDisposition: String?, mimetype: String, _ ->
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            // An APK is detected by either test; for example, "app.apk" sent as
            // application/octet-stream still goes to the download manager.
            if (mimetype != "application/vnd.android.package-archive" && !fileName.endsWith(".apk", true)) {
                downloadByBrowser(url)
                return@setDownloadListener
            }
            val manager = AndroidDownloadManager.newInstance()
            manager.download(url,
                mimeType = mimetype,
                listener = object : AndroidDownloadManagerListener {
                    override fun onPrepare() {
                    }

                    override fun onProgress(progress: Int) {
                    }

                    override fun onSuccess() {
                        // Installation starts only on success; the other callbacks do nothing.
                        AppUtils.installApp(manager.downloadFile)
                    }

                    override fun onFailed(throwable: Throwable) {
                    }

                    override fun onPause() {
                    }
                })
        }
        binding.webViewWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // After each page finishes, this script hides the iframe that is a direct child of
                // #app; if there is none, querySelector returns null and the script fails inside
                // the page.
                view.loadUrl("javascript:function hideStyle(){document.querySelector('#app > iframe').style.display=\"none\";}hideStyle();")
            }

            // This is the older String overload; the default request overload below hands control
            // to it when isRecommend is false.
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                url: String,
            ): Boolean {
                try {
                    if (url.startsWith("weixin://")) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        // Returning true stops the WebView from loading the weixin scheme itself.
                        return true
                    }
                } catch (e: Exception) {
                    // If no app can handle the intent, returning false leaves the URL to the
                    // WebView.
                    return false
                }
                //判断是否是支付宝
                return if (url.startsWith("alipays:")
                    || url.startsWith("alipay")
                ) {
                    try {
                        // Any URL starting with "alipay" is sent to an outside app; if none can
                        // handle it, the exception below opens a dialog offering the install page.
                        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: Exception) {
                        AlertDialog.Builder(this@WebViewActivity)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton(
                                "立即安装"
                            ) { _: DialogInterface?, _: Int ->
                                val alipayUrl: Uri = Uri.parse("https://d.alipay.com")
                                startActivity(Intent(Intent.ACTION_VIEW, alipayUrl))
                            }
                            .setNegativeButton("取消", null)
                            .show()
                    }
                    true
                } else {
                    // Every other URL, including http and https, is loaded again in this same
                    // WebView, and true marks it as handled.
                    webView.loadUrl(url)
                    true
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // In recommend mode, web schemes stay in the WebView and every other scheme is
                // sent out as an ACTION_VIEW intent; failures are only printed.
                if (isRecommend) {
                    val url = request.url.toString()
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url)
                    } else {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    return true
                } else {
                    // The default implementation calls the String overload above, so the weixin
                    // and alipay handling still applies.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }

    private fun initPop() {
        // The popup is focusable, so it takes input focus while it is shown.
        popWindow = PopupWindow(popBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isTouchable = true
        }
        // Any touch restores the window alpha; returning false lets the popup go on handling the
        // touch.
        popWindow?.setTouchInterceptor { _, _ ->
            backgroundAlpha(1f)
            false
        }
        popWindow?.setOnDismissListener {
            backgroundAlpha(1f)
        }
        // A transparent non-null background lets touches outside the popup dismiss it.
        popWindow?.setBackgroundDrawable(ColorDrawable(0))
        popBinding.apply {
            itemWebviewPopOne.setOnDebouncedClickListener {
                // This reloads the address the activity was opened with.
                binding.webViewWebView.loadUrl(url)
                backgroundAlpha(1f)
                popWindow?.dismiss()
            }
            itemWebviewPopTwo.setOnDebouncedClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                backgroundAlpha(1f)
                popWindow?.dismiss()
            }
        }
    }

    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The BROWSABLE category asks for an app that can open links, such as a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        // The value ranges from 0 (fully transparent) to 1 (fully opaque) and applies to the whole
        // activity window.
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes to the chrome client before the default handling runs.
        chromeClient.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
