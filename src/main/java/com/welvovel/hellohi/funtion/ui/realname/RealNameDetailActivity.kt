/*
 * Shows the user's real-name verification details, meaning the name and the ID number string as
 * the loaded data provides them. onCreate sets an immersive status bar with a white color, sends
 * the toolbar navigation click to back handling, and then subscribes to the realNameData field of
 * the view model's state. The subscription writes the name and ID text into two views. The data is
 * fetched by the view model itself, with no input from this screen.
 */
package com.welvovel.hellohi.funtion.ui.realname

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cloud.business.extension.Internals
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedNavigationClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityRealNameDetailBinding
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 实名认证详情页
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RealNameDetailActivity : Hilt_RealNameDetailActivity() {

    private val binding: ActivityRealNameDetailBinding by ActivityViewBindingDelegate(true,
        ActivityRealNameDetailBinding::inflate)

    /**
     * Created lazily through viewModels(). Its first access is in initObserver, and that
     * construction is what starts the data load.
     */
    private val viewModel: RealNameDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        initView()
        // initView runs before initObserver, so navigation works even while data is still loading.
        initObserver()
    }

    private fun initObserver() {
        // realNameData is null before a result arrives and after a failed load. In that case the
        // safe calls pass null to both views, and they show empty text.
        observerState(viewModel,
            RealNameDetailViewModel.ViewState::realNameData) {
            binding.tvName.text = it?.userVerify?.name
            binding.tvIdCard.text = it?.userVerify?.desIdNo
        }
    }

    private fun initView() {
        binding.toolbar.setOnDebouncedNavigationClickListener {
            onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with an empty extras array, because it needs no parameters.
            Internals.internalStartActivity(context, RealNameDetailActivity::class.java, emptyArray())
        }
    }

}
