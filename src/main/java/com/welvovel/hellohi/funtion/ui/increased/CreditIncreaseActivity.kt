/*
 * Shows a scrolling list of credit rights items and lets the user open one item, or all of them
 * through the bottom button. Opening runs in a fixed order: the real-name check, then the
 * bank-card check, then a payment dialog. A failed payment leads to a second payment dialog. Two
 * view-model observers set which views are visible, fill the list and build the price button. A
 * header counter raises itself at random intervals until the open state shows that something has
 * been opened, or until the activity is destroyed.
 */
package com.welvovel.hellohi.funtion.ui.increased

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cloud.business.extension.startActivity
import com.cloud.business.extension.startActivityForResult
import com.cloud.core.base.BaseActivity
import com.cloud.core.extension.observerLoadingState
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ActivityCreditIncreaseBinding
import com.welvovel.hellohi.databinding.FootCreditIncreaseBinding
import com.welvovel.hellohi.databinding.HeadCreditIncreaseBinding
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.data.bean.CreditItem
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemChildDebouncedClickListener
import com.welvovel.hellohi.funtion.ui.dialog.PayCancelDialog
import com.welvovel.hellohi.funtion.ui.increased.CreditIncreaseViewModel.OpenState
import com.welvovel.hellohi.funtion.ui.increased.detail.CreditDetailActivity
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint(BaseActivity::class)
class CreditIncreaseActivity : Hilt_CreditIncreaseActivity() {

    private val binding by ActivityViewBindingDelegate(true, ActivityCreditIncreaseBinding::inflate)

    private val headBinding by ActivityViewBindingDelegate(false, HeadCreditIncreaseBinding::inflate)

    private val footBinding by ActivityViewBindingDelegate(false, FootCreditIncreaseBinding::inflate)

    val viewModel by viewModels<CreditIncreaseViewModel>()

    private val adapter = CreditIncreaseAdapter()

