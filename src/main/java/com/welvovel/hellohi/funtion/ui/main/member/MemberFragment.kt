/*
 * Shows the membership page, switching between a goods list for members and a rights-and-pricing
 * panel for non-members, based on the viewer info shared through the activity-scoped
 * MainViewModel. Observers on that model and on the fragment's own MemberViewModel fill the two
 * adapters and toggle sections. Button and list-item clicks route through openVip, which sends the
 * user to the next pending verification step before offering the payment dialog. Several outcomes
 * call mainVm.loadData, which feeds the first observer again and re-renders the page.
 */
package com.welvovel.hellohi.funtion.ui.main.member

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.extension.ActionDebounced
import com.cloud.core.extension.observerState
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.cloud.network.DataResult
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.FragmentMemberPageBinding
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import com.welvovel.hellohi.funtion.ui.dialog.PayMembershipBottomDialog
import com.welvovel.hellohi.funtion.ui.increased.CreditIncreaseActivity
import com.welvovel.hellohi.funtion.ui.main.MainViewModel
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint(Fragment::class)
class MemberFragment : Hilt_MemberFragment(R.layout.fragment_member_page) {
    companion object {
        fun newInstance(): MemberFragment {
            return MemberFragment()
        }
    }

    private val binding by FragmentViewBindingDelegate(FragmentMemberPageBinding::bind)
    /**
     * Both adapters are created once per fragment instance and attached to their RecyclerViews in
     * initAdapter.
     */
    private val mAdapter = MemberLoanListAdapter()
    private val mExtAdapter = MemberExtListAdapter()
    /**
     * Scoped to the host activity, so this model is shared with anything else in that activity;
     * viewModel below is scoped to this fragment.
     */
    private val mainVm by activityViewModels<MainViewModel>()
    private val viewModel by viewModels<MemberViewModel>()
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. Only RESULT_OK with a true "refresh" extra reloads; a cancel
     * or a missing extra leaves the data as it is.
     */
    private val launch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    if (it.getBooleanExtra("refresh", false)) {
                        mainVm.loadData()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView binds clicks and initAdapter attaches adapters before initObserver starts
        // pushing data into them.
        initView()
        initAdapter()
        initObserver()
    }

