/*
 * Lists the child cities of one group by name. CityPickAdapter creates one of these for each bound
 * row and passes that group's children list straight in.
 */
package com.welvovel.hellohi.funtion.ui.city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.CityBean

class CityPickItemAdapter(data: MutableList<CityBean.ListBean.ChildrenBean>?) :
    BaseQuickAdapter<CityBean.ListBean.ChildrenBean, BaseViewHolder>(
        R.layout.item_city_pick_item, data
    ) {

    /**
     * Only the name is shown.
     */
    override fun convert(holder: BaseViewHolder, item: CityBean.ListBean.ChildrenBean) {
        holder.setText(R.id.item_city_pick_name, item.name)
    }
}
