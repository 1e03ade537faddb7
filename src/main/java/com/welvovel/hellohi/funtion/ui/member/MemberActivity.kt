/*
 * Shows a membership page that switches layout on whether the viewer is a VIP. VIP users get a
 * goods list, and others get the membership offer with prices and extra rights. Viewer info from
 * MemberViewModel drives initObserver, which picks the layout and asks the view model for either
 * the goods list or the rights; observerState blocks then fill the adapters and texts. Purchase
 * buttons and some goods clicks go through openVip, which sends the user to the next unmet step or
 * to the payment dialog.
 */
package com.welvovel.hellohi.funtion.ui.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.core.base.BaseActivity
import com.cloud.core.extension.ActionDebounced
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedNavigationClickListener
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.cloud.network.DataResult
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.FragmentMemberPageBinding
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import com.welvovel.hellohi.funtion.ui.dialog.PayMembershipBottomDialog
import com.welvovel.hellohi.funtion.ui.increased.CreditIncreaseActivity
import com.welvovel.hellohi.funtion.ui.main.member.MemberExtListAdapter
import com.welvovel.hellohi.funtion.ui.main.member.MemberLoanListAdapter
import com.welvovel.hellohi.funtion.ui.main.member.MemberViewModel
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint(BaseActivity::class)
class MemberActivity : Hilt_MemberActivity() {

    private val binding: FragmentMemberPageBinding by ActivityViewBindingDelegate(true, FragmentMemberPageBinding::inflate)

    /**
     * Holds the goods list shown in recyclerView, which is visible only in the VIP layout.
     */
    private val mAdapter: MemberLoanListAdapter = MemberLoanListAdapter()
    /**
     * Holds the extra rights shown in lifeServicePkgList inside the non-VIP offer.
     */
    private val mExtAdapter: MemberExtListAdapter = MemberExtListAdapter()

    private val viewModel: MemberViewModel by viewModels()

