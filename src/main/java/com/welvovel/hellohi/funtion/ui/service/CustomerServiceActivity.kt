/*
 * Screen that lists customer service channels and acts on the one tapped. The view model's data
 * state feeds the adapter, and this activity only observes it. A tap is routed by the channel's
 * contactBy label: "电话" opens the dialer and "客服" opens contactAccount as a web page titled with
 * the label. Any other label copies contactAccount to the clipboard and shows a toast.
 */
package com.welvovel.hellohi.funtion.ui.service

import androidx.appcompat.app.AppCompatActivity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityCustomerServiceBinding
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CustomerServiceActivity : Hilt_CustomerServiceActivity() {

    private val binding by ActivityViewBindingDelegate(true, ActivityCustomerServiceBinding::inflate)
    private val viewModel by viewModels<CustomerServiceViewModel>()
    private val customerServiceAdapter = CustomerServiceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        initView()
        initObserver()
    }

    private fun initObserver() {
        // Each change to the state's data field replaces the whole list. A null state passes null
        // to setList.
        observerState(viewModel, CustomerServiceViewModel.ViewState::data) {
            customerServiceAdapter.setList(it?.list)
        }
    }

    private fun initView() {
        binding.iconCustomerServiceBack.setOnDebouncedClickListener {
            onBackPressed()
        }
        customerServiceAdapter.setOnItemDebouncedClickListener { _, position ->
            val item = customerServiceAdapter.getItem(position)
            val contactBy = item.contactBy

            // The checks run in order, so a label containing both "电话" and "客服" dials. A null
            // contactBy fails both checks and goes to the copy branch. A null contactAccount makes
            // the first two branches do nothing.
            if (contactBy?.contains("电话") == true) {
                item.contactAccount?.let {
                    callPhone(it)
                }
            } else if (contactBy?.contains("客服") == true) {
                item.contactAccount?.let {
                    callWebView(contactBy, it)
                }
            } else {
                val cmb: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("CustomerService", item.contactAccount))
                // The toast shows the label with "发送" and "关注" removed, so a label of "关注公众号"
                // gives "已复制公众号".
                val toast = contactBy?.replace("发送", "")?.replace("关注", "")
                ToastUtils.showShort("已复制${toast}")
            }

        }
        binding.customerServiceRecyclerView.adapter = customerServiceAdapter
    }

    private fun callPhone(phoneNum: String) {
        // ACTION_DIAL only puts the number into the dialer, and the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    private fun callWebView(title: String, url: String) {
        WebViewActivity.start(this, url = url, title = title)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras.
            Internals.internalStartActivity(context, CustomerServiceActivity::class.java, emptyArray())
        }
    }

}
