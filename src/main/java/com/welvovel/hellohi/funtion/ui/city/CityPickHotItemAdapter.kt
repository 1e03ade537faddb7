/*
 * Binds each hot city to a row of the top-list layout and shows only its city name. It has no
 * click handling of its own.
 */
package com.welvovel.hellohi.funtion.ui.city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.CityHotBean

class CityPickHotItemAdapter :
    BaseQuickAdapter<CityHotBean.HotCityBean, BaseViewHolder>(R.layout.item_city_pick_top_list) {

    override fun convert(holder: BaseViewHolder, item: CityHotBean.HotCityBean) {
        holder.setText(R.id.item_city_pick_top_list_name, item.cityName)
    }
}
