/*
 * Lets the user bind a bank card by filling a form prefilled from the view model's viewer info and
 * real-name state, requesting an SMS code, checking the fields and submitting the request. A
 * successful submit picks the next screen from the view model's retainCapital and jumpEva flags,
 * which share names with the extras that start passes, and then closes this screen. One
 * CountDownTimer keeps the send-code button disabled for sixty seconds after a code is sent and is
 * cancelled in onDestroy.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityBindBankCardBinding
import com.welvovel.hellohi.extension.setDebouncedClickSpan
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.data.request.BindBankCardRequest
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.realname.eva.IntelligentEvaluationActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class BindBankCardActivity : Hilt_BindBankCardActivity() {

    private val binding: ActivityBindBankCardBinding by ActivityViewBindingDelegate(true, ActivityBindBankCardBinding::inflate)

    private val viewModel: BindBankCardViewModel by viewModels()

    companion object {
        // The extra keys differ from the parameter names: needCapital is passed under
        // "retainCapital".
        @JvmStatic
        fun start(context: Context, needCapital: Boolean, jumpEva: Boolean) = Internals.internalStartActivity(
            context, BindBankCardActivity::class.java,
            arrayOf(
                "retainCapital" to needCapital,
                "jumpEva" to jumpEva
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setEvent()
    }

    private fun initView() {
        // Collection only runs while the activity is resumed, so updates are applied once the
        // screen is back in front.
        lifecycleScope.launchWhenResumed {
            viewModel.viewerInfo.collect {
                binding.editName.setText(it.user?.userName)
                binding.loginPhoneNumber.setText(it.user?.desTel)
            }
        }

        // This also writes editName, so the later of the two sources decides which name is shown.
        observerState(viewModel, BindBankCardViewModel.ViewState::realName) {
            it?.userVerify?.apply {
                binding.editName.setText(name)
                binding.idCard.setText(desIdNo)
            }
        }

        // Only the bracketed agreement title is clickable, and it opens the agreement page with
        // this activity's title.
        binding.agreementCheck.spanBuilder()
            .append("我已阅读并同意")
            .append("《绑卡服务协议》")
            .setDebouncedClickSpan(
                Color.parseColor("#FF6B00"),
                false
            ) { WebViewActivity.start(this, "https://agreements.example/agreement/get?type=privacy", title?.toString()) }
            .create()
        // The checkbox state is also sent to the view model, but submit reads isChecked directly.
        binding.agreementCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.sendAction(BindBankCardViewModel.Action.ReadCheckAction(isChecked))
        }
    }

    private fun setEvent() {
        binding.backIcon.setOnDebouncedClickListener {
            onBackPressed()
        }

        binding.btnSendCode.setOnDebouncedClickListener {
            val phoneNumber = binding.editPhoneNumber.text.toString()
            // Only the length is checked, so any 11-character input is accepted.
            if (phoneNumber.length != 11) {
                ToastUtils.showShort("请输入正确手机号")
            } else {
                lifecycleScope.launchWhenResumed {
                    viewModel.sendCode(phoneNumber)
                        .collect {
                            // A non-null result counts as a sent code; the button stays disabled
                            // until the timer finishes, which blocks repeat sends.
                            if (it != null) timerCode.start()
                        }
                }
            }
        }

        binding.confirmSubmit.setOnDebouncedClickListener {
            if (binding.agreementCheck.isChecked) {
                formValidator()
            } else {
                ToastUtils.showShort("请查看并同意协议")
            }
        }
    }

    /**
     * Fields are checked in order and the first failure stops with its own toast, so a blank bank
     * name plus a 5-digit code only reports the bank name.
     */
    private fun formValidator() {
        val name = binding.editName.text.toString()
        if (name.isBlank()) {
            ToastUtils.showShort("请先实名")
            return
        }
        val bankCardNumber = binding.editBankCardNumber.text.toString()
        if (bankCardNumber.isBlank()){
            ToastUtils.showShort("请输入银行卡号")
            return
        }
        val bankName = binding.editBankName.text.toString()
        if (bankName.isBlank()){
            ToastUtils.showShort("请输入所属银行")
            return
        }
        val phoneNumber = binding.editPhoneNumber.text.toString()
        if (phoneNumber.isBlank()){
            ToastUtils.showShort("请输入预留手机号")
            return
        }
        val code = binding.editSmsCode.text.toString()
        if (code.length != 6){
            ToastUtils.showShort("请输入6位验证码")
            return
        }
        // The arguments go in the order name, bank name, card number, phone, code, which differs
        // from the order of the checks.
        val bindBankCardRequest = BindBankCardRequest(name, bankName, bankCardNumber, phoneNumber, code)
        lifecycleScope.launchWhenResumed {
            viewModel.submitBindBankCard(bindBankCardRequest).collect {
                if (it != null) {
                    // If retainCapital is set, the capital screen opens and receives jumpEva.
                    // Otherwise jumpEva alone opens the evaluation screen. The activity finishes
                    // in every success case.
                    val state = viewModel.stateFlow.value
                    if (state.retainCapital) {
                        CapitalActivity.start(this@BindBankCardActivity, state.jumpEva)
                    } else if (state.jumpEva) {
                        IntelligentEvaluationActivity.start(this@BindBankCardActivity)
                    }
                    finish()
                }
            }

        }
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. onTick shows whole remaining seconds, so 59400
     * ms shows "59s".
     */
    val timerCode = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.btnSendCode.text = (millisUntilFinished / 1000).toString() + "s"
            binding.btnSendCode.isEnabled = false
        }

        override fun onFinish() {
            binding.btnSendCode.setEnabled(true)
            binding.btnSendCode.text = "获取验证码"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to the button after the activity is destroyed.
        timerCode.cancel()
    }
}
