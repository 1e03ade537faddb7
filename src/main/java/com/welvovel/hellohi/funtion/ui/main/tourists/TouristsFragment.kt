/*
 * Sets up a fragment screen whose view binding becomes usable once the layout is inflated.
 * onViewCreated first builds fixed styled text for the title, the three stat blocks and the label
 * row, then starts observing the activity-scoped MainViewModel. Each viewerInfo emission that
 * carries a user reads an amount from an MMKV store keyed by that user's id and shows it in
 * loanAmount. The withdraw button only opens LoginActivity.
 */
package com.welvovel.hellohi.funtion.ui.main.tourists

import androidx.fragment.app.Fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.FragmentMainTouristsBinding
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.ui.login.LoginActivity
import com.welvovel.hellohi.funtion.ui.main.MainViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint(Fragment::class)
class TouristsFragment : Hilt_TouristsFragment(R.layout.fragment_main_tourists) {

    private val binding: FragmentMainTouristsBinding by FragmentViewBindingDelegate(FragmentMainTouristsBinding::bind)
    /**
     * Scoped to the host activity, so this fragment observes the instance the activity holds
     * rather than one of its own.
     */
    private val mainVm: MainViewModel by activityViewModels()

    companion object {
        fun newInstance(): TouristsFragment {
            return TouristsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    private fun initObserver() {
        // Collection is suspended whenever the view drops below RESUMED and cancelled when the
        // view lifecycle ends, so binding is only touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            mainVm.viewerInfo.collect {
                // Emissions without a user change nothing, and loanAmount keeps whatever it
                // already shows.
                it.user?.let { user ->
                    val kv = MMKV.mmkvWithID(user.id.toString())
                    // The store is chosen by user id, so each user reads its own HomeRandomMoney
                    // value; a missing key yields null, which is handled the same as blank.
                    var amount = kv.decodeString("HomeRandomMoney")
                    if (amount.isNullOrBlank()) {
                        // No stored amount yet: check again after a short wait
                        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                            // Only one retry per emission: if the value is still blank after 4000
                            // ms, nothing is shown and no further check runs, while every blank
                            // emission starts its own retry.
                            delay(4000L)
                            amount = kv.decodeString("HomeRandomMoney")
                            if (!amount.isNullOrBlank())
                                binding.loanAmount.text = amount
                        }
                    } else {
                        binding.loanAmount.text = amount
                    }
                }
            }
        }
    }

    private fun initView() {
        // The title and the three stat blocks are built once here, with fixed text that does not
        // depend on the view model.
        binding.tvAppTitle.spanBuilder()
            .append("星河贷").setBold()
            .append(" | ")
            .append("专业金融居间服务")
            .setFontSize(12, true)
            .create()
        binding.btnWithdraw.setOnDebouncedClickListener {
            // Starts LoginActivity with the clicked view's context.
            LoginActivity.start(it.context)
        }
        // A single gray is used for the caption line of each of the three stat blocks below.
        val grayColor = Color.parseColor("#535559")
        binding.layoutAboutHi.tv1.spanBuilder()
            .append("500").setFontSize(24, true)
            .appendLine("万+").setFontSize(14,true)
            .append("已服务用户").setForegroundColor(grayColor)
            .create()
        binding.layoutAboutHi.tv2.spanBuilder()
            .append("500").setFontSize(24, true)
            .appendLine("多家").setFontSize(14,true)
            .append("金融合作机构").setForegroundColor(grayColor)
            .create()
        binding.layoutAboutHi.tv3.spanBuilder()
            .append("220").setFontSize(24, true)
            .appendLine("个").setFontSize(14,true)
            .append("服务覆盖城市").setForegroundColor(grayColor)
            .create()
        // Each of the three label segments is preceded by a star image, and the trailing double
        // spaces separate the segments on one line.
        binding.loanLabel.spanBuilder()
            .appendImage(R.drawable.main_home_star, 3)
            .append(" 灵活推荐  ")
            .appendImage(R.drawable.main_home_star, 3)
            .append(" 借款一步到位  ")
            .appendImage(R.drawable.main_home_star, 3)
            .append(" 最快1小时下款")
            .create()
    }
}
