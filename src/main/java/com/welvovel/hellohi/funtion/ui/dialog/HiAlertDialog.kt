/*
 * Shows a centered alert dialog whose title, message and two button labels come from a parcelable
 * builder, and reports the user's choice through a callback. newInstance stores the builder in the
 * fragment arguments under the "builder" key. onViewCreated reads it back and fills the views. The
 * callback is a plain property and is not kept in the arguments like the builder, so it must be
 * set on the instance before a button is tapped.
 */
package com.welvovel.hellohi.funtion.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogAlertBinding
import com.welvovel.hellohi.dialog.BaseDialog
import kotlinx.parcelize.Parcelize

class HiAlertDialog: BaseDialog(R.layout.dialog_alert) {

    private val binding by FragmentViewBindingDelegate(DialogAlertBinding::bind)
    /**
     * Defaults to a no-op, so tapping a button with no callback set only dismisses the dialog.
     */
    var onCallback: ((isSuccess: Boolean) -> Unit) = {}

    /**
     * Every field is optional, and a null field leaves the matching view with empty text.
     */
    @Parcelize
    data class HiAlertDialogBuilder constructor(
        val title: String? = null, val content: String? = null,
        val leftBtnText: String? = null, val rightBtnText: String? = null
    ): Parcelable

    private lateinit var builder: HiAlertDialogBuilder

    companion object {
        fun newInstance(builder: HiAlertDialogBuilder): HiAlertDialog {
            val dialog = HiAlertDialog()
            dialog.gravity = Gravity.CENTER
            dialog.arguments = bundleOf("builder" to builder)
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields a builder with all fields null instead of throwing.
        builder = arguments?.getParcelable("builder") ?: HiAlertDialogBuilder()
        binding.tvTitle.text = builder.title
        binding.tvContent.text = builder.content
        binding.btnLeft.text = builder.leftBtnText
        binding.btnRight.text = builder.rightBtnText
        // The left button reports false and the right button reports true; either closes the dialog.
        binding.btnLeft.setOnDebouncedClickListener { onCallback(false); dismiss() }
        binding.btnRight.setOnDebouncedClickListener { onCallback(true); dismiss() }
    }
}
