/*
 * Shows a help screen with two entries, each of which expands or collapses its own content section
 * when tapped. start opens the screen, and onCreate sets up the click handling. Each entry's
 * selected flag also records whether its content is shown.
 */
package com.welvovel.hellohi.funtion.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cloud.core.base.BaseActivity
import com.cloud.core.extension.ActionDebounced
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityHelpCenterBinding

/**
 * @desc：帮助中心
 */
class HelpCenterActivity : BaseActivity() {

    private val binding by ActivityViewBindingDelegate(true, ActivityHelpCenterBinding::inflate)

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpCenterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEvent()
    }

    private fun setEvent() {
        // One handler serves both entries and branches on the clicked view passed in as it. Clicks
        // on any other view match no branch and do nothing.
        ActionDebounced {
            when (it) {
                binding.item1 -> {
                    // The flag is flipped first and then read back, so the content shows exactly
                    // when the entry is selected. A tap on an unselected entry sets it to true and
                    // shows its content. The next tap hides the content with GONE, which frees its
                    // layout space.
                    binding.item1.isSelected = !binding.item1.isSelected
                    binding.item1Content.visibility =
                        if (binding.item1.isSelected) View.VISIBLE else View.GONE
                }

                binding.item2 -> {
                    binding.item2.isSelected = !binding.item2.isSelected
                    binding.item2Content.visibility =
                        if (binding.item2.isSelected) View.VISIBLE else View.GONE
                }
            }
        }.bindViewDebouncedClickLister(binding.item1, binding.item2)

    }
}
