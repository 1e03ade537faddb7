/*
 * Shows a loading dialog from dialog_loading that cannot be cancelled and has a transparent,
 * undimmed window. Every show path ignores the caller's tag and uses TAG instead. The
 * FragmentManager paths skip showing when a fragment with that tag already exists, which keeps one
 * instance per manager.
 */
package com.cloud.core.loading

import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.cloud.core.R

/**
 * 1、展示Loading
 *
 */
class LoadingDialog : DialogFragment(R.layout.dialog_loading) {

    companion object {
        private const val TAG = "LoadingDialog"
        fun newInstance() = LoadingDialog()
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches can never dismiss it; window settings are applied here
        // because the dialog window exists by the time onStart runs.
        isCancelable = false
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            attributes = attributes.apply {
                dimAmount = 0.0f
            }
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        //检查并防止Fragment重复显示
        if (manager.findFragmentByTag(TAG) == null) {
            super.show(manager, TAG)
        }
    }

    /**
     * Unlike the other paths, this transaction overload has no duplicate check; it only forces
     * TAG.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, TAG)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        //检查并防止DialogFragment重复显示
        if (manager.findFragmentByTag(TAG) == null) {
            super.showNow(manager, TAG)
        }
    }

    fun show(manager: FragmentManager) {
        //检查并防止Fragment重复显示
        if (manager.findFragmentByTag(TAG) == null) {
            super.show(manager, TAG)
        }
    }
}
