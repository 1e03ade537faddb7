/*
 * Binds each LoanUse to one adapter_loan_purpose row and shows only its name in the item_title
 * text view.
 */
package com.welvovel.hellohi.funtion.ui.realname.eva

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.LoanUse

/**
 * 借款用途列表
 */
class LoanPurposeAdapter : BaseQuickAdapter<LoanUse, BaseViewHolder>(R.layout.adapter_loan_purpose) {
    override fun convert(holder: BaseViewHolder, item: LoanUse) {
        holder.setText(R.id.item_title, item.name)
    }
}
