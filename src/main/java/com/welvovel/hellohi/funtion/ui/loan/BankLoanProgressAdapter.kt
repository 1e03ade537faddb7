/*
 * Binds bank loan progress records into a two-layout list. The type registered for each item picks
 * either a match card showing contact name and phone, or a plain application row showing its
 * creation time. Both layouts show the goods name, amount and term.
 */
package com.welvovel.hellohi.funtion.ui.loan

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.LoanProgressBankBean

class BankLoanProgressAdapter :
    BaseMultiItemQuickAdapter<LoanProgressBankBean.ListBean, BaseViewHolder>(null) {

    init {
        addItemType(
            LoanProgressBankBean.ListBean.TYPE_MATCH, R.layout.item_loan_progress_match
        )
        addItemType(
            LoanProgressBankBean.ListBean.TYPE_ITEM, R.layout.item_loan_progress_list
        )
    }

    override fun convert(holder: BaseViewHolder, item: LoanProgressBankBean.ListBean) {
        // Branching on the holder's view type keeps the view ids in line with the layout inflated
        // for that type, and each branch sets only ids from its own layout.
        if(holder.itemViewType == LoanProgressBankBean.ListBean.TYPE_MATCH) {
            holder.setText(R.id.match_product_name, item.goodsName)
                .setText(R.id.match_price, "额度：${item.loanAmount}万")
                .setText(R.id.match_time_limit, "期限：${item.loanTerm}月")
                .setText(R.id.contacts, item.userName)
                .setText(R.id.contacts_number, item.tel)
        } else {
            holder.setText(R.id.product_name, item.goodsName)
                .setText(R.id.apply_price, "额度：${item.loanAmount}万")
                .setText(R.id.apply_time_limit, "期限：${item.loanTerm}月")
                .setText(R.id.apply_time, item.createTime)
        }
    }
}
