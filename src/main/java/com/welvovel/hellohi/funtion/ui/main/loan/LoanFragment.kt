/*
 * Builds a loan screen with two tabs: a fast-loan page with a recommended-product banner above a
 * paged product list, and a bank page with a recommended bank product and a static tips row.
 * LoanViewModel state (page type, city, recommendations, list, loading state) drives the views
 * through per-field observers, while MainViewModel's shared viewer info supplies the user's VIP,
 * real-name, bank-card and capital flags that decide what banners show and where clicks lead.
 * Clicks go through one debounced handler that switches tabs, opens the city picker, fetches a
 * product link to open in WebViewActivity, or walks the apply flow. Views are set up and listeners
 * attached before the observers start, and the city is re-fetched on every resume.
 */
package com.welvovel.hellohi.funtion.ui.main.loan

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.core.extension.ActionDebounced
import com.cloud.core.extension.observerState
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.cloud.network.DataResult
import com.google.android.material.appbar.AppBarLayout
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
import com.welvovel.hellohi.funtion.ui.main.MainViewModel
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

@AndroidEntryPoint(Fragment::class)
class LoanFragment : Hilt_LoanFragment(R.layout.fragment_main_loan) {

    /**
     * Scoped to this fragment, so page type, list and recommendations live as long as the fragment
     * does.
     */
    private val viewModel by viewModels<LoanViewModel>()

    /**
     * Shared with the host activity; its viewerInfo user and customer flags are read both
     * reactively and as a snapshot at click time.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    private val binding by FragmentViewBindingDelegate(FragmentMainLoanBinding::bind)

    /**
     * Created once and put back on the RecyclerView each time the fast tab is chosen, so its list
     * and VIP flag survive a switch to the bank tab and back.
     */
    private val fastAdapter = MainLoanFastListAdapter()

    /**
     * Listeners and the adapter are set up before observerState runs, so the first state emissions
     * land on fully wired views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initAdapter()
        setEvent()

        observerState()
    }

    override fun onResume() {
        super.onResume()

        // Re-run on every resume so a city chosen in CityPickActivity is shown on return.
        viewModel.getMyCityData()
    }


    private fun observerState() {
        // Collects only while the view is resumed. A non-VIP user sees a generic name and the
        // member icon in place of the product's logo and name; a null user changes nothing.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            mainViewModel.viewerInfo.collect {
                if (it.user != null) {
                    if (binding.included1.root.isVisible) {
                        if (it.user.isVipBool) {
                            val data = viewModel.stateFlow.value.fastRecommendData?.recommend?.info
                            binding.included1.mainLoanBannerFastHead.load(data?.logo)
                            binding.included1.mainLoanBannerFastName.text = data?.goodsName
                        } else {
                            binding.included1.mainLoanBannerFastName.text = "大额极速贷"
                            binding.included1.mainLoanBannerFastHead.setImageResource(R.drawable.ic_main_loan_member_pro)
                        }
                    }

                    // All rows are rebound after the flag changes so each one repaints for the new
                    // VIP status; an empty list is left alone.
                    fastAdapter.setVipFlag(it.user.isVipBool)
                    if (fastAdapter.data.isNotEmpty()) {
                        fastAdapter.notifyItemRangeChanged(0, fastAdapter.itemCount)
                    }
                }
            }
        }

        // Any non-Loading state, success or error, closes both the pull-to-refresh header and the
        // load-more footer.
        viewLifecycleOwner.observerState(viewModel, LoanViewModel.ViewState::state) {
            if (it != UiState.Loading) {
                binding.refreshLayout.closeHeaderOrFooter()
            }
        }

        viewLifecycleOwner.observerState(viewModel, LoanViewModel.ViewState::myCityData) {
            // Falls back to "全国" when there is no city data or no location.
            binding.myCity.text = it?.location?.cityName ?: "全国"
        }

        viewLifecycleOwner.observerState(viewModel, LoanViewModel.ViewState::pageType) {
            // Only the Fast and Bank tab types rebuild the page; any other value leaves the views
            // as they are.
            when (it) {
                LoanTabType.Fast -> {
                    setFastPage()
                }
                LoanTabType.Bank -> {
                    setBankPage()
                }
                else -> {

                }
            }
        }

        viewLifecycleOwner.observerState(viewModel, LoanViewModel.ViewState::fastRecommendData) {
            setFastRecommend(it?.recommend)
        }

        viewLifecycleOwner.observerState(viewModel, LoanViewModel.ViewState::loanListData) {
            // The empty view is inflated and customised once; hasEmptyView keeps later empty
            // results from inflating it again, and its button is hidden.
            fastAdapter.setList(it.list)

            if (it.list.isNullOrEmpty()) {
                if (!fastAdapter.hasEmptyView()) {
                    fastAdapter.setEmptyView(R.layout.default_page)
                    fastAdapter.emptyLayout?.apply {
                        this.findViewById<ImageView>(R.id.default_page_img)
                            .setImageResource(R.drawable.icon_no_data)
                        this.findViewById<TextView>(R.id.default_page_text).text = "没有产品啦~"
                        this.findViewById<View>(R.id.default_page_go).isGone = true
                    }
                }
            }

            // Tells the refresh layout to stop offering load-more once the view model reports the
            // last page.
            binding.refreshLayout.setNoMoreData(it.noMoreDate())
        }

        viewLifecycleOwner.observerState(viewModel, LoanViewModel.ViewState::bankRecommendData) {
            setBankRecommend(it)
        }

    }

    /**
     * The bank banner is shown only when the recommendation has a non-blank id; otherwise it keeps
     * whatever visibility setBankPage left it with.
     */
    private fun setBankRecommend(data: MainRecommendBankBean?) {


        if (data?.info?.id?.isNotBlank() == true) {
            binding.included2.root.isVisible = true

            binding.included2.mainLoanBannerBankName.text = data.info?.goodsName

            // Keeps the text after the first dash, e.g. "5-20" gives "20" and tv3 reads
            // "最高可贷:20万"; with no dash indexOf gives -1, plus 1 is 0, so the whole string is kept.
            val loanAmount = data.info?.loanAmount?.substring(
                data.info.loanAmount?.indexOf("-")?.plus(1) ?: 0
            )

            binding.included2.tv3.text = "最高可贷:${loanAmount}万"

            binding.included2.tv4.text = "贷款期限：${data.info?.loanTerm}个月"
            binding.included2.tv1.text = "${data.info?.loanTime}天放款"

        }
    }

