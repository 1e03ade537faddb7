/*
 * Shows a bottom-anchored list of CreditOption items and returns the one the user picks.
 * newInstance puts the list into the fragment arguments, and onViewCreated reads it back into the
 * adapter. Tapping a row stores that option and asks the adapter to mark it. Confirm passes the
 * stored option to the listener set through onCheckedClick, then closes the dialog. The listener
 * should be set before the user presses confirm.
 */
package com.welvovel.hellohi.funtion.ui.realname.capital

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogCommonRadioListBinding
import com.welvovel.hellohi.dialog.BaseDialog
import com.welvovel.hellohi.funtion.data.bean.CreditOption

class CommonRadioListDialog : BaseDialog(R.layout.dialog_common_radio_list) {

    private val binding: DialogCommonRadioListBinding by FragmentViewBindingDelegate(
        DialogCommonRadioListBinding::bind
    )

    private val mAdapter = CommonRadioListAdapter()

    /**
     * Stays null until a row is tapped, and while it is null confirm closes the dialog without
     * calling the listener.
     */
    private var checkedItem: CreditOption? = null

    private var onCheckedClick: (option: CreditOption) -> Unit = {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
        setEvent()
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        binding.recyclerView.run {
            setHasFixedSize(true)
            adapter = mAdapter
        }

        // Keeps the tapped option for confirm and passes the position to the adapter so it can
        // show which row is checked.
        mAdapter.setOnItemClickListener { _, _, position ->
            checkedItem = mAdapter.getItem(position)
            mAdapter.setChecked(position)
        }

        // If the dialog has no arguments, for example when built with the constructor instead of
        // newInstance, no list is set.
        arguments?.let {
            val items = it.getParcelableArrayList<CreditOption>(KEY_ITEMS)
            mAdapter.setList(items)
        }
    }

    /**
     * 设置事件
     */
    private fun setEvent() {
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            checkedItem?.let {
                onCheckedClick.invoke(it)
            }
            dismiss()
        }
    }

    /**
     * Replaces any earlier listener; the default listener does nothing.
     */
    fun onCheckedClick(listener: (option: CreditOption) -> Unit) {
        onCheckedClick = listener
    }

    companion object {
        private const val KEY_ITEMS = "ITEMS"

        fun newInstance(
            items: List<CreditOption>
        ): CommonRadioListDialog {
            return CommonRadioListDialog().apply {
                gravity = Gravity.BOTTOM

                val args = Bundle()
                // The list is copied into an ArrayList because putParcelableArrayList only accepts
                // that type.
                args.putParcelableArrayList(KEY_ITEMS, ArrayList(items))
                arguments = args
            }
        }
    }
}
