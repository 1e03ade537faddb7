/*
 * Shows the agreements screen in one of two modes, picked once in initView from the "close" extra.
 * The first mode is a list that AgreementViewModel loads and AgreementItemAdapter draws. The
 * second is two fixed rows with hard-coded pages. A tap in either mode opens WebViewActivity with
 * a URL and a title. The state observer feeds new list data into the adapter, but only in the mode
 * that created it.
 */
package com.welvovel.hellohi.funtion.ui.setting

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.cloud.business.extension.Internals
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityAgreementBinding
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class AgreementActivity : Hilt_AgreementActivity() {

    private val binding by ActivityViewBindingDelegate(true, ActivityAgreementBinding::inflate)

    private val viewModel by viewModels<AgreementViewModel>()

    private lateinit var agreementItemAdapter: AgreementItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        // initView must run before initObserver so that in list mode the adapter already exists
        // when the observer first fires.
        initView()
        initObserver()
    }

    private fun initObserver() {
        // The isInitialized guard skips updates in fixed-link mode, because that mode never
        // creates the adapter and reading it would throw.
        observerState(viewModel, AgreementViewModel.ViewState::data) { data ->
            if (::agreementItemAdapter.isInitialized) agreementItemAdapter.setList(data?.list)
        }
    }

    private fun initView() {
        // A non-blank "close" extra shows the fixed agreement links instead of the loaded list
        val serverClose = intent.getStringExtra("close")
        if (serverClose.isNullOrBlank()) {
            binding.falseAgreementLayout.visibility = View.GONE
            binding.agreementRecyclerView.visibility = View.VISIBLE
            agreementItemAdapter = AgreementItemAdapter()
            // The url and title are read from the adapter when the row is clicked, and toString
            // turns a null url into the text "null".
            agreementItemAdapter.setOnItemDebouncedClickListener { _, position ->
                WebViewActivity.start(
                    this, agreementItemAdapter.getItem(position).url.toString(),
                    agreementItemAdapter.getItem(position).agreement
                )
            }
            binding.agreementRecyclerView.run {
                // A fixed size tells RecyclerView that its own size doesn't change with the
                // adapter contents, so list updates don't trigger a relayout of the view itself.
                setHasFixedSize(true)
                adapter = agreementItemAdapter
                // The fetch starts only in list mode and only after the adapter is attached, so
                // results have somewhere to go.
                viewModel.loadData()
            }
        } else {
            // This mode opens two hard-coded pages and passes their titles as literal strings.
            binding.falseAgreementLayout.visibility = View.VISIBLE
            binding.agreementRecyclerView.visibility = View.GONE
            binding.falseAgreementOneLayout.setOnDebouncedClickListener {
                WebViewActivity.start(
                    this,
                    "https://www.site.example:4431/app/agreement/get?type=Vregister",
                    "用户注册协议"
                )
            }
            binding.falseAgreementTwoLayout.setOnDebouncedClickListener {
                WebViewActivity.start(
                    this,
                    "https://app.site.example/privacyAppmj",
                    "用户隐私协议"
                )
            }
        }
        // The back button works in both modes.
        binding.agreementBack.setOnDebouncedClickListener { onBackPressed() }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Internals.internalStartActivity(context, AgreementActivity::class.java, emptyArray())
        }
    }
}
