/*
 * Binds each ExtRight to a row of the item_main_member_life_service layout. It writes the name and
 * both prices into text views and hands the icon to Coil, which loads it into the logo view in the
 * background.
 */
package com.welvovel.hellohi.funtion.ui.main.member

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.ExtRight

class MemberExtListAdapter :
    BaseQuickAdapter<ExtRight, BaseViewHolder>(R.layout.item_main_member_life_service, null) {

    override fun convert(holder: BaseViewHolder, item: ExtRight) {
        // setText returns the holder, so the text bindings chain straight into getView. Prices are
        // joined to the currency sign as strings, so a price of 9.9 shows as ￥9.9.
        val ivLogo = holder.setText(R.id.tvName, item.rightsName)
            .setText(R.id.tvPrice, "￥" + item.price)
            .setText(R.id.tvOldPrice, "￥" + item.oldPrice)
            .getView<ImageView>(R.id.ivLogo)
        val icon = item.icon
        ivLogo.context.imageLoader.enqueue(
            ImageRequest.Builder(ivLogo.context)
                .data(icon)
                .target(ivLogo)
                .build()
        )
    }

}
