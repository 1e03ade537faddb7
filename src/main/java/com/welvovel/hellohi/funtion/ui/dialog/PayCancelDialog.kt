/*
 * Shows a centered payment dialog whose title and button text follow the view model's state, and
 * which starts a payment when the open button is pressed. A press with no payment method chosen
 * only shows a toast. Otherwise the button is disabled, the pay flow is collected with a loading
 * indicator, and each success or error is passed to the callback given through doOnPayCallback.
 */
package com.welvovel.hellohi.funtion.ui.dialog

import com.welvovel.hellohi.dialog.BaseDialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.cloud.network.DataResult
import com.cloud.network.error.converterErrorMsg
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogPayCancelBinding
import com.welvovel.hellohi.funtion.data.enums.PaymentMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialog::class)
class PayCancelDialog : Hilt_PayCancelDialog(R.layout.dialog_pay_cancel) {

    private val binding: DialogPayCancelBinding by FragmentViewBindingDelegate(DialogPayCancelBinding::bind)

    private val viewModel: PayCancelViewModel by viewModels()

    /**
     * Defaults to a no-op, so a payment result is dropped unless doOnPayCallback was called first.
     */
    private var onPayCallback: (success: Boolean) -> Unit = {}

    /**
     * Sizes are given in dp and converted to pixels, so a 300 by 240 dp box keeps its size across
     * screen densities.
     */
    init {
        gravity = Gravity.CENTER
        width = SizeUtils.dp2px(300f)
        height = SizeUtils.dp2px(240f)
    }

    fun doOnPayCallback(onPayCallback: (success: Boolean) -> Unit) {
        this.onPayCallback = onPayCallback
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            btnCancel.setOnDebouncedClickListener {
                dismiss()
            }
            btnOpen.setOnDebouncedClickListener {
                if (viewModel.stateFlow.value.paymentMethod == PaymentMethod.NoN) {
                    ToastUtils.showShort("请选择支付方式")
                    return@setOnDebouncedClickListener
                }
                // Blocks a second pay request while one is running; only an Error result turns the
                // button back on, so after Success it stays disabled.
                btnOpen.isEnabled = false
                // Collection is suspended while the fragment is not resumed, so results arriving
                // then are handled after it resumes.
                lifecycleScope.launchWhenResumed {
                    viewModel.pay().bindLoading().collect {
                        // Success only reports true; nothing here dismisses the dialog.
                        if (it is DataResult.Success) {
                            onPayCallback.invoke(true)
                        }
                        if (it is DataResult.Error) {
                            val errorMsg = it.cause.converterErrorMsg()
                            btnOpen.isEnabled = true
                            onPayCallback.invoke(false)
                            ToastUtils.showShort(errorMsg.message)
                        }
                    }
                }
            }
        }

        initObserver()
    }

    private fun initObserver() {
        // Each observer is tied to the view lifecycle, so binding is not touched once the view is
        // destroyed.
        viewLifecycleOwner.observerState(
            viewModel,
            PayCancelViewModel.ViewState::title,
        ) {
            binding.tvTitle.text = it
        }
        viewLifecycleOwner.observerState(
            viewModel,
            PayCancelViewModel.ViewState::paymentAmount,
        ) {
            // An amount of "30" renders as "30元 继续开通".
            binding.btnOpen.text = "${it}元 继续开通"
        }
    }

    companion object {
        fun newInstance(
            title: String,
            paymentAmount: String,
            paymentMethod: PaymentMethod,
            goodsId: Int,
            rightsIds: String,
        ): PayCancelDialog {
            return PayCancelDialog().apply {
                // Stores all five values as fragment arguments under string keys.
                arguments = bundleOf(
                    "title" to title,
                    "paymentAmount" to paymentAmount,
                    "paymentMethod" to paymentMethod,
                    "goodsId" to goodsId,
                    "rightsIds" to rightsIds,
                )
            }
        }
    }
}
