/*
 * Shows the user's phone number and real name from the view model state, lets them pick a loan
 * purpose, and sends them into a paid evaluation flow. onCreate sets up the views and click
 * handlers first, then subscribes the observers that fill the fields. Confirming needs the
 * agreement checkbox to be ticked. Saving the loan use then opens the membership payment dialog. A
 * successful payment opens a testing dialog, and closing that dialog starts the loan evaluation
 * screen. Back presses go to a confirmation dialog instead of closing the screen.
 */
package com.welvovel.hellohi.funtion.ui.realname.eva

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.core.base.BaseActivity
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityIntelligentEvaluationBinding
import com.welvovel.hellohi.extension.setDebouncedClickSpan
import com.welvovel.hellohi.funtion.ui.dialog.MainTestingDialog
import com.welvovel.hellohi.funtion.ui.dialog.PayMembershipBottomDialog
import com.welvovel.hellohi.funtion.ui.evaluation.LoanEvaluationActivity
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(BaseActivity::class)
class IntelligentEvaluationActivity : Hilt_IntelligentEvaluationActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The empty array means the screen is started with no extras.
            Internals.internalStartActivity(context, IntelligentEvaluationActivity::class.java, emptyArray())
        }
    }

    private val binding by ActivityViewBindingDelegate(true, ActivityIntelligentEvaluationBinding::inflate)

    private val viewModel: IntelligentEvaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
    }

    private fun initObserver() {
        // Runs when the data part of the state changes; while it is null the phone and name fields
        // are left as they are.
        observerState(viewModel, IntelligentEvaViewModel.ViewState::data) {
            it?.run {
                binding.phoneNumber.setText("$tel")
                binding.realName.setText("$userName")
            }
        }
        // Shows the name of the purpose picked through selectLoanPurpose in the view model.
        observerState(viewModel, IntelligentEvaViewModel.ViewState::selectLoanPurpose) {
            it?.run { binding.loanPurpose.setText("${name}") }
        }

    }

    private fun initView() {
        // Builds the checkbox label from plain text plus a highlighted clickable span that opens
        // the agreement page in a web view.
        SpanUtils.with(binding.agreementCheck)
            .append("我已阅读并同意")
            .append("《会员服务协议》")
            .setDebouncedClickSpan(Color.parseColor("#FF6B00"), false) {
                WebViewActivity.start(
                    this@IntelligentEvaluationActivity,
                    "https://app.example/agreement/get?type=vip",
                    "会员服务协议"
                )
            }
            .create()

        binding.backIcon.setOnDebouncedClickListener { onBackPressed() }
        binding.confirmButton.setOnDebouncedClickListener {
            // If the box is unticked, only the toast below is shown and nothing is saved.
            if (binding.agreementCheck.isChecked) {
                // The collection is paused while the activity is below the resumed state. Each tap
                // starts a new collector.
                lifecycleScope.launchWhenResumed {
                    viewModel.saveLoanUse().collect {
                        // Null results from saving are skipped, so no payment dialog opens for
                        // them.
                        it?.run {
                            PayMembershipBottomDialog.newInstance(false).apply {
                                show(supportFragmentManager, "PayMembershipBottomDialog")
                                doOnPayCallback {
                                    // The callback flag is the payment outcome; false shows the
                                    // failure toast.
                                    if (it) {
                                        MainTestingDialog.newInstance().apply {
                                            show(supportFragmentManager, "MainTestingDialog")

                                            // Any dismissal of the testing dialog starts the
                                            // evaluation screen, whatever the way it was closed.
                                            setOnDismissListener {
                                                // 跳转测评
                                                LoanEvaluationActivity.start(this@IntelligentEvaluationActivity)
                                            }
                                        }

                                    } else {
                                        ToastUtils.showShort("支付失败!")
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                ToastUtils.showShort("请查看并同意协议")
            }
        }
        binding.loanPurpose.setOnDebouncedClickListener {
            // Tapping before the state data has loaded does nothing; a null purpose list opens the
            // dialog with an empty list.
            val data = viewModel.stateFlow.value.data ?: return@setOnDebouncedClickListener
            LoanPurposeDialog.newInstance(data.loanUseVos ?: emptyList()).apply {
                // The chosen item goes back to the view model, and the observer above then shows
                // its name.
                doOnItemClick = {
                    viewModel.selectLoanPurpose(it)
                }
            }.show(supportFragmentManager)
        }
    }

    /**
     * super is not called, so back never closes the screen directly; only the dialog's onCancel
     * leaves, by starting MainActivity.
     */
    override fun onBackPressed() {
        IntelligentEvaluationBackDialog.newInstance().apply {
            onCancel = {
                // 回到主界面
                MainActivity.start(this@IntelligentEvaluationActivity)
            }
        }.show(supportFragmentManager)
    }

}
