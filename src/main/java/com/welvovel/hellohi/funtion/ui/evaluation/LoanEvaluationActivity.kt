/*
 * Shows the loan evaluation screen and decides where the user goes next. Both the toolbar arrow
 * and the system back action run through onBackPressed, which closes this screen and then opens
 * MainActivity. The view-all button opens MemberActivity and closes this screen without going to
 * MainActivity.
 */
package com.welvovel.hellohi.funtion.ui.evaluation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cloud.business.extension.Internals
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.extension.setOnDebouncedNavigationClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityLoanEvaluationBinding
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import com.welvovel.hellohi.funtion.ui.member.MemberActivity
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class LoanEvaluationActivity : Hilt_LoanEvaluationActivity() {

    private val binding: ActivityLoanEvaluationBinding by ActivityViewBindingDelegate(true, ActivityLoanEvaluationBinding::inflate)

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // An empty array is passed, so the screen starts with no extras.
            Internals.internalStartActivity(context, LoanEvaluationActivity::class.java, arrayOf())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this,true)
        StatusBarUtils.setStatusBarColor(this,Color.parseColor("#ffffff"))
        setEvent()
    }

    private fun setEvent() {
        // Reusing onBackPressed means the toolbar arrow also reopens MainActivity.
        binding.toolbar.setOnDebouncedNavigationClickListener { onBackPressed() }
        binding.btnLookAll.setOnDebouncedClickListener {
            MemberActivity.start(this@LoanEvaluationActivity)
            // finish() does not call onBackPressed, so MainActivity is not opened on this path.
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super has begun finishing this activity, so MainActivity opens in its place.
        MainActivity.start(this@LoanEvaluationActivity)
    }
}
