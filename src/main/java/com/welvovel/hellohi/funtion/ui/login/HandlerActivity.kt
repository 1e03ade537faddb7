/*
 * The launch screen clears the viewer, reloads viewer info and starts the view model's data load.
 * It then suspends until the state holds a registration answer. If the default MMKV store's
 * agreement key is not 1, a dialog that can't be cancelled asks for consent. Its callback stores 1
 * and then routes. When consent is already stored, routing happens at once.
 */
package com.welvovel.hellohi.funtion.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cloud.network.ApiResponse
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.funtion.data.bean.RegisterDataBean
import com.welvovel.hellohi.funtion.data.network.interceptor.CheckReviewInterceptor
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import com.welvovel.weskit.ui.main.FalseMainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 启动页：首次启动先同意协议，再按 /agreement/getRegist 的审核状态进入 [MainActivity]，审核中已登录进入 [FalseMainActivity]、未登录进入 [LoginActivity]
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HandlerActivity : Hilt_HandlerActivity() {
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.clearViewer()
        viewModel.loadViewerInfo()
        viewModel.loadData()
        lifecycleScope.launch {
            // first() takes the first non-null regist and stops collecting, so later state changes
            // don't route a second time.
            val regist = viewModel.stateFlow.map { it.regist }.filterNotNull().first()
            if (MMKV.defaultMMKV().decodeString("agreement") == "1") {
                open(regist)
            } else {
                AgreementDialog.newInstance(regist.data).apply {
                    // Back presses and outside taps can't dismiss the dialog, so routing waits for
                    // the callback.
                    isCancelable = false
                    onPayCallback = {
                        MMKV.defaultMMKV().encode("agreement", "1")
                        open(regist)
                    }
                }.show(supportFragmentManager, "AgreementDialog")
            }
        }
    }

    private fun open(regist: ApiResponse<RegisterDataBean>) {
        // Stored before the next screen starts, so requests made there already see the review
        // status; a null inReview becomes 0.
        CheckReviewInterceptor.inReview = regist.inReview ?: "0"
        when {
            !regist.isInReview -> MainActivity.start(this)
            // The review face is for a signed-in user: signed out, review starts at sign-in
            MMKV.defaultMMKV().decodeString("token").isNullOrBlank() -> LoginActivity.start(this)
            else -> FalseMainActivity.start(this)
        }
        // Every branch ends here, so this screen leaves the back stack whichever screen opens
        // next.
        finish()
    }
}
