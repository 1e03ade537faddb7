/*
 * Extends an edit text with a clear icon in the right compound-drawable slot. A text watcher shows
 * the icon only while the text has non-whitespace content. Releasing a touch inside the right-hand
 * drawable and padding area empties the field, which hides the icon again through the watcher.
 */
package com.welvovel.hellohi.funtion.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.welvovel.hellohi.R

/**
 * 输入框右侧带有删除键
 */
class CleanableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val drawable = ContextCompat.getDrawable(context, R.drawable.icon_edit_clean)
        ?.also {
            // setCompoundDrawables uses the drawable's own bounds, so they are set here.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }

    init {
        compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.dp_4)
        // Starts hidden, since the field starts empty.
        setHideRightClearDrawable(false, drawable)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(p0: Editable?) {
                // Whitespace-only text counts as empty, so the icon stays hidden.
                if (text.toString().isNotBlank()) {
                    setHideRightClearDrawable(true, drawable)
                } else {
                    setHideRightClearDrawable(false, drawable)
                }
            }
        })
    }

    private fun setHideRightClearDrawable(isVisible: Boolean, drawable: Drawable?) {
        // Keeps the left, top and bottom drawables, and swaps only the right slot.
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            if (isVisible) drawable else null,
            compoundDrawables[3]
        )
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        // The x coordinate where the right padding and right drawable area begins.
        val rightOffset = width - totalPaddingRight

        // Click listeners fire once, through super, on release.
        if (event.action == MotionEvent.ACTION_UP) {
            if (eventX > rightOffset && eventX < width && eventY < height) {
                // Emptying the text triggers afterTextChanged, which hides the icon.
                setText("")
            }
        }

        return super.onTouchEvent(event)
    }
}
