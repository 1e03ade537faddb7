/*
 * Builds one row per letter in a vertical layout and maps a touch's height on that layout to a
 * letter. The touch listener reads the current sides list. On down and move it shows that letter
 * in the title and calls the listener.
 */
package com.welvovel.hellohi.funtion.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.welvovel.hellohi.databinding.WgSidebarBinding
import com.welvovel.hellohi.databinding.WgSidebarItemBinding

/**
 * 城市列表右侧的字母索引：按住或滑动到某个字母时回调它的位置和文字，并在标题上显示该字母
 */
class SidebarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = WgSidebarBinding.inflate(LayoutInflater.from(context), this, true)
    private var sides: List<String> = emptyList()
    /**
     * The default does nothing, so touches before a listener is set only update the title.
     */
    private var listener: (position: Int, text: String) -> Unit = { _, _ -> }

    fun setOnSidebarViewListener(listener: (position: Int, text: String) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setSideData(list: List<String>) {
        sides = list
        // Old rows are removed first, so a second call replaces the letters instead of appending
        // them.
        binding.wgSidebarLayout.removeAllViews()
        list.forEach {
            val item = WgSidebarItemBinding.inflate(LayoutInflater.from(context), binding.wgSidebarLayout, false)
            item.wgSidebarItemTitle.text = it
            binding.wgSidebarLayout.addView(item.root)
        }
        binding.wgSidebarTitle.visibility = View.GONE
        binding.wgSidebarLayout.setOnTouchListener { layout, event ->
            if (sides.isEmpty()) return@setOnTouchListener true
            // The touch's share of the height times the count gives the index: with 26 letters on
            // a 520 px layout, y = 130 gives 6.5, truncated to 6. Touches above or below the
            // layout clamp to the first or last letter.
            val position = (event.y / layout.height * sides.size).toInt().coerceIn(0, sides.size - 1)
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    binding.wgSidebarTitle.text = sides[position]
                    binding.wgSidebarTitle.visibility = View.VISIBLE
                    listener(position, sides[position])
                }
                else -> binding.wgSidebarTitle.visibility = View.GONE
            }
            // Returning true keeps the rest of the gesture coming to this listener.
            true
        }
    }
}
