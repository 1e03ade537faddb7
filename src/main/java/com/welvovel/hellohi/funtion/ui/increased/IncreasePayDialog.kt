/*
 * Shows a bottom dialog that lists the credit rights not yet opened, lets the user tick single
 * items or a combined "open all" row, choose a payment method and pay. It shares the
 * activity-scoped CreditIncreaseViewModel with its host. Observers rebuild the list from
 * creditList, mirror paymentMethod onto the option views and show paymentAmount as the price. Item
 * clicks change check flags in place and report to setPaymentAmount. The pay button calls pay(),
 * reports the outcome through the callback set by doOnPayCallback, then dismisses the dialog.
 */
package com.welvovel.hellohi.funtion.ui.increased

import com.welvovel.hellohi.dialog.BaseDialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.cloud.network.DataResult
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogIncreasePayBinding
import com.welvovel.hellohi.funtion.data.bean.CreditItem
import com.welvovel.hellohi.funtion.data.enums.PaymentMethod
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint(BaseDialog::class)
class IncreasePayDialog :
    Hilt_IncreasePayDialog(R.layout.dialog_increase_pay) {

    private val binding by FragmentViewBindingDelegate(DialogIncreasePayBinding::bind)
    private val viewModel by activityViewModels<CreditIncreaseViewModel>()
    /**
     * Defaults to a no-op, so payment results are dropped unless doOnPayCallback is called before
     * paying.
     */
    private var onPayCallback: (Boolean) -> Unit = {}

    fun doOnPayCallback(callback: (Boolean) -> Unit) {
        onPayCallback = callback
    }

    private val adapter: IncreasePayAdapter = IncreasePayAdapter().apply {
        setOnItemDebouncedClickListener { _, position ->
            val item = getItem(position)
            item.toggle()
            var changeBoolean = false
            // Rows with a non-zero id are single items. The id-0 row becomes checked only when
            // every single item is checked, so with two of three checked it stays unchecked.
            if (item.id != 0) {
                //单个增值包
                changeBoolean = true
                data.forEach {
                    if (it.id != 0 && !it.check) {
                        changeBoolean = false
                    }
                }
                data.firstOrNull {
                    it.id == 0
                }?.check = changeBoolean
            } else {
                //全部开通操作
                changeBoolean = item.check
                // When the id-0 row is toggled, every row copies its new state. When it was
                // unchecked and selectItemId is set, the preselected item is checked again.
                for (index in data.withIndex()) {
                    index.value.check = item.check
                    if (item.check || viewModel.selectItemId == 0) {
                        continue
                    }
                    if (index.value.id == viewModel.selectItemId) {
                        index.value.check = true
                    }
                }
            }
            // All rows are refreshed because toggling one row can change the check state of
            // others.
            notifyItemRangeChanged(0, data.size, "check")
            // Passes only whether the id-0 row ended up checked; the amount itself is set by the
            // view model.
            viewModel.setPaymentAmount(changeBoolean)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnDebouncedClickListener {
            dismiss()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)

        binding.btnOrderPay.setOnDebouncedClickListener {
            // The radio group maps any unknown checked id to NoN, so paying is blocked until a
            // known method is picked.
            if (viewModel.stateFlow.value.paymentMethod == PaymentMethod.NoN) {
                ToastUtils.showShort("请选择支付方式")
                return@setOnDebouncedClickListener
            }
            // Disabled before launching so repeated taps cannot start a second payment. It is not
            // re-enabled because the dialog dismisses on the first emission.
            binding.btnOrderPay.isEnabled = false
            lifecycleScope.launchWhenResumed {
                viewModel.pay().bindLoading().collect {
                    if (it is DataResult.Success) {
                        it.data
                        onPayCallback(true)
                    }
                    if (it is DataResult.Error) {
                        it.cause
                        onPayCallback(false)
                        ToastUtils.showShort(it.cause.message)
                    }
                    // Runs for every emitted result, whatever its type, so the first emission
                    // closes the dialog.
                    dismiss()
                }
            }
        }
        binding.payTypeLayout.setOnCheckedChangeListener { group, checkedId ->
            val paymentMethod = when (checkedId) {
                R.id.checkAliPay -> {
                    PaymentMethod.AliPay
                }
                R.id.checkWeChat -> {
                    PaymentMethod.Wechat
                }
                R.id.checkBank -> {
                    PaymentMethod.Bank
                }
                else -> {
                    PaymentMethod.NoN
                }
            }
            viewModel.setPaymentMethod(paymentMethod)
        }
        initObserver()
    }

    private fun initObserver() {
        //观察状态
        viewLifecycleOwner.observerState(viewModel, CreditIncreaseViewModel.ViewState::creditList) {
            if (it == null) {
                return@observerState
            }
            var mutableAmount = 0.0
            val list = mutableListOf<CreditItem>()
            // Skips rights that are already open. With no preset selectItemId every remaining item
            // starts checked; otherwise only the item with the matching id is checked.
            it.rightsList.forEach { item ->
                if (item.isOpenBool()) {
                    //下一个
                    return@forEach
                }
                if (viewModel.selectItemId == 0) {
                    item.check = true
                } else {
                    item.check = item.id == viewModel.selectItemId
                }
                list.add(item)
                // Sums through BigDecimal so that 0.1 + 0.2 gives 0.3, not 0.30000000000000004.
                // The total becomes the combined row's old price, while fullPrice is its charged
                // price.
                mutableAmount = BigDecimal.valueOf(mutableAmount)
                    .add(BigDecimal.valueOf(item.price))
                    .toDouble()
            }
            // The combined row is appended last, and only when at least two unopened items remain.
            if (list.size > 1) {
                list.add(
                    CreditItem(
                        oldPrice = mutableAmount,
                        price = it.fullPrice,
                        rightsName = "全部开通",
                        check = viewModel.selectItemId == 0,
                    )
                )
            }
            adapter.setList(list)
        }
        viewLifecycleOwner.observerState(viewModel, CreditIncreaseViewModel.ViewState::paymentMethod) {
            binding.checkAliPay.isSelected = it == PaymentMethod.AliPay
            binding.checkWeChat.isSelected = it == PaymentMethod.Wechat
            binding.checkBank.isSelected = it == PaymentMethod.Bank
        }
        viewLifecycleOwner.observerState(viewModel, CreditIncreaseViewModel.ViewState::paymentAmount) {
            binding.tvPrice.text = "${it}元"
        }
    }

    companion object {
        fun newInstance(): IncreasePayDialog {
            return IncreasePayDialog()
        }
    }

    init {
        // Set in init so the bottom gravity is in place before the dialog is shown.
        gravity = Gravity.BOTTOM
    }
}
