/*
 * Collects a name, phone number and message from the user, checks them and submits them through
 * FeedBackViewModel. Callers open the screen through start, which passes a phone number under
 * KEY_PHONE_NUMBER so initView can pre-fill the phone field. The submit button runs the checks in
 * order, builds a FeedBackNeedBean and collects the view model's flow. On success it shows a toast
 * and goes back; on failure it shows the returned message.
 */
package com.welvovel.hellohi.funtion.ui.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityFeedbackBinding
import com.welvovel.hellohi.funtion.data.request.FeedBackNeedBean
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class FeedBackActivity : Hilt_FeedBackActivity() {

    private val binding by ActivityViewBindingDelegate(true, ActivityFeedbackBinding::inflate)

    private val viewModel: FeedBackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*设置页面未透明状态栏*/
        StatusBarUtils.setImmersiveStatusBar(this, true)
        // Pairs with the call above to give the screen a white status bar.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"))

        initView()
    }

    private fun initView() {
        binding.feedbackBack.setOnDebouncedClickListener { onBackPressed() }

        // Together with turning off horizontal scrolling, this lets long feedback wrap over as
        // many lines as it needs.
        binding.feedbackEditContent.maxLines = Int.MAX_VALUE
        binding.feedbackEditContent.setHorizontallyScrolling(false)

        /*获得现在使用的手机号码*/
        val phoneNumber = intent.getStringExtra(KEY_PHONE_NUMBER)
        // A missing or blank extra leaves the phone field as the layout set it.
        if (!phoneNumber.isNullOrBlank()) {
            binding.feedbackPhone.setText(phoneNumber)
        }
        binding.feedbackBottomText.setOnDebouncedClickListener {
            // The checks run in order, and the first failure shows its toast and stops. For
            // example, an empty name with a 10-character phone shows only the name prompt.
            if (binding.feedbackName.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入姓名")
                return@setOnDebouncedClickListener
            }
            // Only the length is checked, so any 11 or more characters pass, digits or not.
            if (binding.feedbackPhone.text.length < 11) {
                ToastUtils.showShort("请输入11位手机号")
                return@setOnDebouncedClickListener
            }
            // Counts characters, so any text of five or more characters passes.
            if (binding.feedbackEditContent.text.length < 5) {
                ToastUtils.showShort("内容至少不低于5个字")
                return@setOnDebouncedClickListener
            }
            val submitBean = FeedBackNeedBean(
                binding.feedbackName.text.toString(),
                binding.feedbackPhone.text.toString(),
                binding.feedbackEditContent.text.toString()
            )

            // The flow is collected only while the activity is resumed, and each accepted click
            // starts its own collection.
            lifecycleScope.launchWhenResumed {
                viewModel.submit(submitBean).collect {
                    // A null result counts as failure. A failure with a null message shows no
                    // toast.
                    if (it?.isSuccess() == true) {
                        ToastUtils.showShort("提交成功")
                        onBackPressed()
                    } else {
                        it?.message?.let { message -> ToastUtils.showShort(message) }
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_PHONE_NUMBER = "PHONE_NUMBER"

        @JvmStatic
        fun start(context: Context, phoneNumber: String) {
            context.startActivity(
                Intent(context, FeedBackActivity::class.java).putExtra(
                    KEY_PHONE_NUMBER, phoneNumber
                )
            )
        }
    }
}