    /**
     * Starting count, drawn at random from 100000 to 200000 inclusive; only tv2Run changes it
     * afterwards.
     */
    private var num = (100000..200000).random()
    /**
     * Self-rescheduling ticker: each run adds 5 to 20, shows the new total, then posts itself
     * again 5 to 20 seconds later. For example, 150000 plus 12 displays 150012. The loop continues
     * until removeCallbacks stops it.
     */
    private val tv2Run = object : Runnable {
        override fun run() {
            num += (5..20).random()
            headBinding.tv2.text = "${num}人已开通,了解失信风险，维护消费健康"
            headBinding.tv2.postDelayed(this, (5 * 1000L..20 * 1000L).random())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /** 监听器，数据观察者等书写区域 **/
        initObserver()

        /** 控件点击事件等书写区域 **/
        binding.toolbar.setNavigationOnClickListener {onBackPressed()}
        // Posting starts the ticker loop. onDestroy stops it, and so does any open state other
        // than NoN.
        headBinding.tv2.post(tv2Run)

        // The header and footer are added to the adapter, so they scroll with the items instead of
        // staying fixed.
        adapter.addHeaderView(headBinding.root)
        adapter.addFooterView(footBinding.root)

        adapter.setOnItemChildDebouncedClickListener { view, position ->
            val current = adapter.getItem(position)

            when(view.id) {
                R.id.btnOpen -> {
                    val itemId = current.id
                    toOpen(itemId)
                }
                R.id.btnDetail -> {
                    val itemId = current.id
                    // An id of 0 is passed on as null; any other id is passed as its string form.
                    CreditDetailActivity.start(
                        view.context,
                        if(itemId == 0) null else itemId.toString()
                    )
                }
            }
        }

        binding.recyclerView.let {
            it.adapter = adapter
            it.setHasFixedSize(true) // 是否禁止RecyclerView重新布局,只有在adapter的高度不会随着内容的修改而变化时才可用，节约系统资源
        }

        binding.btnOpen.setOnDebouncedClickListener {
            // The all-items button uses id 0, the same value that the detail branch treats as "no
            // specific item".
            toOpen(0)
        }
    }

    private fun toOpen(itemId: Int) {
        // The id is stored before the checks, so it stays set even when the method returns early
        // to the real-name or bank-card screen.
        viewModel.selectItemId = itemId
        val user = viewModel.getViewerInfo().value.user
        // A null user is handled the same as a user without real-name verification. The bank-card
        // check is reached only after this one passes.
        if (user == null || !user.isRealName) { // 实名
            RealNameActivity.start(this, false, false)
            return
        }
        // 绑定银行卡
        if (user.needBindBank) { // 银行卡
            BindBankCardActivity.start(this, false, false)
            return
        }
        val dialog = IncreasePayDialog.newInstance()
        dialog.doOnPayCallback { isSuccess ->
            if (isSuccess) {
                // The block waits until the activity is resumed. It marks the result for the
                // caller to refresh, then reloads the data after a 2-second pause.
                lifecycleScope.launchWhenResumed {
                    setResult(Activity.RESULT_OK, Intent().putExtra("refresh", true))
                    delay(2000L)
                    viewModel.loadData()
                }
            } else {
                // The amount, payment method and rights ids are read at the moment the first
                // payment fails, and are passed to the second dialog.
                val state = viewModel.stateFlow.value
                val dialog = PayCancelDialog.newInstance("贷前优先检测信用风险\n下款率提高90%",
                    "${state.paymentAmount}",
                    state.paymentMethod,
                    2,
                    viewModel.getRightsIds())
                // Only a successful second payment is handled; a failure here does nothing
                // further.
                dialog.doOnPayCallback {
                    if (it) {
                        lifecycleScope.launchWhenResumed {
                            setResult(Activity.RESULT_OK, Intent().putExtra("refresh", true))
                            delay(2000L)
                            viewModel.loadData()
                        }
                    }
                }
                dialog.show(supportFragmentManager, "IncreasePayCancelDialog")
            }
        }
        dialog.show(supportFragmentManager, "IncreasePayDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so it no longer posts itself to the header view after the activity is
        // destroyed.
        headBinding.tv2.removeCallbacks(tv2Run)
    }

    private fun initObserver() {

        // NoN shows both the header group and the bottom button. OpenNotAll hides the header group
        // and stops the ticker. AllOpen also hides the bottom button.
        observerState(viewModel, CreditIncreaseViewModel.ViewState::openState) {
            when(it) {
                OpenState.NoN -> {
                    headBinding.group.visibility = View.VISIBLE
                    binding.btnOpenAllGroup.visibility = View.VISIBLE
                }
                OpenState.OpenNotAll -> {
                    headBinding.tv2.removeCallbacks(tv2Run)
                    headBinding.group.visibility = View.GONE
                    binding.btnOpenAllGroup.visibility = View.VISIBLE
                }
                OpenState.AllOpen -> {
                    headBinding.tv2.removeCallbacks(tv2Run)
                    headBinding.group.visibility = View.GONE
                    binding.btnOpenAllGroup.visibility = View.GONE
                }
            }
        }

        observerLoadingState(viewModel, CreditIncreaseViewModel.ViewState::creditList) {
            // A null list leaves the screen as it is.
            it?: return@observerLoadingState
            // If the score cannot be converted, the progress bar is switched to vague mode with a
            // value of 1.
            try {
                headBinding.progressBar.vague = false
                headBinding.progressBar.value = it.score.toFloat()
            } catch (e: Exception) {
                headBinding.progressBar.vague = true
                headBinding.progressBar.value = 1f
            }

            val items = arrayListOf<CreditItem>()

            // Sums the prices of items that are not yet open, using BigDecimal to avoid binary
            // rounding. For example, 0.1 plus 0.2 gives 0.3, not 0.30000000000000004. Every item
            // is added to the list whether it is open or not.
            var fullPrice = 0.0
            it.rightsList.forEach { item ->
                items.add(item)
                if (item.isOpenBool().not()) {
                    fullPrice = fullPrice.toBigDecimal().add(item.price.toBigDecimal()).toDouble()
                }
            }
            // When every item is open, the list shows a single entry. It is a copy of the last
            // rights item, with its first two fields replaced by 0 and "" and a new name.
            if (viewModel.stateFlow.value.openState == OpenState.AllOpen) {
                adapter.setList(listOf(it.rightsList.last().copy(
                    0,
                    "",
                    rightsName = "个人数据报告"
                )))
            } else {
                adapter.setList(items)
            }

            // The large amount comes from the list's fullPrice. The grey, struck-through "original
            // price" is the local sum of the unopened items.
            binding.btnOpen.spanBuilder()
                .append("￥").setFontSize(14, true)
                .append("${it.fullPrice}").setFontSize(24, true)
                .append("元").setFontSize(12, true)
                .appendSpace(16)
                .append("原价${fullPrice}元").setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#8592A6"))
                .setStrikethrough()
                .create()
        }
    }

    companion object {

        @JvmStatic
        fun startForResult(launch: ActivityResultLauncher<Intent>, context: Context) {
            // Launching through the caller's launcher lets the caller receive the refresh result
            // set after a successful payment.
            launch.startActivityForResult<CreditIncreaseActivity>(context)
        }

        fun start(context: Context) {
            context.startActivity<CreditIncreaseActivity>()
        }

    }
}
