/*
 * Binds each customer service row with the contactBy label as its title and an icon that Coil
 * loads from the item's URL. It also sets a content line.
 */
package com.welvovel.hellohi.funtion.ui.service

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.CustomerServiceBean

class CustomerServiceAdapter :
    BaseQuickAdapter<CustomerServiceBean.ListBean, BaseViewHolder>(R.layout.item_customer_service) {

    override fun convert(holder: BaseViewHolder, item: CustomerServiceBean.ListBean) {
        val icon = holder.setText(R.id.item_customer_service_title, item.contactBy)
            .getView<ImageView>(R.id.item_customer_service_icon)
        val iconUrl = item.icon
        Coil.imageLoader(icon.context)
            .enqueue(ImageRequest.Builder(icon.context).data(iconUrl).target(icon).build())
        val type = item.contactBy
        // The activity opens labels containing "客服" as a web page, so these rows show the fixed
        // text "联系客服" instead of the account, which is that page's URL.
        if (type?.contains("客服") == true) {
            holder.setText(R.id.item_customer_service_content, "联系客服")
        } else {
            holder.setText(R.id.item_customer_service_content, item.contactAccount)
        }
    }
}
