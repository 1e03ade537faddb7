/*
 * Shows a loan screen with a Fast tab and a Bank tab, driven by LoanViewModel state. Each state
 * property is watched through observerState, and the viewer-info flow is collected separately so
 * VIP-dependent text, images and list rows refresh when membership changes. Switching tabs swaps
 * the RecyclerView adapter and hides both recommend cards until their data handlers show them
 * again. All clicks go through one debounced dispatcher that compares the clicked view. Depending
 * on user state, it opens the city picker, membership, real-name, bank-card, capital, apply-result
 * or web pages. onCreate configures views, adapter and events before observers start, so the first
 * state emission finds every view ready.
 */
package com.welvovel.hellohi.funtion.ui.loan

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.business.extension.Internals
import com.cloud.core.extension.ActionDebounced
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedNavigationClickListener
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.cloud.network.onError
import com.cloud.network.onSuccess
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.FragmentMainLoanBinding
import com.welvovel.hellohi.funtion.data.bean.MainRecommendBankBean
import com.welvovel.hellohi.funtion.data.bean.MainRecommendBean
import com.welvovel.hellohi.funtion.data.bean.PointBean
import com.welvovel.hellohi.funtion.data.enums.LoanTabType
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import com.welvovel.hellohi.funtion.ui.city.CityPickActivity
import com.welvovel.hellohi.funtion.ui.loan.apply.ApplyResultPageActivity
import com.welvovel.hellohi.funtion.ui.main.loan.LoanViewModel
import com.welvovel.hellohi.funtion.ui.main.loan.MainLoanFastListAdapter
import com.welvovel.hellohi.funtion.ui.member.MemberActivity
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

@AndroidEntryPoint(AppCompatActivity::class)
class LoanActivity : Hilt_LoanActivity() {
    private val viewModel: LoanViewModel by viewModels()

    private val binding by ActivityViewBindingDelegate(true, FragmentMainLoanBinding::inflate)

