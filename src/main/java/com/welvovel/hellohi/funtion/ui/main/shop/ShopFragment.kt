/*
 * Hosts a shop web page in a WebView and makes the system back button drive that page. On view
 * creation it first registers the back handler, then applies the WebView settings and clients in
 * initView, and only then asks ApiRepository for the shop address. The address is loaded once the
 * fragment is resumed, with a fixed address used when the reply is empty, failed or lacks a URL.
 * Links whose scheme is not http or https are handed to other apps instead of being loaded in the
 * page.
 */
package com.welvovel.hellohi.funtion.ui.main.shop

import androidx.fragment.app.Fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.cloud.network.ApiResponse
import com.cloud.network.DataResult
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.FragmentMainShopBinding
import com.welvovel.hellohi.funtion.data.bean.ShopUrlBean
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * desc  : 商城Fragment
 */
@AndroidEntryPoint(Fragment::class)
class ShopFragment : Hilt_ShopFragment(R.layout.fragment_main_shop) {

    /**
     * Nullable and read only through ?., so if Hilt has not set it, the launch block does nothing
     * and no page is loaded.
     */
    @JvmField
    @Inject
    var apiRepository: ApiRepository? = null
    private val binding by FragmentViewBindingDelegate(FragmentMainShopBinding::bind)

    companion object {
        fun newInstance() = ShopFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner and created enabled, so it takes every back
        // press while this view exists and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webViewWebView.canGoBack()) {
                        // 返回上一页面
                        binding.webViewWebView.goBack()
                    } else {
                        // The view tag acts as a two-press flag. The first press finds null or 2,
                        // sets 1 and shows the toast. A second press within 2000 ms finds 1 and
                        // leaves. A later press finds 2 again and only shows the toast.
                        if (binding.webViewWebView.tag != 1) {
                            // 再按一次退出程序
                            binding.webViewWebView.tag = 1
                            binding.webViewWebView.postDelayed({
                                binding.webViewWebView.tag = 2 // 恢复标志位
                            }, 2000)
                            ToastUtils.showShort("再按一次退出")
                        } else {
                            // 退出应用
                            binding.webViewWebView.tag = 2
                            // The home intent sends the user to the launcher; the activity is not
                            // finished.
                            val intent = Intent(Intent.ACTION_MAIN)
                            intent.addCategory(Intent.CATEGORY_HOME)
                            startActivity(intent)
                        }
                    }
                }
            })

        initView()
        // The body waits until the fragment is resumed. It runs after initView, so the settings
        // and clients apply to the first page load.
        lifecycleScope.launchWhenResumed {
            // A Success with a null shopUrl also falls back to the fixed address. A result that
            // matches none of these three checks loads nothing.
            apiRepository?.shopUrl()?.let {
                if (it is DataResult.Success) {
                    val response = it.data as ApiResponse<ShopUrlBean>
                    binding.webViewWebView.loadUrl(response.data?.shopUrl ?: "http://shop.example/index.php?r=index/wap")
                }
                if (it is DataResult.Empty) {
                    binding.webViewWebView.loadUrl("http://shop.example/index.php?r=index/wap")
                }
                if (it is DataResult.Error) {
                    val cause = it.cause
                    binding.webViewWebView.loadUrl("http://shop.example/index.php?r=index/wap")
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        binding.webViewWebView.settings.apply {
            // 支持本地存储
            domStorageEnabled = true
            javaScriptEnabled = true  // 支持Js交互
            // 屏幕缩放相关
            setSupportZoom(true)  // 支持缩放
            builtInZoomControls = true  // 支持放大缩小
            displayZoomControls = false  // 不显示放大缩小. 只支持双击缩放
            // 其他
            useWideViewPort = true
            // With useWideViewPort, the page is laid out at its own viewport width, and
            // loadWithOverviewMode then zooms out so that width fits the screen.
            loadWithOverviewMode = true
            // 定位相关
            setGeolocationEnabled(true) // 支持地理定位
            // 缓存默认设置
            cacheMode = WebSettings.LOAD_DEFAULT
            // 同时加载http和https
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // 加载网络图片
            blockNetworkImage = false
        }
        binding.webViewWebView.webChromeClient = object : WebChromeClient() {
            // 可以进度进度、标题等
        }
        binding.webViewWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A missing request or scheme is left to the default handling.
                val uri = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
                val scheme = uri.scheme ?: return super.shouldOverrideUrlLoading(view, request)
                // For web schemes the default result is kept, so the WebView loads the link
                // itself.
                if (scheme == "http" || scheme == "https") {
                    return super.shouldOverrideUrlLoading(view, request)
                } else {
                    // Other schemes go to whatever app handles them. If none does, startActivity
                    // throws, and the catch shows a toast instead of crashing. Either way true is
                    // returned, so the WebView never tries to load such a link.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils.showLong("未安装三方App")
                        e.printStackTrace()
                    }
                    // 表示该链接已被处理，不进行默认的WebView加载
                    return true
                }
            }
        }
    }
}