    private fun initObserver() {
        // Collection suspends while the view is not resumed. An emission with a null user changes
        // nothing on screen.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            mainVm.viewerInfo.collect {
                it.user?.let {
                    mAdapter.setVipFlag(it.isVipBool)
                    if (it.isVipBool) {
                        binding.ivTitle.setImageResource(R.drawable.img_main_member_title2)
                        binding.memberLayout.isVisible = false
                        binding.recyclerView.isVisible = true
                        // Each member emission fetches the goods list again, and each non-member
                        // emission fetches the rights again.
                        viewModel.getListData()
                    } else {
                        binding.ivTitle.setImageResource(R.drawable.img_main_member_title)
                        binding.memberLayout.isVisible = true
                        binding.recyclerView.isVisible = false
                        viewModel.getVipRights()
                    }
                }
            }
        }

        viewLifecycleOwner.observerState(
            viewModel,
            MemberViewModel.ViewState::memberGoodsListData
        ) {
            // Replaces the whole member goods list with the latest state.
            mAdapter.setList(it)
        }
        viewLifecycleOwner.observerState(viewModel, MemberViewModel.ViewState::memberRights) {
            if (it == null) {
                binding.lifeServiceLayer.isVisible = false
            } else {
                // For fullPrice 30 and savePrice 10, the text reads "￥30元/月", then spacing, then
                // "立省10元", with setFontSize(11, true) applied through the builder.
                val builder = binding.tvPrice.spanBuilder()
                builder.append("￥${it.fullPrice}元/月")
                    .appendSpace(4)
                    .append("立省${it.savePrice}元")
                    .setFontSize(11, true)
                    .create()
                binding.btnOpen1.text =
                    "￥${it.basePrice}元/月  开通"
                binding.btnOpen2.text =
                    "￥${it.extPrice}元/月  开通"
                mExtAdapter.setList(it.extRights)
                binding.lifeServiceLayer.isVisible = !it.extRights.isNullOrEmpty()
            }
        }
        viewLifecycleOwner.observerState(mainVm, MainViewModel.ViewState::homeInfo) {
            // The testing card is hidden only when homeInfo exists and hasReport is exactly 1;
            // null homeInfo or any other value shows it.
            if (it != null && it.hasReport == 1) {
                binding.cardViewTesting.isVisible = false
            } else {
                binding.cardViewTesting.isVisible = true
            }
        }
    }

    private fun initAdapter() {
        mAdapter.setOnItemDebouncedClickListener { _, position ->
            lifecycleScope.launchWhenResumed {
                val item = mAdapter.getItem(position)
                viewModel.getGoodsOnlineData(item.id.toString())
                    .bindLoading()
                    .collect {
                        // A null emission reloads viewer info and starts the payment flow without
                        // the extension package. A Success opens the returned url, or an empty
                        // string if it is null, titled with the goods name. An Error shows its
                        // cause message as a toast.
                        if (it == null) {
                            mainVm.loadData()
                            openVip(false)
                        } else {
                            if (it is DataResult.Success) {
                                WebViewActivity.start(
                                    requireContext(),
                                    it.data.url ?: "",
                                    item.goodsName
                                )
                            }
                            if (it is DataResult.Error) ToastUtils.showShort(it.cause.message)
                        }
                    }
            }
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = mAdapter
        }
        binding.lifeServicePkgList.apply {
            setHasFixedSize(true)
            adapter = mExtAdapter
        }
    }


    private fun initView() {
        ActionDebounced {
            // btnOpen and btnOpen2 pass checkExt = true; btnOpen1, which is labelled with
            // basePrice, passes false.
            if (it == binding.btnOpen || it == binding.btnOpen2) {
                openVip(true)
            } else if (it == binding.btnOpen1) {
                openVip(false)
            } else if (it == binding.btnTesting) {
                // The outcome returns through launch, which reloads only on the "refresh" extra.
                CreditIncreaseActivity.startForResult(launch, it.context)
            }
        }.bindViewDebouncedClickLister(
            binding.btnOpen, binding.btnOpen1,
            binding.btnOpen2, binding.btnTesting
        )
    }

    // Opens the next pending verification step, or the payment dialog once all steps are done.
    private fun openVip(checkExt: Boolean) {
        // Reads the current snapshot, so the steps follow whatever was last loaded, not a fresh
        // fetch.
        val viewerInfo = mainVm.viewerInfo.value
        viewerInfo.user?.let {
            if (it.isRealName) {
                if (!it.needBindBank) {
                    // A null customer counts as not capital, so the capital step is shown.
                    if (viewerInfo.customer?.isCapital != true) {
                        CapitalActivity.start(requireContext(), true)
                    } else PayMembershipBottomDialog.newInstance(checkExt)
                        .apply {
                            // A successful purchase waits 500 ms in a resumed scope before
                            // reloading; a failed one reloads at once.
                            doOnPayCallback { isVip ->
                                if (isVip) {
                                    lifecycleScope.launchWhenResumed {
                                        delay(500)
                                        mainVm.loadData()
                                    }
                                } else mainVm.loadData()
                            }
                        }.show(childFragmentManager, "PayMembershipBottomDialog")
                } else {
                    // The second flag is true when the customer is missing or not capital; the
                    // third is true when the user is not a member.
                    BindBankCardActivity.start(
                        requireContext(),
                        viewerInfo.customer?.isCapital != true,
                        !it.isVipBool
                    )
                }
            } else {
                RealNameActivity.start(
                    requireContext(),
                    viewerInfo.customer?.isCapital != true,
                    !it.isVipBool
                )
            }
        } ?: run {
            // With no user loaded, the flow starts from real-name verification and passes true as
            // the last flag.
            RealNameActivity.start(
                requireContext(),
                viewerInfo.customer?.isCapital != true,
                true
            )
        }
    }

}
