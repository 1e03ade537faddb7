/*
 * Builds the "my" page: a user card, service rows, real-name status and entry points that open
 * other screens, with many entries sending a logged-out user to login first. All data comes from
 * the activity-scoped MainViewModel: two flows, viewerInfo and platCheckFlow, are collected while
 * the view is resumed, and three view-state fields are observed through observerState. Row
 * visibility depends on both flows at once, so each flow's collector re-reads the other flow's
 * current value. onViewCreated sets up the refresh and click handlers first and the observers
 * last.
 */
package com.welvovel.hellohi.funtion.ui.main.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cloud.business.extension.Internals
import com.cloud.core.extension.ActionDebounced
import com.cloud.core.extension.observerState
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.FragmentMyPageBinding
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.ui.dialog.PayMembershipBottomDialog
import com.welvovel.hellohi.funtion.ui.increased.CreditIncreaseActivity
import com.welvovel.hellohi.funtion.ui.increased.detail.CreditDetailActivity
import com.welvovel.hellohi.funtion.ui.loan.LoanProgressActivity
import com.welvovel.hellohi.funtion.ui.login.LoginActivity
import com.welvovel.hellohi.funtion.ui.main.MainViewModel
import com.welvovel.hellohi.funtion.ui.member.MemberActivity
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.RealNameDetailActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BankCardManagerActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.service.CustomerServiceActivity
import com.welvovel.hellohi.funtion.ui.setting.AboutUsActivity
import com.welvovel.hellohi.funtion.ui.setting.AgreementActivity
import com.welvovel.hellohi.funtion.ui.setting.FeedBackActivity
import com.welvovel.hellohi.funtion.ui.setting.HelpCenterActivity
import com.welvovel.hellohi.funtion.ui.setting.MyOrderActivity
import com.welvovel.hellohi.funtion.ui.setting.SettingActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyFragment : Hilt_MyFragment(R.layout.fragment_my_page) {
    private val binding by FragmentViewBindingDelegate(FragmentMyPageBinding::bind)
    /**
     * activityViewModels gives this fragment the same MainViewModel instance as its host activity,
     * so the user data, refresh state and unread flag are shared with the rest of the main screen.
     */
    private val mainVm: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
        orderEvent()
        userInfoEvent()
        initObserver()
    }

    private fun initObserver() {

        // Tied to viewLifecycleOwner, so collection pauses while the view is not resumed and ends
        // when the view is destroyed. It never outlives the binding.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            mainVm.viewerInfo.collect { viewerInfo ->
                setPlatCheckViewState(viewerInfo, mainVm.platCheckFlow.value)

                // When user is null these three views keep whatever they last showed. Only
                // setPlatCheckViewState reacts to a logged-out user. myServeItem2 is hidden here
                // whenever a user is present.
                viewerInfo.user?.let {
                    binding.myServeItem1.isVisible = it.isVipBool
                    binding.myServeItem2.isVisible = false
                    if (it.isRealName) {
                        binding.realNameState.text = "已完成"
                        binding.realNameState.setTextColor(Color.parseColor("#A0A7BA"))
                    } else {
                        binding.realNameState.text = "未认证"
                        binding.realNameState.setTextColor(Color.parseColor("#FF9900"))
                    }
                }
            }
        }
        // A separate collector is needed because platCheckFlow can change without viewerInfo
        // changing. Without it the rows would keep a stale platCheck until the next user update.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            mainVm.platCheckFlow.collect {
                setPlatCheckViewState(mainVm.viewerInfo.value, it)
            }
        }

        viewLifecycleOwner.observerState(mainVm, MainViewModel.ViewState::state) {
            // Any state other than Loading ends the pull-to-refresh animation, so both a finished
            // load and a failed one stop the spinner.
            if (it != UiState.Loading) {
                binding.refreshLayout.finishRefresh()
            }
        }

        viewLifecycleOwner.observerState(mainVm, MainViewModel.ViewState::unread) {
            binding.badge.isVisible = it
        }

        viewLifecycleOwner.observerState(mainVm, MainViewModel.ViewState::homeInfo) {
            it?.apply {
                // Only hasReport equal to 1 shows the credit-detail item. A null homeInfo leaves
                // its visibility unchanged.
                binding.myServeItem3.isVisible = hasReport == 1
            }
        }


    }

    /**
     * platCheck is three-valued. Example: with a user present, platCheck null or false shows the
     * service, real-name, bank-card, progress and agreement rows, and platCheck true hides them.
     * With no user they are hidden for any platCheck. helpCenter follows a different rule: it is
     * hidden only when platCheck is exactly false and a user is present. So with platCheck null
     * and a user, both helpCenter and the service rows show.
     */
    private fun setPlatCheckViewState(viewerInfo: ViewerInfo?, platCheck: Boolean?) {
        binding.userInfoCard.setupUserInfo(viewerInfo?.user, platCheck)
        binding.myServiceCard.isVisible = platCheck != true && viewerInfo?.user != null
        binding.realNameLayout.isVisible = platCheck != true && viewerInfo?.user != null
        binding.bankCard.isVisible = platCheck != true && viewerInfo?.user != null
        binding.loanProgressLayout.isVisible = platCheck != true && viewerInfo?.user != null
        binding.myAgreement.visibility =
            if (platCheck != true && viewerInfo?.user != null) View.VISIBLE else View.GONE
        binding.helpCenter.isVisible = !(platCheck == false && viewerInfo?.user != null)
    }

    private fun initView() {
        // Pull-to-refresh reloads through the shared view model. The spinner is stopped later by
        // the state observer, not here.
        binding.refreshLayout.setOnRefreshListener { mainVm.loadData() }
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 订单入口点击，未登录时跳转登录
     */
    private fun orderEvent() {
        // One listener is shared by the order entry and the three order items, so all four lead to
        // the same screen.
        val viewOnClickListener = ActionDebounced {
            // The user is read from the flow's current value at click time, so a login or logout
            // after setup is taken into account.
            if (mainVm.viewerInfo.value.user == null) {
                LoginActivity.start(it.context)
            } else {
                MyOrderActivity.start(requireContext())
            }
        }
        viewOnClickListener.bindViewDebouncedClickLister(
            binding.myOrder,
            binding.item1,
            binding.item2,
            binding.item3,
        )
    }

    private fun setEvent() {
        // A single listener dispatches on which view was clicked. A view that is bound below but
        // has no branch here does nothing.
        val viewOnClickListener = ActionDebounced {
            when (it) {
                binding.settingImage -> {
                    if (mainVm.viewerInfo.value.user == null) {
                        LoginActivity.start(it.context)
                    } else {
                        SettingActivity.start(it.context)
                    }
                }
                binding.customerServiceImage -> { //客服
                    if (mainVm.viewerInfo.value.user == null) {
                        LoginActivity.start(it.context)
                    } else {
                        CustomerServiceActivity.start(it.context)
                    }
                }
                binding.aboutUs -> { //关于我们
                    // About, agreement, bank-card and help-center entries open without any login
                    // check, unlike settings, customer service, feedback and real-name.
                    Internals.internalStartActivity(it.context, AboutUsActivity::class.java, emptyArray())
                }
                binding.myAgreement -> { //用户协议等
                    AgreementActivity.start(it.context)
                }
                //进件中
                binding.loanProgressLayout -> {
                    // The red-dot clear is sent only when the unread flag is set, and the progress
                    // screen opens in either case.
                    if (mainVm.stateFlow.value.unread) {
                        mainVm.redDotClick()
                    }
                    LoanProgressActivity.start(it.context)
                }
                //会员以及相关权益
                binding.myService1, binding.myService2, binding.myServeItem1, binding.myServeItem2 -> {
                    MemberActivity.start(it.context)
                }
                //提额
                binding.myService3 -> {
                    CreditIncreaseActivity.start(it.context)
                }
                //提额详情
                binding.myServeItem3 -> {
                    // rightsIds is passed as null when homeInfo has not been loaded yet.
                    CreditDetailActivity.start(it.context, mainVm.stateFlow.value.homeInfo?.rightsIds)
                }
                //意见反馈
                binding.feedback -> {
                    if (mainVm.viewerInfo.value.user == null) {
                        LoginActivity.start(it.context)
                    } else {
                        FeedBackActivity.start(requireContext(), mainVm.viewerInfo.value.user?.tel.toString())
                    }
                }
                //实名信息
                binding.realNameLayout -> {
                    // The user is read once so the null check and the isRealName branch act on the
                    // same object.
                    val userBean = mainVm.viewerInfo.value.user
                    if (userBean == null) {
                        LoginActivity.start(it.context)
                    } else {
                        // A verified user goes to the detail screen; anyone else starts the
                        // real-name flow.
                        if (userBean.isRealName)
                            RealNameDetailActivity.start(it.context)
                        else
                            RealNameActivity.start(it.context, true, false)
                    }
                }
                //银行卡管理
                binding.bankCard -> {
                    BankCardManagerActivity.start(it.context)
                }
                //帮助中心
                binding.helpCenter -> {
                    HelpCenterActivity.start(requireContext())
                }
            }
        }
        // This list and the when branches above must match: a view missing here never reaches its
        // branch.
        viewOnClickListener.bindViewDebouncedClickLister(
            binding.settingImage,
            binding.customerServiceImage,
            binding.aboutUs,
            binding.myAgreement,
            binding.loanProgressLayout,
            binding.myService1,
            binding.myService2,
            binding.myService3,
            binding.myServeItem1,
            binding.myServeItem2,
            binding.myServeItem3,
            binding.feedback,
            binding.realNameLayout,
            binding.bankCard,
            binding.helpCenter,
        )
    }


    private fun userInfoEvent() {
        // The callback's boolean picks the path: true leads to card binding or the pay dialog,
        // false opens the member screen.
        binding.userInfoCard.setOnPayMemberClick {
            if (it) {
                val user = mainVm.viewerInfo.value.user
                // Bank-card binding opens both when no user is logged in and when the user still has
                // to bind a card. The pay dialog is shown only to a logged-in user who needs none.
                if (user == null || user.needBindBank) {
                    BindBankCardActivity.start(requireContext(), false, false)
                } else {
                    val bottomDialog = PayMembershipBottomDialog.newInstance(false)
                    bottomDialog.show(childFragmentManager, "PayMembershipBottomDialog")
                    // The pay callback is attached right after show. A true result reloads the
                    // view model's data so the card can reflect the new membership. A false result
                    // changes nothing.
                    bottomDialog.doOnPayCallback {
                        if (it) mainVm.loadData()
                    }
                }
            } else {
                MemberActivity.start(requireContext())
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; everything the page shows comes from the shared view model.
         */
        fun newInstance() = MyFragment()
    }
}
