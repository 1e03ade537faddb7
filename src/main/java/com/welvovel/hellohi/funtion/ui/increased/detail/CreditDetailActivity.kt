/*
 * Shows a credit report as one scrolling list: two headers carry a score bar and the user and
 * report details, and a footer sits below the rows. onCreate attaches the headers and footer to
 * the adapter and starts observing the ViewModel's report state. Each non-null report then fills
 * in the score, the list rows and the base details.
 */
package com.welvovel.hellohi.funtion.ui.increased.detail

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isGone
import com.blankj.utilcode.util.SizeUtils
import com.cloud.business.extension.Internals
import com.cloud.core.extension.observerState
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityCreditDetailBinding
import com.welvovel.hellohi.databinding.FootCreditIncreaseInfoBinding
import com.welvovel.hellohi.databinding.HeadCreditIncreaseBinding
import com.welvovel.hellohi.databinding.HeadCreditIncreaseInfoBinding
import coil.load
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CreditDetailActivity : Hilt_CreditDetailActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, rightsId: String? = null) {
            // The rightsId argument, which may be null, is handed on paired with the key
            // "rightsId".
            Internals.internalStartActivity(context, CreditDetailActivity::class.java, arrayOf("rightsId" to rightsId))
        }
    }

    private val binding by ActivityViewBindingDelegate(true, ActivityCreditDetailBinding::inflate)
    private val head1Binding by ActivityViewBindingDelegate(false, HeadCreditIncreaseBinding::inflate)
    private val head2Binding by ActivityViewBindingDelegate(false, HeadCreditIncreaseInfoBinding::inflate)
    private val footBinding by ActivityViewBindingDelegate(false, FootCreditIncreaseInfoBinding::inflate)

    private val adapter = IncreasedDetailAdapter()
    private val viewModel by viewModels<CreditDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserver()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Until a report arrives, the bar shows a random whole value from 0 to 100 inclusive; the
        // first valid score overwrites it.
        head1Binding.progressBar.value = (0..100).random().toFloat()
        head1Binding.group.isGone = true
        // Headers are shown in the order they are added, so head1 sits above head2, and both sit
        // above the list rows.
        adapter.addHeaderView(head1Binding.root)
        adapter.addHeaderView(head2Binding.root)
        adapter.addFooterView(footBinding.root)
        binding.recyclerView.adapter = adapter

        // The cast expects the header root to already hold LinearLayout.LayoutParams; any other
        // params type makes the cast throw.
        head2Binding.root.layoutParams = (head2Binding.root.layoutParams as LinearLayout.LayoutParams).apply {
            val margins = SizeUtils.dp2px(15f)
            setMargins(margins, 0, margins, 0)
        }

        footBinding.root.layoutParams = (footBinding.root.layoutParams as LinearLayout.LayoutParams).apply {
            val margins = SizeUtils.dp2px(15f)
            // For example, with 15dp margins this gives 15dp on the left, top and right, and 30dp
            // at the bottom.
            setMargins(margins, margins, margins, margins * 2)
        }
    }

    private fun initObserver() {
        observerState(viewModel, CreditDetailViewModel.ViewState::creditReport) {
            // A null report leaves whatever the screen shows unchanged, including the random
            // starting value.
            if (it == null) return@observerState
            try {
                // The vague flag is cleared first, so a valid score after an earlier failed one is
                // no longer shown blurred.
                head1Binding.progressBar.vague = false
                head1Binding.progressBar.value = it.score.toFloat()
            } catch (e: Exception) {
                // Score is not a number: show a blurred placeholder value
                head1Binding.progressBar.vague = true
                head1Binding.progressBar.value = 1f
            }
            // setList replaces all rows with the report's list, while the headers and footer stay
            // in place.
            adapter.setList(it.creditList)

            it.base.let { info ->
                head2Binding.ivAvatar.load(info.faceUrl)
                // The tel value is shown in the user-name field.
                head2Binding.tvUserName.text = info.tel
                head2Binding.tvOrderNo.text = "报告编号：${info.reportNo}"
                head2Binding.tvOrderTime.text = "评估时间：${info.assessTime}"
                head2Binding.tvExpiredTime.text = "失效时间：${info.expireTime}"
            }
        }
    }

}
