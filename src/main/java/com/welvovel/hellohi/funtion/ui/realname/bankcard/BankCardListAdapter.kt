/*
 * Renders one bank card per row of the list: name and number as text, the icon fetched
 * asynchronously by Coil from the card's icon URL, and the card background from the item's own
 * colour. Each row shows exactly one of two markers, default or setting, chosen by isDefault().
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard

import android.widget.ImageView
import androidx.cardview.widget.CardView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.BankCardInfo

class BankCardListAdapter : BaseQuickAdapter<BankCardInfo, BaseViewHolder>(R.layout.adapter_bank_card_list) {
    override fun convert(holder: BaseViewHolder, item: BankCardInfo) {
        // setText returns the holder, so the chain ends with getView handing back the icon
        // ImageView used below.
        val imageView = holder.setText(R.id.bank_name, item.bankName)
            .setText(R.id.bank_number, item.bankNo)
            .getView<ImageView>(R.id.bank_icon)
        val url = item.bankIcon
        Coil.imageLoader(imageView.context)
            .enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .build()
            )

        holder.getView<CardView>(R.id.card_view).setCardBackgroundColor(item.getBankBackgroundColor())

        // The two markers are complementary, and the activity listens for clicks on both ids.
        holder
            .setVisible(R.id.default_item, item.isDefault())
            .setVisible(R.id.setting_item, !item.isDefault())
    }
}
