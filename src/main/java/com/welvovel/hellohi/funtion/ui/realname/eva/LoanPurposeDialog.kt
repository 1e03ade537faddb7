/*
 * Bottom-anchored dialog that lists loan purposes and reports the one the user taps. newInstance
 * stores the list in the fragment arguments, and onViewCreated reads it back into the adapter. A
 * tap passes the item to doOnItemClick and then dismisses; the close button dismisses without
 * calling back.
 */
package com.welvovel.hellohi.funtion.ui.realname.eva

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogLoanPurposeBinding
import com.welvovel.hellohi.dialog.BaseDialog
import com.welvovel.hellohi.funtion.data.bean.LoanUse

class LoanPurposeDialog : BaseDialog(R.layout.dialog_loan_purpose) {

    private val binding by FragmentViewBindingDelegate(DialogLoanPurposeBinding::bind)

    private val mAdapter: LoanPurposeAdapter = LoanPurposeAdapter()

    /**
     * Receives the chosen purpose and does nothing by default. It is a plain field, not stored in
     * the arguments, so it must be set on the instance that is shown.
     */
    var doOnItemClick: (LoanUse) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        setEvent()
    }

    private fun setEvent() {
        ClickUtils.expandClickArea(binding.closeButton, 10)
        binding.closeButton.setOnDebouncedClickListener {
            dismiss()
        }
    }

    private fun initAdapter() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = mAdapter
        }
        // The list is read from the arguments that newInstance wrote. It is null only when those
        // arguments were never set.
        val loanUseList: List<LoanUse>? = arguments?.getParcelableArrayList(KEY_LOAN_USR_LIST)
        mAdapter.setList(loanUseList)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as LoanUse
            // The callback runs first and dismiss follows, so one tap both reports the choice and
            // closes the dialog.
            doOnItemClick(item)
            dismiss()
        }

    }

    companion object {
        private const val KEY_LOAN_USR_LIST = "LOAN_USR_LIST"
        fun newInstance(loanUseList: List<LoanUse>): LoanPurposeDialog {
            val dlg = LoanPurposeDialog()
            val bundle = Bundle()
            // The list is copied into an ArrayList because that is the type the Bundle call takes,
            // and LoanUse must be Parcelable.
            bundle.putParcelableArrayList(KEY_LOAN_USR_LIST, ArrayList(loanUseList))
            dlg.arguments = bundle
            dlg.gravity = Gravity.BOTTOM
            return dlg
        }
    }

}
