/*
 * Binds each CreditOption to a row, showing its name in the content text view.
 */
package com.welvovel.hellohi.funtion.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.CreditOption

/**
 * toMutableList copies the list, so later changes to the caller's list do not reach the adapter.
 */
class CreditInfoItemAdapter(dataList: List<CreditOption>) :
    BaseQuickAdapter<CreditOption, BaseViewHolder>(R.layout.adapter_credit_info_item, dataList.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: CreditOption) {
        holder.setText(R.id.content, item.name)
    }
}
