/*
 * Shows each ExtRight as a row of a BaseQuickAdapter list. The row shows the right's name and
 * loads its icon into the row's ImageView through Coil's shared image loader.
 */
package com.welvovel.hellohi.funtion.ui.dialog

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.ExtRight

class ServiceRightsProductAdapter :
    BaseQuickAdapter<ExtRight, BaseViewHolder>(R.layout.adapter_service_rights_product) {


    override fun convert(holder: BaseViewHolder, item: ExtRight) {
        holder.setText(R.id.product_name, item.rightsName)

        val iconView = holder.getView<ImageView>(R.id.product_icon)
        val icon = item.icon
        // Loading is asynchronous, so convert returns before the icon appears. A new request is
        // enqueued every time a row is bound.
        Coil.imageLoader(iconView.context).let { loader ->
            val request = ImageRequest.Builder(iconView.context)
                .data(icon)
                .target(iconView)
                .build()
            loader.enqueue(request)
        }
    }

}