    /**
     * Handles the result of CreditIncreaseActivity. It acts only when that screen returns
     * RESULT_OK with a "refresh" extra of true; a missing extra counts as false, and any other
     * result is ignored.
     */
    private val launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data?.getBooleanExtra("refresh", false) == true) {
            val intent = Intent().apply {
                putExtra("refresh",true)
            }
            // Passes refresh=true on to this activity's own caller, which receives it when this
            // activity finishes, then reloads the rights.
            setResult(Activity.RESULT_OK,intent)
            viewModel.getVipRights()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this, true)
        initView()
        initAdapter()
        initObserver()
    }

    private fun initObserver() {
        // Collection pauses while the activity is not resumed. Each emission with a non-null user
        // picks the layout again, and a null user leaves the screen unchanged.
        lifecycleScope.launchWhenResumed {
            viewModel.getViewerInfo().collect {
                it.user?.let {
                    mAdapter.setVipFlag(it.isVipBool)
                    if (it.isVipBool) {
                        binding.ivTitle.setImageResource(R.drawable.img_main_member_title2)
                        binding.memberLayout.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        // Every emission starts a new request: the goods list for VIPs, the rights
                        // for everyone else.
                        viewModel.getListData()
                    } else {
                        binding.ivTitle.setImageResource(R.drawable.img_main_member_title)
                        binding.memberLayout.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        viewModel.getVipRights()
                    }
                }
            }
        }
        observerState(viewModel,MemberViewModel.ViewState::memberGoodsListData){
            mAdapter.setList(it)
        }
        observerState(viewModel,MemberViewModel.ViewState::memberRights){
            if (it != null) {
                // For example, fullPrice 30 and savePrice 10 give "￥30元/月", four spaces, then
                // "立省10元".
                binding.tvPrice.spanBuilder()
                    .append("￥${it.fullPrice}元/月").appendSpace(4)
                    .append("立省${it.savePrice}元")
                    .setFontSize(11, true)
                    .create()
                binding.btnOpen1.text = "￥${it.basePrice}元/月  开通"
                binding.btnOpen2.text = "￥${it.extPrice}元/月  开通"
                mExtAdapter.setList(it.extRights)
                // The extra-rights block is hidden when extRights is null or empty, and also when
                // the rights are null (below).
                binding.lifeServiceLayer.isVisible = !it.extRights.isNullOrEmpty()
            }else{
                binding.lifeServiceLayer.isVisible = false
            }
        }
        observerState(viewModel,MemberViewModel.ViewState::homeInfo){
            // The testing card is hidden only when hasReport is exactly 1. A null homeInfo or any
            // other value shows it.
            if (it?.hasReport == 1) binding.cardViewTesting.isVisible = false else binding.cardViewTesting.isVisible = true
        }
    }

    private fun initAdapter() {
        // A tapped good is looked up by position and its online data is fetched with a loading
        // indicator bound to the flow.
        mAdapter.setOnItemDebouncedClickListener { _, position ->
            lifecycleScope.launchWhenResumed {
                val item = mAdapter.getItem(position)
                //跳转事项
                viewModel.getGoodsOnlineData(item.id.toString()).bindLoading().collect {
                    when {
                        // A null result is handled as a purchase attempt, so openVip runs its
                        // checks with checkExt false.
                        it == null -> {
                            openVip(false)
                        }
                        it is DataResult.Success -> {
                            // A null url is passed on as an empty string.
                            WebViewActivity.start(this@MemberActivity, it.data.url ?: "", item.goodsName)
                        }
                        it is DataResult.Error -> {
                            ToastUtils.showShort(it.cause.message)
                        }
                    }
                }
            }
        }
        binding.recyclerView.run {
            setHasFixedSize(true)
            adapter = mAdapter
        }
        binding.lifeServicePkgList.run {
            setHasFixedSize(true)
            adapter = mExtAdapter
        }
    }

    private fun initView() {
        binding.toolbar.setOnDebouncedNavigationClickListener {
            onBackPressed()
        }
        // One debounced handler serves all four buttons and dispatches on the clicked view.
        // btnOpen and btnOpen2 pass checkExt true, and btnOpen1 passes false.
        ActionDebounced {
            when (it) {
                binding.btnOpen, binding.btnOpen2 -> {
                    openVip(true)
                }
                binding.btnOpen1 -> {
                    openVip(false)
                }
                binding.btnTesting -> {
                    // Uses the launch launcher, so the credit screen's result comes back to the
                    // handler above.
                    CreditIncreaseActivity.startForResult(launch,it.context)
                }
            }
        }.bindViewDebouncedClickLister(binding.btnOpen, binding.btnOpen1, binding.btnOpen2,
            binding.btnTesting)
    }

    /**
     * Checks run in order: real name, then needBindBank, then isCapital. The payment dialog shows
     * only for a real-named user whose needBindBank is not true and whose isCapital is true. Each
     * other case opens its own screen.
     */
    fun openVip(checkExt: Boolean) {
        // Reads the viewer's current value synchronously instead of waiting for the next emission.
        val viewer = viewModel.getViewerInfo().value
        if (viewer.user?.isRealName == true) {
            if (viewer.user?.needBindBank != true) {
                if (viewer.customer?.isCapital == true) {
                    //支付
                    val dialog = PayMembershipBottomDialog.newInstance(checkExt)
                    // On a successful payment it waits 500 ms and reloads viewer info. The new
                    // emission reaches the collector in initObserver, which switches to the VIP
                    // layout if the user is now a VIP. A false callback does nothing.
                    dialog.doOnPayCallback {
                        if (it) {
                            lifecycleScope.launchWhenResumed {
                                delay(500)
                                viewModel.loadViewerInfo()
                            }
                        }
                    }
                    dialog.show(supportFragmentManager, "PayMembershipBottomDialog")
                } else {
                    //投资
                    CapitalActivity.start(this, true)
                }
            } else {
                //绑卡
                BindBankCardActivity.start(this, viewer.customer?.isCapital != true, viewer.user?.isVipBool != true)
            }
        } else {
            // Both flags are true when the value is not exactly true, so a null customer or user
            // counts as not capital and not VIP.
            RealNameActivity.start(this, viewer.customer?.isCapital != true, viewer.user?.isVipBool != true)
        }
    }

    companion object {
        fun start(context: Context) {
            // Starts the activity with an empty extras array.
            Internals.internalStartActivity(context, MemberActivity::class.java, arrayOf())
        }
    }
}
