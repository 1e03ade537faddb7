/*
 * Binds each agreement entry to one row of the item_agreement layout, showing only its agreement
 * text.
 */
package com.welvovel.hellohi.funtion.ui.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.AgreementAllBean

class AgreementItemAdapter : BaseQuickAdapter<AgreementAllBean.ListBean, BaseViewHolder>(R.layout.item_agreement) {

    override fun convert(holder: BaseViewHolder, item: AgreementAllBean.ListBean) {
        holder.setText(R.id.item_agreement_text, item.agreement)
    }
}