    private fun setFastRecommend(data: MainRecommendBean?) {
        if (data?.info?.id?.isNotBlank() == true) {
            binding.included1.root.isVisible = true

            // Reads the current user snapshot; later VIP changes are handled by the viewerInfo
            // collector in observerState.
            val user = mainViewModel.viewerInfo.value.user

            if (user?.isVipBool == true) {
                binding.included1.mainLoanBannerFastHead.load(data.info?.logo) {
                    transformations(RoundedCornersTransformation(SizeUtils.dp2px(4f).toFloat()))
                }

                binding.included1.mainLoanBannerFastName.text = data.info?.goodsName
            } else {
                binding.included1.mainLoanBannerFastName.text = "大额极速贷"
                binding.included1.mainLoanBannerFastHead.setImageResource(R.drawable.ic_main_loan_member_pro)
            }

            binding.included1.mainLoanBannerFastTwoName.text = "借款期限3~24月"
            binding.included1.mainLoanBannerFastTime.text =
                "日利率${data.info?.monthRate}% | ${data.info?.loanTime}分钟放款"

            val loanAmount = data.info?.loanAmount?.substring(
                data.info.loanAmount?.indexOf("-")?.plus(1) ?: 0
            )

            // The upper bound must be a plain decimal number, since the BigDecimal constructor
            // throws otherwise. Dividing by 10000 always terminates, so the exact divide cannot
            // fail. Example: "1000-125000" gives 125000, then 12.5, shown as "12.5万"; 200000 gives
            // 20.0, which the "#" pattern shows as "20万".
            val number = BigDecimal(loanAmount)
            // Rounded to one decimal here, e.g. 12345 becomes 1.2345 then 1.2, so the HALF_DOWN
            // format below only drops a trailing zero.
            val wan = number.divide(BigDecimal(10000)).setScale(1, RoundingMode.HALF_UP).toFloat()

            val decimalFormat = DecimalFormat("#.#万").apply {
                roundingMode = RoundingMode.HALF_DOWN
            }

            val wanStr = decimalFormat.format(wan)
            binding.included1.mainLoanBannerFastPrice.text = wanStr


        }
    }

