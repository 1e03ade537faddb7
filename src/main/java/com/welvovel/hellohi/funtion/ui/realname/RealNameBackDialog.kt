/*
 * A fixed-width dialog with two clickable views: the cancel view runs a callback supplied by the
 * caller and then closes the dialog, while the confirm view only closes it. Callers create it
 * through newInstance and register the callback with doOnCancel before a click can occur.
 */
package com.welvovel.hellohi.funtion.ui.realname

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.cloud.core.extension.ActionDebounced
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogRealNameBackBinding
import com.welvovel.hellohi.dialog.BaseDialog

class RealNameBackDialog : BaseDialog(R.layout.dialog_real_name_back) {

    private val binding: DialogRealNameBackBinding by FragmentViewBindingDelegate(DialogRealNameBackBinding::bind)

    /**
     * Defaults to a no-op, so a cancel click with no registered callback only dismisses.
     */
    private var onCancel: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One debounced action serves both views and branches on the clicked view.
        ActionDebounced(action =  {
            when (it) {
                // The callback runs before dismiss, while the dialog is still attached.
                binding.cancel -> {
                    onCancel.invoke()
                    dismiss()
                }

                binding.confirm -> {
                    dismiss()
                }
            }
        }).bindViewDebouncedClickLister(binding.cancel, binding.confirm)
    }

    fun doOnCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    companion object {
        fun newInstance(): RealNameBackDialog {
            return RealNameBackDialog().apply {
                // 300 dp is converted to pixels for the device's density.
                width = SizeUtils.dp2px(300f)
            }
        }
    }

}