    /**
     * One adapter instance kept for the activity's lifetime; setFastPage reattaches this same
     * object, so its list and VIP flag survive a visit to the Bank tab.
     */
    private val fastAdapter = MainLoanFastListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this, true)
        initView()
        initAdapter()
        setEvent()
        initObserver()
    }

    /**
     * City data is requested again on every resume, including after returning from
     * CityPickActivity, and the myCityData observer updates the label.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMyCityData()
    }

    private fun initObserver() {
        // Collection is suspended whenever the activity is not resumed, so banner and list updates
        // only run while the screen is in front.
        lifecycleScope.launchWhenResumed {
            val fastFlowList = viewModel.viewerInfo
            fastFlowList.collect {
                it.user?.let { user ->
                    if (binding.included1.root.visibility == View.VISIBLE) {
                        if (user.isVipBool) {
                            // The cast relies on stateFlow currently holding a ViewState; the logo
                            // and name come from the latest fast recommend data.
                            val data = (viewModel.stateFlow.value as LoanViewModel.ViewState).fastRecommendData?.recommend?.info
                            binding.included1.mainLoanBannerFastHead.load(data?.logo)
                            binding.included1.mainLoanBannerFastName.text = data?.goodsName
                        } else {
                            binding.included1.mainLoanBannerFastName.text = "大额极速贷"
                            binding.included1.mainLoanBannerFastHead.setImageResource(R.drawable.ic_main_loan_member_pro)
                        }
                    }
                    // The whole visible range is rebound so every row redraws with the new VIP
                    // flag; an empty list needs no rebind.
                    fastAdapter.setVipFlag(user.isVipBool)
                    if (fastAdapter.data.isNotEmpty()) {
                        fastAdapter.notifyItemRangeChanged(0, fastAdapter.itemCount)
                    }
                }
            }
        }

        observerState(
            viewModel = viewModel,
            prop1 = LoanViewModel.ViewState::state
        ) {
            // Any state other than Loading, including a failure state, stops the refresh header or
            // load-more footer animation.
            if (it != UiState.Loading) {
                binding.refreshLayout.closeHeaderOrFooter()
            }
        }
        observerState(
            viewModel = viewModel,
            prop1 = LoanViewModel.ViewState::myCityData
        ) {
            // With no location or city name, the label falls back to "全国".
            binding.myCity.text = it?.location?.cityName ?: "全国"
        }

        observerState(
            viewModel = viewModel,
            prop1 = LoanViewModel.ViewState::pageType
        ) {
            // Page types other than Fast and Bank are ignored and leave the current page
            // unchanged.
            when (it) {
                LoanTabType.Fast -> setFastPage()
                LoanTabType.Bank -> setBankPage()
                else -> {}
            }
        }

        observerState(
            viewModel = viewModel,
            prop1 = LoanViewModel.ViewState::fastRecommendData
        ) {
            setFastRecommend(it?.recommend)
        }

        observerState(
            viewModel = viewModel,
            prop1 = LoanViewModel.ViewState::loanListData
        ) {
            fastAdapter.setList(it.list)
            // The empty view is built once; the hasEmptyView check stops it from being inflated
            // again on every later empty list.
            if (it.list.isNullOrEmpty() && !fastAdapter.hasEmptyView()) {
                fastAdapter.setEmptyView(R.layout.default_page)
                fastAdapter.emptyLayout?.apply {
                    val defaultPageImg = findViewById<ImageView>(R.id.default_page_img)
                    defaultPageImg.setImageResource(R.drawable.icon_no_data)
                    val defaultPageText = findViewById<TextView>(R.id.default_page_text)
                    defaultPageText.text = "没有产品啦~"
                    val defaultPageGo = findViewById<View>(R.id.default_page_go)
                    defaultPageGo.visibility = View.GONE
                }
            }
            // Footer state follows the list data, so load-more stops once noMoreDate reports the
            // end.
            binding.refreshLayout.setNoMoreData(it.noMoreDate())
        }

        observerState(
            viewModel = viewModel,
            prop1 = LoanViewModel.ViewState::bankRecommendData
        ) {
            setBankRecommend(it)
        }
    }

    private fun setBankRecommend(bankRecommendData: MainRecommendBankBean?) {
        // A missing bean or blank id returns early, leaving the bank card in whatever visibility
        // it already had.
        if (bankRecommendData == null || bankRecommendData.info?.id.isNullOrBlank()) return
        binding.included2.root.visibility = View.VISIBLE
        binding.included2.mainLoanBannerBankName.text = bankRecommendData.info?.goodsName
        val amount = bankRecommendData.info?.loanAmount
        // The text after the first "-" is the upper bound: "1-20" becomes "20", shown as
        // "最高可贷:20万". Without a dash, indexOf gives -1, so the whole string is used.
        val desc = amount?.substring(amount.indexOf("-") + 1)
        binding.included2.tv3.text = "最高可贷:${desc}万"
        binding.included2.tv4.text = "贷款期限：${bankRecommendData.info?.loanTerm}个月"
        binding.included2.tv1.text = "${bankRecommendData.info?.loanTime}天放款"
    }

    private fun setFastRecommend(fastRecommendData: MainRecommendBean?) {
        if (fastRecommendData == null || fastRecommendData.info?.id.isNullOrBlank()) return
        binding.included1.root.visibility = View.VISIBLE
        // The VIP decision uses the viewer info current at this moment; later changes are handled
        // by the viewerInfo collector.
        val user = viewModel.viewerInfo.value.user
        if (user != null && user.isVipBool) {
            binding.included1.mainLoanBannerFastHead.load(fastRecommendData.info?.logo) {
                transformations(RoundedCornersTransformation(SizeUtils.dp2px(4f).toFloat()))
            }
            binding.included1.mainLoanBannerFastName.text = fastRecommendData.info?.goodsName
        } else {
            binding.included1.mainLoanBannerFastName.text = "大额极速贷"
            binding.included1.mainLoanBannerFastHead.setImageResource(R.drawable.ic_main_loan_member_pro)
        }

        binding.included1.mainLoanBannerFastTwoName.text = "借款期限3~24月"
        binding.included1.mainLoanBannerFastTime.text =
            "日利率${fastRecommendData.info?.monthRate}% | ${fastRecommendData.info?.loanTime}分钟放款"
        val amount = fastRecommendData.info?.loanAmount
        // Only the upper bound is kept, e.g. "3000-200000" gives "200000". A null or non-numeric
        // value makes the BigDecimal constructor throw.
        val s = amount?.substring(amount.indexOf("-") + 1)
        val decimal = BigDecimal(s)
        val decimal2 = BigDecimal(10000)
        // Dividing by 10000 always gives a terminating decimal, so divide needs no scale. 200000
        // becomes 20, shown as "20万"; 12345 becomes 1.2345, then 1.2 after HALF_UP, shown as
        // "1.2万".
        val setScale = decimal.divide(decimal2).setScale(1, RoundingMode.HALF_UP)
        val amountData = setScale.toFloat()
        // The pattern allows one optional fraction digit, so 20.0 prints as "20万" with no trailing
        // ".0".
        val df = DecimalFormat("#.#万")
        df.roundingMode = RoundingMode.HALF_DOWN
        binding.included1.mainLoanBannerFastPrice.text = df.format(amountData)
    }

    /**
     * Both tab groups are kept in the same activated state, and both badges are hidden.
     * setFastPage does not make the badges visible again.
     */
    private fun setBankPage() {
        binding.included1.root.visibility = View.GONE
        binding.included2.root.visibility = View.GONE
        binding.loanTabGroup.radioLeft.isActivated = false
        binding.loanTabGroupE.radioLeft.isActivated = false
        binding.loanTabGroup.radioRight.isActivated = true
        binding.loanTabGroupE.radioRight.isActivated = true
        binding.loanTabGroup.badge.visibility = View.GONE
        binding.loanTabGroupE.badge.visibility = View.GONE
        // A one-item adapter that only inflates the tips layout replaces the fast list. convert
        // binds nothing, and load-more is off because there is nothing to page.
        binding.recyclerView.adapter =
            object : BaseQuickAdapter<Int, BaseViewHolder>(
                R.layout.fragment_main_loan_bank_tips,
                arrayListOf(0)
            ) {
                override fun convert(holder: BaseViewHolder, item: Int) {}
            }
        binding.refreshLayout.setEnableLoadMore(false)
    }

    private fun setFastPage() {
        binding.included1.root.visibility = View.GONE
        binding.included2.root.visibility = View.GONE
        binding.loanTabGroup.radioLeft.isActivated = true
        binding.loanTabGroupE.radioLeft.isActivated = true
        binding.loanTabGroup.radioRight.isActivated = false
        binding.loanTabGroupE.radioRight.isActivated = false
        // Reattaching fastAdapter brings back the loan list as it was, and load-more is enabled
        // again for paging.
        binding.recyclerView.adapter = fastAdapter
        binding.recyclerView.setHasFixedSize(true)
        binding.refreshLayout.setEnableLoadMore(true)

    }

    private fun setEvent() { //添加AppBarlayout监听
        // verticalOffset becomes more negative as the app bar collapses. When loanTabGroupE's top
        // plus the offset falls within 30dp of the top, the pinned loanTabGroupLayout is shown.
        // Example at density 3: padding is 90.5, and with top 400 and offset -320 the value is
        // -10.5, so it is visible.
        binding.appbar.addOnOffsetChangedListener { _, verticalOffset ->
            if (binding.loanTabGroupE.root.top != 0) {
                val paddingCenterX: Float = 30 * resources.displayMetrics.density + 0.5f
                binding.loanTabGroupLayout.visibility =
                    if (binding.loanTabGroupE.root.top - paddingCenterX + verticalOffset < 0f) View.VISIBLE else View.GONE
            }
            //判断当前的位置是在最顶端时候打开刷新，否则禁用刷新
            binding.refreshLayout.setEnableRefresh(verticalOffset == 0)
        }
        binding.toolbar.setOnDebouncedNavigationClickListener { onBackPressed() }
        binding.toolbar2.setOnDebouncedNavigationClickListener { onBackPressed() }
        // One debounced action serves all listed views, and the view identity checks below choose
        // the behaviour.
        ActionDebounced(
            action = {
                if (it == binding.loanTabGroup.radioLeft || it == binding.loanTabGroupE.radioLeft) {
                    viewModel.setPageType(LoanTabType.Fast)
                } else if (it == binding.loanTabGroup.radioRight || it == binding.loanTabGroupE.radioRight) {
                    viewModel.setPageType(LoanTabType.Bank)
                } else if (it == binding.myCity) {
                    CityPickActivity.start(it.context)
                } else if (it == binding.included1.root) {
                    (viewModel.stateFlow.value as LoanViewModel.ViewState).fastRecommendData
                        ?.recommend?.info?.let { recommend ->
                            val user = viewModel.viewerInfo.value.user
                            // Non-members tapping the fast banner are sent to the membership page
                            // instead of the product.
                            if (user == null || !user.isVipBool) {
                                MemberActivity.start(this@LoanActivity)
                            } else {
                                lifecycleScope.launchWhenResumed {
                                    // A successful result opens the product URL in a web page and
                                    // an error is toasted. A null result makes the whole chain
                                    // null, so the elvis branch opens the membership page.
                                    viewModel.getGoodsOnlineData(recommend.id.orEmpty(), isVipGood = true)
                                        .bindLoading().collect { result ->
                                            result?.onSuccess {
                                                onPointSuccess(it, recommend.goodsName.toString())
                                            }?.onError {
                                                ToastUtils.showShort(it.message)
                                            } ?: MemberActivity.start(this@LoanActivity)
                                        }
                                }
                            }
                        }
                } else if (it == binding.included2.btnApply) {
                    onApply()
                }
            }
        ).bindViewDebouncedClickLister(
            binding.loanTabGroup.radioLeft,
            binding.loanTabGroupE.radioLeft,
            binding.loanTabGroup.radioRight,
            binding.loanTabGroupE.radioRight,
            binding.myCity,
            binding.included1.root,
            binding.included2.btnApply
        )
        // Touches on the toolbar that land inside myCity are turned into clicks on it; otherwise
        // false lets the toolbar handle the event. This runs for every motion event inside the
        // bounds, not just the release.
        binding.toolbar.setOnTouchListener { _, event ->
            if (isViewClick(event, binding.myCity)) {
                binding.myCity.performClick()
            } else false
        }
    }

    /**
     * Real-name verification comes first, then bank binding, then the capital check. Only a
     * capital customer reaches the apply request; anyone else goes to CapitalActivity.
     */
    private fun onApply() {
        viewModel.viewerInfo.value.let {
            val user = it.user
            if (user != null && user.isRealName) {
                if (user.needBindBank) {
                    BindBankCardActivity.start(
                        this@LoanActivity,
                        it.customer?.isCapital != true,
                        !user.isVipBool
                    )
                } else {
                    if (it.customer?.isCapital == true) {
                        val data =
                            (viewModel.stateFlow.value as LoanViewModel.ViewState).bankRecommendData
                        lifecycleScope.launchWhenResumed {
                            // When the bank recommendation or its id is missing, toString turns
                            // null into the string "null", and that is what gets sent.
                            viewModel.getApplyInfo(data?.info?.id.toString()).collect { info ->
                                info?.info?.let { applyInfo ->
                                    ApplyResultPageActivity.start(
                                        this@LoanActivity,
                                        applyInfo
                                    )
                                }
                            }
                        }
                    } else {
                        CapitalActivity.start(this@LoanActivity, false)
                    }
                }
            } else {
                RealNameActivity.start(
                    this@LoanActivity,
                    it.customer?.isCapital != true,
                    false
                )
            }
        }
    }

    /**
     * Bounds come from the view's on-screen position and are compared with raw screen coordinates.
     * A view at left 100, top 50, size 80×40 accepts x from 101 to 179 and y from 51 to 89, so the
     * edges are excluded.
     */
    private fun isViewClick(ev: MotionEvent, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // 获取控件在屏的左边
        val left = location[0]
        // 获取控件在屏内的顶边
        val top = location[1]
        // 获取控件的下边
        val bottom = top + view.height
        // 获取控件的右边
        val right = left + view.width
        if (ev.rawX.toInt() >= left + 1 && ev.rawX.toInt() < right && ev.rawY
                .toInt() > top && ev.rawY.toInt() < bottom
        ) { // 点在控件内
            return true
        } // 点在控件外
        return false
    }

    private fun initAdapter() {
        fastAdapter.setOnItemDebouncedClickListener { _, position ->
            val item = fastAdapter.getItem(position)
            val user = viewModel.viewerInfo.value.user
            // Non-VIP products are open to everyone, and VIP products only to VIP users; the rest
            // are sent to membership.
            if (!item.vipGoods() || (user != null && user.isVipBool)) {
                lifecycleScope.launchWhenResumed {
                    // As with the banner, success opens the web page, an error is toasted, and a
                    // null result opens membership.
                    viewModel.getGoodsOnlineData(item.id.orEmpty(), item.vipGoods()).bindLoading()
                        .collect { result ->
                            result?.onSuccess {
                                onPointSuccess(it, item.goodsName.toString())
                            }?.onError {
                                ToastUtils.showShort(it.message)
                            } ?: MemberActivity.start(this@LoanActivity)
                        }
                }
            } else {
                MemberActivity.start(this@LoanActivity)
            }

        }
    }

    private fun onPointSuccess(pointBean: PointBean, title: String) {
        WebViewActivity.start(this@LoanActivity, pointBean.url, title, true)
    }

    /**
     * Pull-to-refresh reloads everything through loadData, and load-more fetches the next
     * loan-list page. The overscroll and content-scroll settings only affect drag feel.
     */
    private fun initView() {
        binding.refreshLayout.setDragRate(0.8f)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        binding.refreshLayout.setEnableScrollContentWhenRefreshed(true)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreLoanList()
        }
        val tv2 = binding.tv2
        // Each run of four spaces sits at indices 4–7 and 12–15. The spans cover 5–6 and 13–14, so
        // each star replaces two middle spaces and keeps one space on each side.
        val str = "合规机构    极速审核    灵活借还"
        val ss = SpannableString.valueOf(str)
//定义图片样式
        val drawable = ContextCompat.getDrawable(this@LoanActivity, R.drawable.main_loan_star)
        if (drawable != null) {
            drawable.apply {
                //设置image大小，必须设置，否则不显示
                setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
            val imageSpanT = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            // A separate ImageSpan object is needed for each range, because setting the same span
            // object a second time moves it rather than adding a copy.
            val imageSpanT1 = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            ss.setSpan(imageSpanT, 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ss.setSpan(imageSpanT1, 13, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
//在Textview上使用
        tv2?.text = ss
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Opens this screen from any context through the shared Internals starter.
            Internals.internalStartActivity(context, LoanActivity::class.java)
        }
    }
}
