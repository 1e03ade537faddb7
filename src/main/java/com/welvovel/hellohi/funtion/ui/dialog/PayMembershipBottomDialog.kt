/*
 * Shows a bottom-sheet dialog where the user picks a payment method, can toggle extra rights, and
 * pays for a membership. onViewCreated attaches the list adapter, then the click handlers, then
 * the observers. Every value on screen comes from PayMembershipViewModel's state, and the click
 * handlers only call into the view model. Paying collects the view model's pay flow, reports the
 * result through the callback set with doOnPayCallback, and dismisses the dialog. A ThirdException
 * error also opens PayCancelDialog, and a successful payment there is passed on to this dialog's
 * callback.
 */
package com.welvovel.hellohi.funtion.ui.dialog

import com.welvovel.hellohi.dialog.BaseDialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.cloud.network.DataResult
import com.cloud.network.exception.ThirdException
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogBottomPayMembershipBinding
import com.welvovel.hellohi.funtion.data.enums.PaymentMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialog::class)
class PayMembershipBottomDialog : Hilt_PayMembershipBottomDialog(R.layout.dialog_bottom_pay_membership) {

    companion object {

        /**
         * The flag is stored in the arguments under the key "checkExt". Gravity is set to bottom
         * before the instance is returned.
         */
        fun newInstance(checkExt: Boolean = false): PayMembershipBottomDialog =
            PayMembershipBottomDialog().apply {
                arguments = bundleOf("checkExt" to checkExt)
                gravity = Gravity.BOTTOM
            }

        const val TAG = "PayMembershipBottomDialog"
    }


    /**
     * Starts as a no-op, so a result is simply dropped if no callback was set. True means the
     * payment succeeded and false means it failed.
     */
    private var onPayCallback: (Boolean) -> Unit = {}

    /**
     * Replaces any earlier callback, so only the last one set is called.
     */
    fun doOnPayCallback(onPayCallback: (Boolean) -> Unit) {
        this.onPayCallback = onPayCallback
    }

    private val binding: DialogBottomPayMembershipBinding by FragmentViewBindingDelegate(DialogBottomPayMembershipBinding::bind)

    private val viewModel: PayMembershipViewModel by viewModels()

    private val mAdapter = ServiceRightsProductAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the observers, so the lists they push already have a
        // RecyclerView to show them.
        initAdapter()
        setEvent()
        initObserver()
    }

    private fun initObserver() {
        viewLifecycleOwner.observerState(viewModel, PayMembershipViewModel.ViewState::memberRights) {
            // A null memberRights leaves the views unchanged. A null or empty extRights hides the
            // rights row, the hint and the tag together.
            if (it != null) {
                binding.price.text = "${it.basePrice}元"
                binding.extPrice.text = "${it.extPrice}元"

                mAdapter.setList(it.extRights)
                binding.extRights.isVisible = !it.extRights.isNullOrEmpty()
                binding.hint.isVisible = !it.extRights.isNullOrEmpty()
                binding.tag.isVisible = !it.extRights.isNullOrEmpty()
            }
        }

        viewLifecycleOwner.observerState(viewModel, PayMembershipViewModel.ViewState::paymentAmount) {
            binding.tvPrice.text = "${it}元"
        }

        // The row and the checkbox both follow the view model's flag. A click on the row only asks
        // the view model to toggle it.
        viewLifecycleOwner.observerState(viewModel, PayMembershipViewModel.ViewState::checkExt) {
            binding.extRights.isSelected = it
            binding.extCheckBox.isChecked = it
        }

        // At most one option is marked selected, and NoN marks none.
        viewLifecycleOwner.observerState(viewModel, PayMembershipViewModel.ViewState::paymentMethod) {
            binding.checkAliPay.isSelected = it == PaymentMethod.AliPay
            binding.checkWeChat.isSelected = it == PaymentMethod.Wechat
            binding.checkBank.isSelected = it == PaymentMethod.Bank
        }
    }

    private fun initAdapter() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = mAdapter
    }

    private fun setEvent() {
        binding.closeButton.setOnDebouncedClickListener {
            dismiss()
        }

        binding.extRights.setOnDebouncedClickListener {
            viewModel.extCheck()
        }

        binding.payButton.setOnDebouncedClickListener {
            // Reads the current state directly, so the check uses the method most recently set by
            // the radio group.
            val mPaymentMethod = viewModel.stateFlow.value.paymentMethod

            if (mPaymentMethod == PaymentMethod.NoN) {
                ToastUtils.showShort("请选择支付方式")
                return@setOnDebouncedClickListener
            }

            // Blocks a second payment while the flow runs. The button is re-enabled only on an
            // error.
            it.isEnabled = false
            // Collection is suspended while the dialog is not resumed.
            lifecycleScope.launchWhenResumed {
                viewModel.pay()
                    // 处理期间显示加载状态
                    .bindLoading()
                    .collect {
                        if (it is DataResult.Success) {
                            onPayCallback.invoke(true)
                        }
                        if (it is DataResult.Error) {
                            // The retry dialog gets the same amount and method, plus "2" or "0"
                            // for the extra-rights flag. It is shown on the activity's fragment
                            // manager so it outlives this dialog.
                            if (it.cause is ThirdException) {
                                val value = viewModel.stateFlow.value
                                PayCancelDialog.newInstance(
                                    "已有10W+会员用户\n成功下款",
                                    "${value.paymentAmount}",
                                    value.paymentMethod,
                                    1,
                                    if (value.checkExt) "2" else "0"
                                ).run {
                                    doOnPayCallback {
                                        // This dialog is dismissed by then, so a paid retry is
                                        // passed on to this dialog's caller, which reloads.
                                        if (it) this@PayMembershipBottomDialog.onPayCallback.invoke(true)
                                    }
                                    show(
                                        this@PayMembershipBottomDialog.requireActivity().supportFragmentManager,
                                        "IncreasePayCancelDialog"
                                    )
                                }
                            }
                            // Runs for every error, including a ThirdException after the retry
                            // dialog opens, so the caller still gets false and a toast.
                            binding.payButton.isEnabled = true
                            onPayCallback.invoke(false)
                            ToastUtils.showShort(it.cause.message)
                        }
                        // Runs after each emitted result of any type, so the first emission closes
                        // the dialog.
                        dismiss()
                    }
            }
        }

        // Maps the checked button id to a method. Any other id maps to NoN, which the pay button
        // rejects.
        binding.payTypeLayout.setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.checkAliPay -> viewModel.setPaymentMethod(PaymentMethod.AliPay)
                R.id.checkWeChat -> viewModel.setPaymentMethod(PaymentMethod.Wechat)
                R.id.checkBank -> viewModel.setPaymentMethod(PaymentMethod.Bank)
                else -> viewModel.setPaymentMethod(PaymentMethod.NoN)
            }
        }

    }
}
