/*
 * Dialog with a cancel button and a confirm button, created through newInstance. One debounced
 * handler serves both buttons. Cancel calls the onCancel callback and then closes the dialog,
 * while confirm only closes it.
 */
package com.welvovel.hellohi.funtion.ui.realname.eva

import android.os.Bundle
import android.view.View
import com.cloud.core.extension.ActionDebounced
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogIntelligentEvaluationBackBinding
import com.welvovel.hellohi.dialog.BaseDialog

class IntelligentEvaluationBackDialog : BaseDialog(R.layout.dialog_intelligent_evaluation_back) {
    private val binding by FragmentViewBindingDelegate(DialogIntelligentEvaluationBackBinding::bind)

    /**
     * 取消
     */
    var onCancel: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler tells the two buttons apart by comparing the clicked view with each binding
        // view.
        ActionDebounced(
            action = {
                when (it) {
                    binding.cancel -> {
                        // onCancel runs before dismiss. Its default does nothing, so the caller
                        // must assign it before the user taps cancel.
                        onCancel()
                        dismiss()
                    }

                    // Confirm notifies no callback and only closes the dialog.
                    binding.confirm -> {
                        dismiss()
                    }
                }
            }
        ).bindViewDebouncedClickLister(binding.cancel, binding.confirm)
    }

    companion object {
        /**
         * newInstance
         * @return IntelligentEvaluationBackDialog
         */
        fun newInstance(): IntelligentEvaluationBackDialog {
            // Sets the dialog width to 0.8, or 80 percent.
            return IntelligentEvaluationBackDialog().apply { widthPercentage = .8f }
        }
    }
}
