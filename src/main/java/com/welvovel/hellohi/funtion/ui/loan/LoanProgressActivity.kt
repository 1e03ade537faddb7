/*
 * Shows a borrower's loan progress under two tabs, fast loans and bank loans, sharing one
 * RecyclerView. The tabs and pull gestures only send requests to LoanProgressViewModel. The screen
 * is redrawn from that view model's state through observers: the page type picks the checked tab
 * and the adapter, the data fields fill each list, and any state other than Loading ends the
 * refresh or load-more animation. onCreate wires views and adapters before it starts observing, so
 * the first state values reach fully set-up adapters.
 */
package com.welvovel.hellohi.funtion.ui.loan

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cloud.business.extension.Internals
import com.cloud.core.base.BaseActivity
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.cloud.network.DataResult
import com.welvovel.hellohi.databinding.ActivityLoanProgressBinding
import com.welvovel.hellohi.funtion.data.bean.LoanProgressBankBean
import com.welvovel.hellohi.funtion.data.bean.MainListBean
import com.welvovel.hellohi.funtion.data.enums.LoanTabType
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import com.welvovel.hellohi.funtion.ui.view.LoanEmptyView
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 借款进度
 */
@AndroidEntryPoint(BaseActivity::class)
class LoanProgressActivity : Hilt_LoanProgressActivity() {
    private val binding by ActivityViewBindingDelegate(true, ActivityLoanProgressBinding::inflate)
    private val viewModel: LoanProgressViewModel by viewModels()

    /**
     * Both adapters live as long as the activity, so swapping tabs only swaps the RecyclerView's
     * adapter and each tab keeps its loaded list.
     */
    private val fastLoanAdapter = FastLoanProgressAdapter()
    private val bankLoanAdapter = BankLoanProgressAdapter()

    companion object {
        @JvmStatic
        fun start(context: Context, loanTabType: LoanTabType = LoanTabType.Fast) {
            Internals.internalStartActivity(
                context, LoanProgressActivity::class.java, arrayOf("pageType" to loanTabType)
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupAdapter()
        initObserver()
    }

    /**
     * 初始化订阅
     */
    private fun initObserver() {

        // Bank selects the bank tab; every other tab type falls through to the fast tab, and its
        // badge is cleared once that tab is shown.
        observerState(viewModel, LoanProgressViewModel.ViewState::pageType) {

            when (it) {
                LoanTabType.Bank -> {
                    binding.bankLoanTab.hideBadge()
                    binding.fastLoanTab.setChecked(false)
                    binding.bankLoanTab.setChecked(true)
                    binding.recyclerView.adapter = bankLoanAdapter
                }

                else -> {
                    binding.bankLoanTab.setChecked(false)
                    binding.fastLoanTab.setChecked(true)
                    binding.recyclerView.adapter = fastLoanAdapter
                }
            }
        }

        observerState(viewModel, LoanProgressViewModel.ViewState::state) {
            // Success, error and empty states all end the refresh header or load-more footer, so a
            // failed request does not leave the spinner running.
            if (it != UiState.Loading) {
                binding.refreshLayout.closeHeaderOrFooter()
            }
        }

        observerState(viewModel, LoanProgressViewModel.ViewState::fastData) {
            fastLoanAdapter.setList(it.list)
        }

        observerState(viewModel, LoanProgressViewModel.ViewState::bankData) {
            val list = it.list.toMutableList()
            // The match info is read from the current state each time bank data arrives, turned
            // into a row marked TYPE_MATCH and put at index 0, so it shows above the bank items;
            // with no match info the list is shown as is.
            viewModel.stateFlow.value.bankMatchInfo?.also { matchInfo ->
                val itemBean = matchInfo.matchInfoToItemBean()
                itemBean.itemType = LoanProgressBankBean.ListBean.TYPE_MATCH
                list.add(0, itemBean)
            }
            bankLoanAdapter.setList(list)
        }
    }

    /**
     * 界面初始化
     */
    private fun initView() {
        binding.run {

            // The badge stays on the bank tab until that tab is first selected.
            binding.bankLoanTab.showBadge()
            backImage.setOnDebouncedClickListener { onBackPressed() }

            fastLoanTab.setOnDebouncedClickListener {
                viewModel.setTabPage(LoanTabType.Fast)
            }

            bankLoanTab.setOnDebouncedClickListener {
                viewModel.setTabPage(LoanTabType.Bank)
            }

            // With a rate of 0.8, a finger drag of 100 px moves the header 80 px.
            refreshLayout.setDragRate(0.8f) //显示下拉高度/手指真实下拉高度=阻尼效果
            refreshLayout.setEnableOverScrollDrag(true) //允许越界拖动
            refreshLayout.setEnableScrollContentWhenRefreshed(true)
            refreshLayout.setOnRefreshListener {
                // Pull-to-refresh and the empty views' reload button both call loadData.
                viewModel.loadData()
            }

            //加载更多
            refreshLayout.setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }

    }

    /**
     * 加载Adapter
     */
    private fun setupAdapter() {

        fastLoanAdapter.setOnItemDebouncedClickListener { _, position ->
            val data = fastLoanAdapter.getItem(position) as MainListBean.ListBean
            // Collection runs only while the activity is resumed, and the web page opens only for
            // a successful result, so failures leave the user on this screen.
            lifecycleScope.launchWhenResumed {
                val result = viewModel.getGoodsOnlineData(data.id.orEmpty()).bindLoading()
                result.collect {
                    if (it is DataResult.Success){
                        WebViewActivity.start(this@LoanProgressActivity,it.data.url,data.goodsName.toString(),true)
                    }
                }
            }
        }

        // Each adapter gets its own LoanEmptyView because one view cannot be attached to two
        // parents.
        fastLoanAdapter.setEmptyView(
            LoanEmptyView(this).apply { doOnReload { viewModel.loadData() } }
        )
        bankLoanAdapter.setEmptyView(
            LoanEmptyView(this).apply { doOnReload { viewModel.loadData() } }
        )
        binding.recyclerView.setHasFixedSize(true)
    }
}
