/*
 * Extends the platform's horizontal ProgressBar, drawing the current percentage as centred text on
 * top of the bar. Each progress change is also reported to an optional listener along with the
 * max.
 */
package com.cloud.upgrade.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import com.blankj.utilcode.util.SizeUtils
import com.cloud.upgrade.listener.OnProgressBarListener

/**
 * 水平进度条，并在中间显示百分比数字
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    /**
     * This listener is optional and is called after every setProgress.
     */
    var onProgressBarListener: OnProgressBarListener? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        // The text size is converted from 10sp, so it follows the user's font scale.
        textSize = SizeUtils.sp2px(10f).toFloat()
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // getProgress() is read after super, so the listener receives the value after the platform
        // has clamped it to the allowed range.
        onProgressBarListener?.onProgressChange(getProgress(), max)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ascent is negative and descent positive, so this centres the glyphs: with height 40,
        // ascent -10 and descent 3, y = 20 + 3.5 = 23.5.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        // A max of 0 is treated as 1 to avoid dividing by zero. Integer division rounds down, so
        // progress 37 of max 200 gives 3700 / 200 = 18%.
        canvas.drawText("${progress * 100 / max.coerceAtLeast(1)}%", width / 2f, y, textPaint)
    }
}
