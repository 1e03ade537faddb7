/*
 * Runs the phone-and-code login screen. Both text fields push their current pair to the view
 * model, and observers on its state redraw the agreement text, the check icon and the login
 * button. The code button requests a code and starts a 60-second countdown. The login button only
 * proceeds once the read check is set, then hands a successful response to onLoginSuccess to
 * decide where to go. The timer lives with the activity and is cancelled in onDestroy.
 */
package com.welvovel.hellohi.funtion.ui.login

import com.cloud.core.base.BaseActivity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.cloud.network.ApiResponse
import com.cloud.network.DataResult
import com.cloud.network.error.converterErrorMsg
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ActivityLoginBinding
import com.welvovel.hellohi.extension.setDebouncedClickSpan
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.data.bean.LoginBean
import com.welvovel.hellohi.funtion.data.request.LoginNeedBean
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import com.welvovel.weskit.ui.main.FalseMainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_LoginActivity on top of BaseActivity, so the class must extend that
 * generated type for injection to happen.
 */
@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed; the screen needs nothing from its caller.
            Internals.internalStartActivity(context, LoginActivity::class.java, emptyArray())
        }
    }

    /**
     * viewModels() ties the view model to this activity, so its state outlives configuration
     * changes.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val binding: ActivityLoginBinding by ActivityViewBindingDelegate(true, ActivityLoginBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        // The order matters: views and fixed agreement links exist before observers run, and
        // loadData comes last so a later regist result can replace the default agreement text.
        initView()
        initObserver()
        viewModel.loadData()
    }

    private fun initObserver() {
        observerState(viewModel, LoginViewModel.ViewState::regist) {
            // A null or in-review regist state keeps the agreement text built in initView
            // untouched.
            if (it == null || it.isInReview) return@observerState
            val data = it.data ?: return@observerState
            // Rebuilding replaces the whole span text: the same pieces as initView, but the links
            // come from entries 0 and 1 of data.list.
            binding.loginBottomAgreement.spanBuilder()
                .append("我已阅读并同意嗨钱包惠花商城")
                .setDebouncedClickSpan(Color.parseColor("#AEB5C2"), false) {
                    // Tapping the lead-in words acts like tapping the checkbox row.
                    viewModel.sendReadCheck()
                }
                .append("《用户注册协议》")
                .setDebouncedClickSpan(getColor(R.color.MainOrangeColor), false) {
                    // A missing list, entry or URL opens the fixed agreement address instead.
                    WebViewActivity.start(it.context, data.list?.getOrNull(0)?.url?.toString() ?: "https://app.example:4431/agreement/get?type=Vregister", "用户注册协议")
                }
                .append("和")
                .append("《用户隐私协议》")
                .setDebouncedClickSpan(getColor(R.color.MainOrangeColor), false) {
                    WebViewActivity.start(it.context, data.list?.getOrNull(1)?.url?.toString() ?: "https://app.example/privacyAppmj", "用户隐私协议")
                }
                .create()
            // Zero makes the span tap highlight transparent, and it must be set again after every
            // rebuild.
            binding.loginBottomAgreement.highlightColor = 0
        }

        observerState(viewModel, LoginViewModel.ViewState::readCheck) {
            if (it) {
                binding.loginBottomCheck.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.loan_icon_check))
            } else {
                binding.loginBottomCheck.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.loan_icon_no_check))
            }
        }
        // Each time login becomes allowed, the keyboard is also hidden so the button is visible.
        observerState(viewModel, LoginViewModel.ViewState::canCallLogin) {
            if (it) {
                binding.loginBottomButton.setBackgroundResource(R.drawable.shape_login_button_on)
                binding.loginBottomButton.isEnabled = true
                KeyboardUtils.hideSoftInput(binding.loginBottomButton)
            } else {
                binding.loginBottomButton.setBackgroundResource(R.drawable.shape_login_button_off)
                binding.loginBottomButton.isEnabled = false
            }
        }
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // These are the default links with fixed addresses, shown until a regist result rebuilds
        // them.
        binding.loginBottomAgreement.spanBuilder()
            .append("我已阅读并同意嗨钱包惠花商城")
            .setDebouncedClickSpan(Color.parseColor("#AEB5C2"), false) {
                viewModel.sendReadCheck()
            }
            .append("《用户注册协议》")
            .setDebouncedClickSpan(getColor(R.color.MainOrangeColor), false) {
                WebViewActivity.start(it.context, "https://app.example:4431/agreement/get?type=Vregister", "用户注册协议")
            }
            .append("和")
            .append("《用户隐私协议》")
            .setDebouncedClickSpan(getColor(R.color.MainOrangeColor), false) {
                WebViewActivity.start(it.context, "https://app.example/privacyAppmj", "用户隐私协议")
            }
            .create()
        binding.loginBottomAgreement.highlightColor = 0
        // Each watcher sends both fields, reading the other one from its EditText, so the view
        // model always judges the full pair.
        binding.loginEditPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onTextChange(s.toString(), binding.loginEditCode.text.toString())
            }

        })
        binding.loginEditCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onTextChange(binding.loginEditPhone.text.toString(), s.toString())
            }

        })
        // Only a non-null emission from sendCode starts the countdown; a null leaves the button
        // enabled for another try.
        binding.loginEditCodeButton.setOnDebouncedClickListener {
            lifecycleScope.launch {
                viewModel.sendCode(binding.loginEditPhone.text.toString()).collect {
                    if (it != null) timerLogin.start()
                }
            }
        }
        binding.loginBottomCheckLayout.setOnDebouncedClickListener {
            viewModel.sendReadCheck()
        }

        binding.loginBottomButton.setOnDebouncedClickListener {
            // The gate reads readCheck straight from the current state value rather than relying
            // on the icon shown.
            if (viewModel.stateFlow.value.readCheck) {
                val bean = LoginNeedBean(
                    binding.loginEditPhone.text.toString(),
                    binding.loginEditCode.text.toString(),
                    ""
                )
                // With launchWhenResumed, collection pauses while the activity is not resumed, so
                // results are handled only in the foreground.
                lifecycleScope.launchWhenResumed {
                    viewModel.login(bean).bindLoading().collect {
                        // Success and Error are the only handled results; any other DataResult
                        // passes silently.
                        if (it is DataResult.Success) {
                            onLoginSuccess(it.data)
                        }
                        if (it is DataResult.Error) {
                            ToastUtils.showShort(it.cause.converterErrorMsg().message)
                        }
                    }
                }
            } else {
                ToastUtils.showShort("请查看并同意协议")
            }
        }
    }

    /**
     * The countdown runs 60000 ms in 1000 ms ticks, and integer division gives the label, so 45300
     * ms left shows "45s". Each tick keeps the button disabled, and onFinish re-enables it and
     * restores the label.
     */
    val timerLogin: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.loginEditCodeButton.text = (millisUntilFinished / 1000).toString() + "s"
            binding.loginEditCodeButton.isEnabled = false
        }

        override fun onFinish() {
            binding.loginEditCodeButton.isEnabled = true
            binding.loginEditCodeButton.text = "获取验证码"
        }
    }

    /**
     * A response with null realData only shows its message and leaves the user on this screen.
     */
    fun onLoginSuccess(data: ApiResponse<LoginBean>) {
        if (data.realData != null) {
            val inputPhone = viewModel.stateFlow.value.inputPhone
            // This holds the whole regist state, not a boolean; if loadData has not delivered it
            // yet it is null, which sends the user down the FalseMainActivity branch.
            val isInReview = viewModel.stateFlow.value.regist
            // Outside review (and not the special test number) just close; otherwise open the stand-in main screen
            if (isInReview != null && !isInReview.isInReview && !data.isInReview && inputPhone != "13800000000") {
                finish()
                return
            } else {
                // This branch does not finish the activity, so login stays underneath the opened
                // screen.
                FalseMainActivity.start(this)
            }
        } else {
            ToastUtils.showShort(data.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from touching the binding after the activity is gone.
        timerLogin.cancel()
    }
}
