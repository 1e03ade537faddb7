/*
 * Shows a list of CreditOption rows, each with a checkbox labelled by the option name, and at most
 * one of them checked. setChecked moves the checked index, and convert ticks a row only when its
 * layout position equals that index.
 */
package com.welvovel.hellohi.funtion.ui.realname.capital

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.CreditOption

class CommonRadioListAdapter : BaseQuickAdapter<CreditOption, BaseViewHolder>(
    R.layout.adapter_common_radio_list
) {
    /**
     * No row shows as checked until setChecked is called.
     */
    private var checkedPosition = -1

    fun setChecked(checkPosition: Int) {
        // Choosing the same position again does nothing. Otherwise both the old row and the new
        // row are refreshed, so the old one clears and the new one shows checked.
        if (checkPosition != checkedPosition) {
            if (checkedPosition >= 0) notifyItemChanged(checkedPosition)
            checkedPosition = checkPosition
            notifyItemChanged(checkPosition)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CreditOption) {
        holder.setText(R.id.check_text, item.name)
        holder.getView<MaterialCheckBox>(R.id.check_text).isChecked = (checkedPosition == holder.layoutPosition)
    }
}
