/*
 * Drives a KeyboardView with a custom key layout that edits a given EditText, and slides that view
 * in and out. Key presses edit the text at the cursor, and one key code hides the keyboard.
 * showKeyboard and hideKeyboard cancel any running slide before starting their own. They record
 * the state that isShowKeyboard reports at once, not when the slide ends. Only the view's
 * translation and visibility change.
 */
package com.welvovel.hellohi.funtion.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.EditText
import com.google.android.material.animation.AnimationUtils
import com.welvovel.hellohi.R

class SfzhKeyboard(context: Context, private val mKeyboardView: KeyboardView, private val mEditText: EditText) {

    private var currentAnimator: ViewPropertyAnimator? = null

    /**
     * Starts as shown whatever the view's real visibility is, so isShowKeyboard returns true
     * before any call.
     */
    private var currentState = STATE_SHOWN

    private companion object {
        const val ANIM_DURATION_HIDE = 175L

        const val ANIM_DURATION_SHOW = 225L

        const val STATE_HIDDEN = 0

        const val STATE_SHOWN = 1
    }


    init {
        currentState = STATE_SHOWN
        mKeyboardView.keyboard = Keyboard(context, R.xml.sfzh_keyboard)
        // Key previews are turned off, so no popup appears above a pressed key.
        mKeyboardView.isPreviewEnabled = false
        mKeyboardView.setOnKeyboardActionListener(object : KeyboardView.OnKeyboardActionListener {
            override fun onKey(primaryCode: Int, keyCodes: IntArray) {
                val editable = mEditText.text ?: return
                // The cursor position is used for both deleting and inserting. Any other key code
                // is inserted here as the character with that code, and a selected range is not
                // replaced.
                val start = mEditText.selectionStart
                when (primaryCode) {
                    Keyboard.KEYCODE_DELETE                    // 回退
                    -> if (start > 0) {
                        editable.delete(start - 1, start)
                    }
                    -9                                         //关闭
                    -> {
                        hideKeyboard()
                    }
                    -10                                        //清空
                    -> editable.clear()

                    else                                // 正常输入
                    ->
                        editable.insert(start, primaryCode.toChar().toString())
                }
            }

            override fun onPress(primaryCode: Int) {}

            override fun onRelease(primaryCode: Int) {}

            override fun onText(text: CharSequence) {}

            override fun swipeDown() {}

            override fun swipeUp() {}

            override fun swipeLeft() {}

            override fun swipeRight() {}

        })
    }

    fun isShowKeyboard(): Boolean{
        return currentState == STATE_SHOWN
    }

    fun showKeyboard(animated: Boolean = true){
        if (currentAnimator != null) {
            currentAnimator?.cancel()
            mKeyboardView.clearAnimation()
        }
        // Made visible after the cancel, which runs a hide's end action, and before animating so
        // the slide up can be seen.
        mKeyboardView.visibility = View.VISIBLE
        currentState = STATE_SHOWN
        if (animated) {
            animateChildTo(
                targetValue = 0,
                duration = ANIM_DURATION_SHOW,
                interpolator = AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR
            )
        } else {
            mKeyboardView.translationY = 0f
        }
    }

    fun hideKeyboard(animated: Boolean = true){
        if (currentAnimator != null) {
            currentAnimator?.cancel()
            mKeyboardView.clearAnimation()
        }
        currentState = STATE_HIDDEN
        // Hiding slides the view down by its own height. For example, a 600 px tall view moves to
        // translationY 600 over 175 ms and is set GONE when the slide ends. The unanimated path
        // only moves it and leaves it visible.
        val translationY = mKeyboardView.getHeight()
        if (animated) {
            animateChildTo(
                translationY,
                ANIM_DURATION_HIDE,
                AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR,
                { mKeyboardView.visibility = View.GONE }
            )
        } else {
            mKeyboardView.setTranslationY(translationY.toFloat())
        }
    }

    private fun animateChildTo(
        targetValue: Int,
        duration: Long,
        interpolator: TimeInterpolator,
        endAction: (()->Unit)? = null
    ) {
        // Each call replaces the listener on the view's shared animator. A cancel also reaches
        // onAnimationEnd, which clears currentAnimator and runs the pending end action.
        currentAnimator = mKeyboardView.animate().translationY(targetValue.toFloat())
            .setInterpolator(interpolator)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    currentAnimator = null
                    endAction?.invoke()
                }
            })
    }

}
