/*
 * Binds one row per `CreditItem` in the payment list, showing its name and how much it saves. The
 * row's selected state mirrors the item's `check` flag.
 */
package com.welvovel.hellohi.funtion.ui.increased

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.CreditItem
import java.math.BigDecimal

class IncreasePayAdapter :
    BaseQuickAdapter<CreditItem, BaseViewHolder>(R.layout.item_increase_pay) {

    override fun convert(holder: BaseViewHolder, item: CreditItem) {
        // Saving is `oldPrice` minus `price` in `BigDecimal`. Example: 9.9 and 6.6 give 3.3
        // without double rounding noise.
        val saveAmount =
            BigDecimal.valueOf(item.oldPrice).add(BigDecimal.valueOf(-item.price))

        // The fire icon and saving text show only for the item whose id is 0.
        holder.setText(R.id.tvName, item.rightsName).setText(R.id.tvSaveMoney, "立省${saveAmount}元")
            .setGone(R.id.ivFire, item.id != 0).setGone(R.id.tvSaveMoney, item.id != 0)
            .itemView.isSelected = item.check
    }

    override fun convert(holder: BaseViewHolder, item: CreditItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            // A "check" payload refreshes only the selection, so toggling a row skips rebinding
            // its texts.
            if (payload == "check") {
                holder.itemView.isSelected = item.check
            }
        }
    }

}
