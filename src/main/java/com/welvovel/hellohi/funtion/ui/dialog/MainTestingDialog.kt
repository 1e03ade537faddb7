/*
 * Shows a top-anchored, immersive dialog whose progress bar fills from 0 to 100 and then closes
 * the dialog. While the bar fills, the dialog collects the injected repository's viewer info and
 * animates a rising number to an amount chosen for that user. The amount is drawn from a fixed
 * list and stored in MMKV under the user id, so later showings for the same user reuse it. On
 * Android P and newer, the window may also draw past the screen limits and into the display
 * cutout.
 */
package com.welvovel.hellohi.funtion.ui.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.welvovel.hellohi.R
import com.welvovel.hellohi.dialog.BaseDialog
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.ui.view.RiseNumberTextView
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_MainTestingDialog base class, which extends BaseDialog and performs the
 * field injection.
 */
@AndroidEntryPoint(BaseDialog::class)
class MainTestingDialog: Hilt_MainTestingDialog(R.layout.dialog_main_testing) {

    @JvmField
    @Inject
    var apiRepository: ApiRepository? = null

    companion object {
        fun newInstance(): MainTestingDialog {
            return MainTestingDialog()
        }
        /**
         * Both values are in milliseconds: the bar starts one second after the view is created and
         * reaches 100 three seconds later, about four seconds in total.
         */
        const val aniDuration = 3000L
        const val aniStartDelay = 1000L
    }

    init {
        gravity = Gravity.TOP
        immersive = true
    }

    /**
     * Returns early below API 28, because layoutInDisplayCutoutMode exists only from Android P.
     */
    private fun setDialogAndroidP(dialog: Dialog) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || dialog.window == null) {
            return
        }
        dialog.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val params = attributes
            // Short-edge mode lets the content extend into a notch on the short edges of the
            // screen.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning attributes again pushes the changed params to the window.
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let {
            setDialogAndroidP(it)
        }
        val animator = ValueAnimator.ofInt(0, 100)
        animator.addUpdateListener {
            (it.animatedValue as Int).let { now ->
                view.findViewById<ProgressBar>(R.id.progressBar3).progress = now
                // The dialog closes once the last animated value arrives, so its lifetime follows
                // the animation rather than the viewer-info result.
                if (now == 100) {
                    dismiss()
                }
            }
        }
        animator.duration = aniDuration
        animator.startDelay = aniStartDelay
        animator.start()

        // Collection runs only while the fragment is resumed and suspends otherwise.
        lifecycleScope.launchWhenResumed {
            val viewerInfo = apiRepository?.viewerInfo ?: return@launchWhenResumed
            viewerInfo.collect {
                // Emissions without a user id are skipped, and the collector waits for the next
                // one.
                val userId = it.user?.id ?: return@collect
                view.findViewById<RiseNumberTextView>(R.id.riseNumber)?.apply {
                    requestFocus()
                    duration = 3800
                    // The amount is picked once per user and reused afterwards
                    val mmkv = MMKV.mmkvWithID(userId.toString())
                    val stored = mmkv.decodeString("HomeRandomMoney")
                    // A blank or absent stored value counts as not yet chosen.
                    if (stored.isNullOrBlank()) {
                        val newValue = listOf("25800", "33880", "55900").random()
                        mmkv.encode("HomeRandomMoney", newValue)
                        // Each listed value is a plain integer string, so toInt succeeds here.
                        withNumber(newValue.toInt()).start()
                    } else {
                        withNumber(stored.toInt()).start()
                    }
                }
            }
        }
    }
}
