/*
 * A DialogFragment base that applies a transparent background, the chosen width and centred
 * placement to its window each time it starts.
 */
package com.welvovel.hellohi.funtion.ui.web

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 居中弹出的对话框：宽度可设置，isOutCancel 决定点击外部是否关闭
 */
open class CenterPopupFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId) {
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var isOutCancel = true

    /**
     * Read only in onStart, so it must be set before the dialog shows; it takes pixels or a
     * LayoutParams constant.
     */
    fun setWidth(width: Int) {
        this.width = width
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(isOutCancel)
        dialog?.window?.apply {
            // With a transparent window, only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * The class's simple name is the tag, so each subclass gets its own tag.
     */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
}
