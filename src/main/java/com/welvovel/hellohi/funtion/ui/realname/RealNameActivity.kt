/*
 * Shows a real-name form for a name and an ID number, prefills it from the view model's state, and
 * checks and submits it. After a submit it opens the screen whose class the submission emits, then
 * closes. The ID field takes input only from the custom SfzhKeyboard. Focus and touch listeners
 * hide one input method whenever the other appears. Back presses first close that keyboard, then
 * either leave at once or ask through RealNameBackDialog, as retainCapital decides. onCreate must
 * call initView before anything reads sfzhKeyboard.
 */
package com.welvovel.hellohi.funtion.ui.realname

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.core.base.BaseActivity
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityRealNameBinding
import com.welvovel.hellohi.extension.setDebouncedClickSpan
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.view.SfzhKeyboard
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * 实名认证页面
 */
@AndroidEntryPoint(BaseActivity::class)
class RealNameActivity : Hilt_RealNameActivity() {

    private val binding by ActivityViewBindingDelegate(true, ActivityRealNameBinding::inflate)
    private val viewModel by viewModels<RealNameViewModel>()

    /**
     * Assigned in initView; the touch, focus and back handlers all read it, so it must never be
     * touched before onCreate has run initView.
     */
    private lateinit var sfzhKeyboard: SfzhKeyboard


    companion object {
        @JvmStatic
        fun start(context: Context, needCapital: Boolean, jumpEva: Boolean) {
            // Passes both flags as intent extras keyed "retainCapital" and "jumpEva".
            Internals.internalStartActivity(
                context,
                RealNameActivity::class.java,
                arrayOf(
                    "retainCapital" to needCapital,
                    "jumpEva" to jumpEva
                )
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Runs after initView so the fields exist with their listeners before any state is written
        // into them.
        initObserver()
    }

    private fun initObserver() {
        observerState(viewModel, RealNameViewModel.ViewState::realNameData) { bean ->
            if (bean?.userVerify?.name != null) {
                binding.userName.setText(bean.userVerify.name)
                binding.idCardNumber.setText(bean.userVerify.idNo)
            }
        }

    }

    private fun initView() {
        binding.agreementCheck.spanBuilder()
            .append("我已阅读并同意")
            .append("《隐私协议》")
            .setDebouncedClickSpan(Color.parseColor("#FF6B00"), false) {
                // Opens the privacy agreement page, passing the activity title, which may be null.
                WebViewActivity.start(
                    this@RealNameActivity,
                    "https://app.example/agreement/get?type=privacy",
                    title?.toString()
                )
            }
            .append("和")
            .append("《信息授权告知书》")
            .setDebouncedClickSpan(Color.parseColor("#FF6B00"), false) {
                WebViewActivity.start(
                    this@RealNameActivity,
                    "https://app.example/agreement/get?type=know",
                    title?.toString()
                )
            }
            .create()

        binding.backIcon.setOnDebouncedClickListener {
            onBackPressed()
        }
        binding.confirmSubmit.setOnDebouncedClickListener {
            // Submission is gated on the checkbox; unchecked only shows a toast and sends nothing.
            if (binding.agreementCheck.isChecked)
                formValidator()
            else ToastUtils.showShort("请查看并同意协议")
        }



        //进入页面时始终隐藏系统输入法
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        //身份证号禁止系统弹出键盘
        binding.idCardNumber.showSoftInputOnFocus = false
        //初始化键盘
        sfzhKeyboard = SfzhKeyboard(this, binding.CustomKeyboardView, binding.idCardNumber)
        //点击名字EditText时身份证键盘隐藏
        binding.userName.setOnTouchListener { _, _ ->
            if (sfzhKeyboard.isShowKeyboard()) {
                sfzhKeyboard.hideKeyboard()
            }
            // Returning false lets the EditText still take the touch, so it gains focus and cursor
            // as usual.
            false
        }

        //给身份证号添加焦点获取、失去事件监听
        binding.idCardNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The system input method is closed from the name field first, so it and the
                // custom keyboard never show together.
                KeyboardUtils.hideSoftInput(binding.userName)
                sfzhKeyboard.showKeyboard()
            } else {
                sfzhKeyboard.hideKeyboard()
            }
        }

        // A tap on an already focused field fires no focus change, so this reopens the keyboard
        // after it was hidden, for example by Back.
        binding.idCardNumber.setOnTouchListener { _, _ ->
            if (!sfzhKeyboard.isShowKeyboard()) { //防止重复弹窗
                sfzhKeyboard.showKeyboard()
            }
            false
        }

    }

    /**
     * 实名认证form表单验证
     */
    private fun formValidator() {
        val realName = binding.userName.text.toString()
        val idCard = binding.idCardNumber.text.toString()

        // isBlank also rejects whitespace-only input, but the strings are sent untrimmed.
        if (realName.isBlank()) {
            ToastUtils.showShort("请输入真实姓名!")
            return
        }

        if (idCard.isBlank()) {
            ToastUtils.showShort("请输入身份证")
            return
        }

        // Collection pauses while the activity is not resumed, so navigation only starts from a
        // visible page.
        lifecycleScope.launchWhenResumed {
            viewModel.submitRealName(realName, idCard).collect { targetClazz ->
                if (targetClazz == BindBankCardActivity::class.java) {
                    BindBankCardActivity.start(
                        this@RealNameActivity,
                        viewModel.stateFlow.value.retainCapital,
                        viewModel.stateFlow.value.jumpEva
                    )
                } else if (targetClazz == CapitalActivity::class.java) {
                    CapitalActivity.start(
                        this@RealNameActivity,
                        viewModel.stateFlow.value.jumpEva
                    )
                }

                // Any non-null class closes this page, even one matching neither branch; a null
                // emission keeps it open.
                targetClazz?.run {
                    this@RealNameActivity.finish()
                }
            }
        }

    }


    override fun onBackPressed() {
        // An open custom keyboard takes the first back press, so leaving needs a second.
        if (sfzhKeyboard.isShowKeyboard()) {
            sfzhKeyboard.hideKeyboard()
        } else if (viewModel.stateFlow.value.retainCapital.not()) {
            //不需要挽留 直接退出
            super.onBackPressed()
        } else {
            RealNameBackDialog.newInstance()
                .apply {
                    doOnCancel {
                        // Only the dialog's cancel path leaves, through the activity's own back
                        // handling; otherwise the user stays.
                        super.onBackPressed()
                    }
                }.show(supportFragmentManager)
        }

    }


}