    /**
     * Hides both banners, marks the right tab active in both tab groups, hides their badges and
     * swaps in a one-item adapter that only inflates the tips layout, so load-more is turned off.
     */
    private fun setBankPage() {

        binding.included1.root.isGone = true
        binding.included2.root.isGone = true

        binding.loanTabGroup.radioLeft.isActivated = false
        binding.loanTabGroupE.radioLeft.isActivated = false
        binding.loanTabGroup.radioRight.isActivated = true
        binding.loanTabGroupE.radioRight.isActivated = true

        binding.loanTabGroup.badge.isGone = true
        binding.loanTabGroupE.badge.isGone = true

        binding.recyclerView.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(
            R.layout.fragment_main_loan_bank_tips, arrayListOf(0)
        ) {
            // The tips row is static, so nothing is bound.
            override fun convert(holder: BaseViewHolder, item: Int) {}
        }
        binding.refreshLayout.setEnableLoadMore(false)

    }

    /**
     * Banners start hidden and are shown again by setFastRecommend when a recommendation with an
     * id arrives.
     */
    private fun setFastPage() {

        binding.included1.root.isGone = true
        binding.included2.root.isGone = true

        binding.loanTabGroup.radioLeft.isActivated = true
        binding.loanTabGroupE.radioLeft.isActivated = true
        binding.loanTabGroup.radioRight.isActivated = false
        binding.loanTabGroupE.radioRight.isActivated = false

        binding.recyclerView.adapter = fastAdapter
        binding.recyclerView.setHasFixedSize(true)
        binding.refreshLayout.setEnableLoadMore(true)
    }

