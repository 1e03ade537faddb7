/*
 * DialogFragment base that sizes and positions its window from public fields, then hands back
 * presses, first layout and dismissal to overridable hooks. Callers set the fields before show.
 * onCreate applies the style, and each onStart applies the window parameters. Every dismissal goes
 * through dismiss, which swallows exceptions, and then notifies an optional listener.
 */
package com.welvovel.hellohi.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.welvovel.hellohi.R
import kotlin.math.roundToInt

/**
 * Dialog Fragment 封装
 */
open class BaseDialog(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId),
    DialogInterface {

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Explicit width in pixels; 0 means use the screen width minus marginH on both sides.
     */
    var width: Int = 0
    var height: Int = 0
    /**
     * Fraction of the screen width, for example 0.8 on a 1080 px screen gives 864 px; a non-zero
     * value wins over width and marginH.
     */
    var widthPercentage: Float = 0F
    var marginH: Int = 0

    /**
     * Passed to setCancelable; it is false by default, so an outside touch does not cancel the
     * dialog, but the back key still dismisses it through onBackPressed.
     */
    var outCancel: Boolean = false

    var dimAmount: Float = 0.5f

    /**
     * Setting BOTTOM or TOP also swaps animStyle, so assign animStyle after gravity to override
     * it; other gravities leave animStyle unchanged.
     */
    var gravity: Int = Gravity.CENTER
        set(value) {
            if (value == Gravity.BOTTOM)
                animStyle = R.style.dialog_anim_in_bottom

            if (value == Gravity.TOP)
                animStyle = R.style.dialog_anim_in_top

            field = value
        }

    /**
     * Read in onCreate, so it must be set before the dialog is shown.
     */
    @StyleRes
    var style: Int = R.style.base_dialog_style

    private var fullScreen: Boolean = false//是否是全屏

    var immersive: Boolean = false//是否是沉浸式全屏

    @StyleRes
    var animStyle: Int = R.style.dialog_anim_in_center

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, style)
    }

    override fun onStart() {
        super.onStart()

        initParams()

        // Lets content draw under a transparent status bar; applied after initParams on each
        // onStart.
        if (immersive) {
            //Android 5.0以上(API>=21)使用新的API setStatusBarColor
            dialog?.window?.let {
                //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //内容延伸到状态栏下方
                val option =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                it.decorView.systemUiVisibility = option
                it.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                            or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                            or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                )
                it.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    private fun initParams() {

        dialog?.window?.let {
            val attr = it.attributes

            attr.dimAmount = dimAmount

            attr.gravity = gravity

            if (fullScreen) {
                attr.width = (ViewGroup.LayoutParams.MATCH_PARENT)
                attr.height = (ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                if (widthPercentage != 0f) {
                    attr.width = (ScreenUtils.getScreenWidth() * widthPercentage).roundToInt()
                } else {
                    // With marginH 40 on a 1080 px screen this gives 1000 px.
                    if (width == 0) {
                        attr.width = ScreenUtils.getScreenWidth() - marginH * 2
                    } else {
                        attr.width = width
                    }
                }

                if (height == 0) {
                    attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    attr.height = height
                }
            }

            if (animStyle != 0)
                it.setWindowAnimations(animStyle)
            //或者根据具体的dialog来处理背景 在设置
            it.setBackgroundDrawableResource(android.R.color.transparent)

            // Reassigning the attributes pushes the changed values to the window.
            it.attributes = attr
        }
        setCancelable(outCancel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes the hook run once only, after the first layout, when
                // view sizes are known.
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                this@BaseDialog.onGlobalLayout()
            }
        })

        //监听返回事件
        dialog?.setOnKeyListener { _, keycode, _ ->
            if (keycode == KeyEvent.KEYCODE_BACK) {
                // Consumes the back key, so onBackPressed decides what happens instead of the
                // dialog's own cancel handling.
                onBackPressed()
                true
            } else false
        }
    }

    protected open fun onBackPressed() {
        dismiss()
    }

    protected open fun onGlobalLayout() {

    }

    override fun cancel() {
        dismiss()
    }

    override fun dismiss() {
        // Exceptions from super.dismiss are printed rather than thrown, so dismissing in a bad
        // fragment state does not crash.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(manager: FragmentManager) {
        // Uses the simple class name as the tag, so instances of the same subclass share one tag.
        super.show(manager, this::class.java.simpleName)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): BaseDialog {
        dismissListener = listener
        return this
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes this fragment, not the underlying Dialog, to the listener as the DialogInterface.
        dismissListener?.onDismiss(this)
    }
}
