/*
 * Drives the home tab: a RecyclerView of loan products whose adapter carries a separately inflated
 * header and footer. All data comes from the activity-scoped MainViewModel. initObserver maps its
 * viewerInfo flow and its ViewState slices onto the header, the product list and the refresh
 * layout. initView wires pull-to-refresh, debounced button clicks and item clicks back to the view
 * model or to other activities. A successful Alipay payment triggers a reload, so the header
 * reflects the new order state.
 */
package com.welvovel.hellohi.funtion.ui.main.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.extension.ActionDebounced
import com.cloud.core.extension.observerState
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.cloud.core.viewbinding.FragmentViewInflaterBindingDelegate
import com.cloud.network.DataResult
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.FragmentMainHomeBinding
import com.welvovel.hellohi.databinding.FragmentMainHomeFootBinding
import com.welvovel.hellohi.databinding.FragmentMainHomeHeadBinding
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import com.welvovel.hellohi.funtion.ui.increased.CreditIncreaseActivity
import com.welvovel.hellohi.funtion.ui.increased.detail.CreditDetailActivity
import com.welvovel.hellohi.funtion.ui.loan.LoanActivity
import com.welvovel.hellohi.funtion.ui.main.MainViewModel
import com.welvovel.hellohi.funtion.ui.main.loan.MainLoanFastListAdapter
import com.welvovel.hellohi.funtion.ui.member.MemberActivity
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.realname.eva.IntelligentEvaluationActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The collectors below run on viewLifecycleOwner and stop with the view, while the adapter field
 * and the activity-scoped view model outlive a view recreation.
 */
