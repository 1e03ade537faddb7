/*
 * Shows the About Us screen: a white immersive status bar, a back button that closes the screen, a
 * fixed version label and the cooperation contact from AboutViewModel. onCreate sets up the status
 * bar first, then wires the views, then subscribes to the view model's data.
 */
package com.welvovel.hellohi.funtion.ui.setting

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityAboutUsBinding
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class AboutUsActivity : Hilt_AboutUsActivity() {
    private val binding by ActivityViewBindingDelegate(true, ActivityAboutUsBinding::inflate)
    private val viewModel by viewModels<AboutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        initView()
        initObserver()
    }

    private fun initView() {
        binding.aboutUsBack.setOnDebouncedClickListener {
            finish()
        }

        binding.aboutUsNum.text = "v1.0.0"
    }

    private fun initObserver() {
        // Reacts only to the data field; while data or its business part is null, the safe-call
        // chain yields null and the email text is set to empty.
        observerState(viewModel, AboutViewModel.ViewState::data) {
            binding.cooperationEmail.text = it?.business?.contactAccount
        }
    }
}