    private fun setEvent() {

        // verticalOffset is 0 with the app bar fully expanded and grows more negative as it
        // collapses. The pinned tab layout appears once the in-content tab group has scrolled
        // within 30dp of the top: with top 600px and density 3, dp is 90.5, so it shows when
        // verticalOffset is below -509.5. A top of 0 means not yet laid out, so the check is
        // skipped.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->

            val top = binding.loanTabGroupE.root.top
            if (top != 0) {
                val dp =
                    (context?.resources?.displayMetrics?.density
                        ?: 1f) * (30) + 0.5f // 30dp in px
                binding.loanTabGroupLayout.isVisible = top - dp + verticalOffset < 0
            }

            // Pull-to-refresh is allowed only with the app bar fully expanded, so a downward drag
            // first expands the bar.
            binding.refreshLayout.setEnableRefresh(verticalOffset == 0)
        })

        // One debounced handler picks the action by which view was clicked; the matching buttons
        // of the two tab groups map to the same page type.
        ActionDebounced {
            when (it) {
                binding.loanTabGroup.radioLeft,
                binding.loanTabGroupE.radioLeft -> {
                    viewModel.setPageType(LoanTabType.Fast)
                }
                binding.loanTabGroup.radioRight,
                binding.loanTabGroupE.radioRight -> {
                    viewModel.setPageType(LoanTabType.Bank)
                }

                binding.myCity -> {
                    CityPickActivity.start(requireContext())
                }

                // Nothing happens without a fast recommendation or for a non-VIP user. Otherwise
                // the product link is fetched with a loading indicator; success opens it in a web
                // page titled with the goods name, and an error shows its message as a toast.
                binding.included1.root -> {
                    val data = viewModel.stateFlow.value.fastRecommendData?.recommend?.info
                    if (data == null) return@ActionDebounced

                    val user = mainViewModel.viewerInfo.value.user

                    if (user?.isVipBool != true) return@ActionDebounced

                    lifecycleScope.launchWhenResumed {
                        mainViewModel.getGoodsOnlineData(data.id, true).bindLoading().collect { result->
                            when(result){
                                is DataResult.Success->{
                                    onPointSuccess(result.data, data.goodsName.toString())
                                }

                                is DataResult.Error->{
                                    ToastUtils.showShort(result.cause.message)
                                }

                                else->{

                                }
                            }
                        }
                    }
                }

                binding.included2.btnApply -> {
                    onApply()
                }

            }
        }.bindViewDebouncedClickLister(
            binding.loanTabGroup.radioLeft,
            binding.loanTabGroupE.radioLeft,
            binding.loanTabGroup.radioRight,
            binding.loanTabGroupE.radioRight,
            binding.myCity,
            binding.included1.root,
            binding.included2.btnApply
        )

        // Touches inside myCity's bounds are forwarded to it so the city stays clickable under the
        // toolbar; any other touch returns false and is not consumed.
        binding.toolbar.setOnTouchListener { _, event ->
            if (isViewClick(event, binding.myCity)) binding.myCity.dispatchTouchEvent(event) else false
        }

    }

    /**
     * Checks run in order: real name, then bank card, then capital; the first unmet step opens its
     * screen, and only a user who passes all three gets the apply info for the bank
     * recommendation.
     */
    private fun onApply() {
        val viewer = mainViewModel.viewerInfo.value

        if (viewer.user != null && viewer.user?.isRealName == true) {
            //是否绑卡
            if (viewer.user?.needBindBank != true) {
                //是否绑定进件
                if (viewer.customer?.isCapital == true) {
                    // A null id becomes the string "null" through toString before it reaches
                    // getApplyInfo.
                    val id = viewModel.stateFlow.value.bankRecommendData?.info?.id
                    lifecycleScope.launchWhenResumed {
                        viewModel.getApplyInfo(id.toString()).collect {

                            // Emissions without info are ignored, so no page opens.
                            if (it?.info != null) ApplyResultPageActivity.start(
                                requireContext(), it.info
                            )

                        }
                    }
                } else {
                    CapitalActivity.start(requireContext(), false)
                }

            } else {
                // needCapital asks for the capital step when the customer is not yet capital, and
                // jumpEva is set for non-VIP users.
                BindBankCardActivity.start(
                    context = requireContext(),
                    needCapital = viewer.customer?.isCapital != true,
                    jumpEva = viewer.user?.isVipBool != true
                )
            }
        } else {
            RealNameActivity.start(
                requireContext(),
                needCapital = viewer.customer?.isCapital != true,
                jumpEva = false
            )
        }
    }

    /**
     * myCity's bounds are read in screen coordinates and compared with the event's raw x and y. The
     * view's leftmost column and top row of pixels do not count.
     */
    private fun isViewClick(ev: MotionEvent, view: View): Boolean {
        // Example: left 100 and width 50 accept raw x from 101 through 149.
        val arr = IntArray(2)
        view.getLocationOnScreen(arr)
        val left = arr[0]
        val top = arr[1]
        val right = left + view.width
        val bottom = top + view.height
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        return x >= left + 1 && x < right && y > top && y < bottom
    }

    private fun initAdapter() {

        // A VIP-only product clicked by a non-VIP user is silently ignored; otherwise the same
        // fetch-and-open flow as the fast banner runs, with the item's own VIP flag.
        fastAdapter.setOnItemDebouncedClickListener { view, position ->
            val item = fastAdapter.getItem(position)

            val user = mainViewModel.viewerInfo.value.user

            if (item.vipGoods() && user?.isVipBool != true) return@setOnItemDebouncedClickListener

            // Launched in the fragment's own lifecycle scope rather than the view's, and collected
            // only while resumed.
            lifecycleScope.launchWhenResumed {
                mainViewModel.getGoodsOnlineData(item.id, item.vipGoods()).bindLoading().collect { result->
                    when(result){
                        is DataResult.Success->{
                            onPointSuccess(result.data, item.goodsName.toString())
                        }

                        is DataResult.Error->{
                            ToastUtils.showShort(result.cause.message)
                        }

                        else-> {

                        }
                    }
                }
            }

        }


    }

    /**
     * Opens the fetched URL in WebViewActivity with the given title.
     */
    fun onPointSuccess(data: PointBean, title: String) {
        WebViewActivity.start(requireContext(), data.url, title, true)
    }

    private fun initView() {

        // Pull calls loadData and load-more calls loadMoreLoanList; the state observer closes the
        // header and footer once loading ends.
        binding.refreshLayout.apply {
            setDragRate(0.8f)
            setEnableOverScrollDrag(true)
            setEnableScrollContentWhenRefreshed(true)
            setOnRefreshListener { viewModel.loadData() }
            setOnLoadMoreListener { viewModel.loadMoreLoanList() }
        }
        binding.tv2.apply {

            // Each four-space gap sits between two four-character phrases: chars 4–7 and 12–15.
            val spannableString = SpannableString.valueOf("合规机构    极速审核    灵活借还")
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.main_loan_star)
                    ?.also {
                        // Bounds are set once and the same drawable backs both spans.
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    }

            if (drawable != null) {
                val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                val imageSpan2 = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)

                // Span 5–7 replaces the middle two spaces of the first gap and 13–15 those of the
                // second, leaving one space on each side of each star; with no drawable the plain
                // text is shown.
                spannableString.setSpan(imageSpan, 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(imageSpan2, 13, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            text = spannableString
        }


    }

    companion object {
        fun newInstance() = LoanFragment()

        const val KEY_BANK_LOAN_FLAG = "key_bank_loan_flag"
    }

}