@AndroidEntryPoint(MainBaseFragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_main_home) {
    /**
     * This is scoped to the hosting activity, so every fragment of that activity that asks for
     * MainViewModel gets this same instance, with its viewerInfo and stateFlow.
     */
    private val mainVm by activityViewModels<MainViewModel>()

    private val binding by FragmentViewBindingDelegate(FragmentMainHomeBinding::bind)

    /**
     * The header and footer are inflated on their own rather than bound to the fragment layout;
     * they only reach the screen because initView adds their roots to fastAdapter.
     */
    private val headBinding by FragmentViewInflaterBindingDelegate(FragmentMainHomeHeadBinding::inflate)
    private val footBinding by FragmentViewInflaterBindingDelegate(FragmentMainHomeFootBinding::inflate)

    /**
     * It is kept as a field, so the VIP flag, list data and empty view set in initObserver all go
     * to the one adapter that initView installs.
     */
    private val fastAdapter = MainLoanFastListAdapter()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * initView runs first, so the adapter with its header and footer is installed before the
     * observers start writing to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    private fun initObserver() {
        // launchWhenResumed suspends this collector whenever the view is not resumed; an emission
        // without a user changes nothing.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            mainVm.viewerInfo.collect {
                it.user?.also { user ->
                    val mmkv = MMKV.mmkvWithID(user.id.toString())
                    //从缓存中取
                    var randomText = mmkv.decodeString("HomeRandomMoney")
                    // If the cached amount is missing or blank, the code waits 4000 ms and reads
                    // the same key once more. The text changes only when that second read is
                    // non-blank; otherwise the previous text stays.
                    if (randomText.isNullOrBlank()) {
                        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                            delay(4000)
                            randomText = mmkv.decodeString("HomeRandomMoney")
                            if (!randomText.isNullOrBlank()) {
                                headBinding.loanAmount.text = randomText
                            }
                        }
                    } else {
                        headBinding.loanAmount.text = randomText
                    }
                    // The adapter gets the VIP flag. The open-VIP banner and the spacer always
                    // take opposite visibilities, so VIP users see the spacer instead of the
                    // banner.
                    fastAdapter.setVipFlag(it.user.isVipBool)
                    headBinding.layoutOpenVip.visibility = if (it.user.isVipBool) GONE else VISIBLE
                    headBinding.space.visibility = if (it.user.isVipBool) VISIBLE else GONE
                    //进行item 优惠价刷新
                    if (it.user.isVipBool && !fastAdapter.data.isNullOrEmpty()) {
                        // Position 0 is the header view, so the refresh starts at 1 and redraws
                        // every product row to show the VIP price.
                        fastAdapter.notifyItemRangeChanged(1, fastAdapter.data.size)
                    }
                }
            }
        }

        //首页默认数据
        viewLifecycleOwner.observerState(mainVm, MainViewModel.ViewState::homeInfo) { bean ->
            if (bean == null) {
                // A null homeInfo leaves the whole header exactly as it was.
                return@observerState
            }
            // Only hasReport == 1 shows the report card and hides the testing layer; any other
            // value does the reverse.
            if (bean.hasReport == 1) {
                headBinding.layoutReport.root.visibility = VISIBLE
                headBinding.layoutReport.cardView.cardElevation = 0f
                headBinding.layerTesting.visibility = GONE
                headBinding.layoutReport.tvOrderNo.text = "报告编号：${bean.reportNo}"
                headBinding.layoutReport.tvOrderTime.text = "评估时间：${bean.assessTime}"
                headBinding.layoutReport.tvExpiredTime.text = "失效时间：${bean.expireTime}"

                headBinding.layoutReport.tvName.text = "个人数据报告"
                headBinding.layoutReport.tvUserName.text = bean.tel
                headBinding.layoutReport.ivIcon.setImageResource(R.drawable.icon_credit_report)
                headBinding.layoutReport.ivAvatar.load(bean.faceUrl)
            } else {
                //无授信报告则显示二选一
                headBinding.layoutReport.root.visibility = GONE
                headBinding.layerTesting.visibility = VISIBLE
            }

            // 测评降价
            if (bean.orderId.isNullOrBlank() || bean.time <= 5) {
                // The discount layer shows only when orderId is non-blank and time is above 5. For
                // example, time 5 or a blank orderId hides it.
                headBinding.layerOrder.visibility = GONE
            } else {
                //存在降价提醒
                headBinding.layerOrder.visibility = VISIBLE
                headBinding.tvOrderTips.text = bean.orderTitle
                headBinding.tvOrderPrice.spanBuilder()
                    .append("价格:")
                    .append(bean.orderPrice + "元")
                    .setForegroundColor(Color.parseColor("#FF6B00"))
                    .create()


                // The countdown is stopped before the tick listener is replaced. A new homeInfo
                // therefore restarts the countdown from its own time instead of leaving an old
                // count running.
                headBinding.tvOrderTime.stop()
                var intTime = bean.time

                // Chronometer calls this about once a second, and intTime drops by one per tick.
                // With time 125, the first tick shows 02:04. At 0 the layer hides and loadData
                // fetches fresh home data.
                headBinding.tvOrderTime.setOnChronometerTickListener {
                    intTime -= 1
                    if (intTime == 0) {
                        headBinding.tvOrderTime.stop()
                        headBinding.layerOrder.visibility = GONE
                        mainVm.loadData()
                    } else {
                        // Minutes and seconds are zero-padded to two digits; for example, 64
                        // becomes 01:04.
                        val minute = intTime / 60
                        val second = intTime % 60
                        val minuteStr = if (minute in 0..9) "0$minute" else "$minute"
                        val secondStr = if (second in 0..9) "0$second" else "$second"
                        headBinding.tvOrderTime.text = "$minuteStr:${secondStr}后恢复原价"
                    }
                }
                headBinding.tvOrderTime.start()
            }
            // The VIP state is read from viewerInfo's current value when homeInfo arrives, so a
            // later VIP change alone does not rerun this block.
            if (mainVm.viewerInfo.value.user?.isVipBool == true) {
                headBinding.tvTitle.text = "暂无嗨钱包授信额度..."
                headBinding.btnWithdraw.text = "推荐产品"
                headBinding.loanAmount.visibility = GONE
            } else {
                headBinding.tvTitle.text = "您的预审已通过(元)"
                headBinding.btnWithdraw.text = "立即提现"
                headBinding.loanAmount.visibility = VISIBLE
            }
        }

        // Any state other than Loading ends the pull-to-refresh animation, error states included.
        viewLifecycleOwner.observerState(mainVm, MainViewModel.ViewState::state) {
            if (it != UiState.Loading) {
                binding.refreshLayout.finishRefresh()
            }
        }

        viewLifecycleOwner.observerState(mainVm, MainViewModel.ViewState::loanListData) {
            // The empty view is set up only once, because hasEmptyView stops later empty lists
            // from configuring it again. The header and footer stay around it because of the two
            // flags set in initView.
            fastAdapter.setList(it.list)
            if (it.list.isNullOrEmpty() && !fastAdapter.hasEmptyView()) {
                fastAdapter.setEmptyView(R.layout.default_page)
                fastAdapter.emptyLayout?.also { view ->
                    view.findViewById<ImageView>(R.id.default_page_img)
                        .setImageResource(R.drawable.icon_no_data)
                    view.findViewById<TextView>(R.id.default_page_text).text = "没有产品啦~"
                    view.findViewById<View>(R.id.default_page_go).visibility = GONE
                }
            }
            // noMoreDate on the list result decides whether the refresh layout shows its
            // no-more-data state.
            binding.refreshLayout.setNoMoreData(it.noMoreDate())
        }

    }

    private fun initView() {
        // Pull-to-refresh reloads everything through loadData. The spinner is stopped by the state
        // observer, not here.
        binding.refreshLayout.setOnRefreshListener { mainVm.loadData() }

        // One debounced handler serves the six buttons bound below, matching the clicked view by
        // identity.
        val debounced = ActionDebounced { view ->
            when (view) {
                headBinding.btnWithdraw -> {
                    val value = mainVm.viewerInfo.value
                    // The steps are checked in a fixed order: real name, bank card, capital, VIP.
                    // A null user also fails this check and returns, which is why value.user needs
                    // no null check further down.
                    if (value.user?.isRealName != true) {
                        RealNameActivity.start(
                            view.context,
                            value.customer?.isCapital != true,
                            value.user?.isVipBool != true
                        )
                        return@ActionDebounced
                    }

                    // The first unmet step opens its own activity; only a user who passes all four
                    // reaches MemberActivity.
                    if (value.user.needBindBank) {
                        BindBankCardActivity.start(
                            view.context,
                            value.customer?.isCapital != true,
                            value.user.isVipBool != true
                        )
                    } else if (value.customer?.isCapital != true) {
                        CapitalActivity.start(view.context, true)
                    } else if (value.user.isVipBool != true) {
                        IntelligentEvaluationActivity.start(requireContext())
                    } else {
                        MemberActivity.start(view.context)
                    }
                }

                headBinding.btnOrderPay -> {
                    // When homeInfo or its orderSign is null, the click does nothing.
                    val orderSign = mainVm.stateFlow.value.homeInfo?.orderSign
                    if (orderSign != null) {
                        lifecycleScope.launchWhenResumed {
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on the
                            // IO dispatcher. The result map is then handled back on the main
                            // thread.
                            val map = withContext(Dispatchers.IO) {
                                PayTask(requireActivity()).payV2(orderSign, true)
                            }

                            // Only resultStatus "9000" counts as success. A missing status becomes
                            // an empty string and fails, which shows memo or the fallback text.
                            val resultStatus: String = map["resultStatus"] ?: ""
                            if (resultStatus != "9000") {
                                val memo: String? = map["memo"]
                                val msg = memo ?: "支付失败"
                                ToastUtils.showShort(msg)
                            } else {
                                // On success the code waits 500 ms, then reloads the home data so
                                // the header reflects the paid order.
                                delay(500)
                                mainVm.loadData()
                            }
                        }
                    }
                }

                headBinding.btnTesting -> {
                    CreditIncreaseActivity.start(view.context)
                }

                // rightsIds may be null and is passed on as is.
                headBinding.layoutReport.btnDetail -> {
                    CreditDetailActivity.start(
                        view.context,
                        mainVm.stateFlow.value.homeInfo?.rightsIds
                    )
                }

                headBinding.btnOpenVip -> {
                    MemberActivity.start(view.context)
                }

                footBinding.btnLookAll -> {
                    LoanActivity.start(view.context)
                }
            }

        }

        // Only views listed here reach the handler, so a new button needs both an entry here and a
        // branch above.
        debounced.bindViewDebouncedClickLister(
            headBinding.btnWithdraw,
            headBinding.btnOrderPay,
            headBinding.btnTesting,
            headBinding.layoutReport.btnDetail,
            headBinding.btnOpenVip,
            footBinding.btnLookAll
        )

        // One grey colour is applied to each of the three statistic texts. Each text is built as a
        // large number, a smaller unit followed by a line break, then a caption.
        val c = Color.parseColor("#535559")
        footBinding.layoutAboutHi.tv1.spanBuilder()
            .append("500").setFontSize(24, true)
            .appendLine("万+").setFontSize(14, true)
            .append("已服务用户")
            .setForegroundColor(c)
            .create()

        footBinding.layoutAboutHi.tv2.spanBuilder()
            .append("500").setFontSize(24, true)
            .appendLine("多家").setFontSize(14, true)
            .append("金融合作机构")
            .setForegroundColor(c)
            .create()

        footBinding.layoutAboutHi.tv3.spanBuilder()
            .append("220").setFontSize(24, true)
            .appendLine("个").setFontSize(14, true)
            .append("服务覆盖城市")
            .setForegroundColor(c)
            .create()

        binding.recyclerView.apply {
            setHasFixedSize(true)
            //View的高度改变，也不会触发 RecyclerView 重新 requestLayout() ；
            //RecyclerView 只负责接受数据，假定大小是固定的
            fastAdapter.addHeaderView(headBinding.root)
            fastAdapter.addFooterView(footBinding.root)
            // These flags keep the header and footer visible while the empty view is shown.
            fastAdapter.headerWithEmptyEnable = true
            fastAdapter.footerWithEmptyEnable = true
            fastAdapter.setOnItemDebouncedClickListener { view, position ->

                val goods = fastAdapter.getItem(position)
                val value = mainVm.viewerInfo.value

                // 如果是会员产品 ，判断是否购买?
                if (goods.vipGoods() && value.user?.isVipBool != true) {
                    MemberActivity.start(view.context)
                    return@setOnItemDebouncedClickListener
                }
                // 获取上线地址
                lifecycleScope.launchWhenResumed {
                    // A null result also sends the user to MemberActivity. Success opens the
                    // returned url in WebViewActivity with the product name as the title, and
                    // Error shows the cause message as a toast.
                    mainVm.getGoodsOnlineData(goods.id, goods.vipGoods()).bindLoading().collect { result ->
                        if (result == null) {
                            MemberActivity.start(view.context)
                            return@collect
                        }
                        if (result is DataResult.Success) {
                            val response = result.data
                            WebViewActivity.start(
                                requireContext(),
                                response.url,
                                "${goods.goodsName}",
                                true
                            )
                        }
                        if (result is DataResult.Error) {
                            ToastUtils.showShort(result.cause.message)
                        }
                    }
                }
            }
            // The adapter is assigned last, after the header, footer and click listener are in
            // place.
            adapter = fastAdapter
        }
    }
}
