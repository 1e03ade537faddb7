/*
 * Shows city groups: each row sets the group's pinyin header and fills a nested list with that
 * group's child cities. A tap on a child city reaches onItemClickListener as the outer row index
 * minus one plus the child's position. The tap goes through the debounced listener from the
 * adapter package.
 */
package com.welvovel.hellohi.funtion.ui.city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.CityBean
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CityPickAdapter :
    BaseQuickAdapter<CityBean.ListBean, BaseViewHolder>(R.layout.item_city_pick) {

    /**
     * The renamed JVM getter avoids a clash with the base adapter's own getOnItemClickListener;
     * the callback receives (group index, child index).
     */
    @get:JvmName("getOnItemClickListener_2")
    var onItemClickListener: ((Int, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CityBean.ListBean) {
        holder.setText(R.id.item_city_pick_type_name, item.pinyin)

        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps another group's cities.
        val adapter = CityPickItemAdapter(item.children)
        val rv = holder.getView<RecyclerView>(R.id.item_city_pick_type_recyclerView)
        // The inner list never scrolls on its own
        rv.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv.adapter = adapter
        // The row position is read at click time, not bind time, and shifted down by one, so a tap
        // on row 3 is reported as group 2.
        adapter.setOnItemDebouncedClickListener { _, position ->
            onItemClickListener?.invoke(holder.bindingAdapterPosition - 1, position)
        }
    }

    interface OnChildClickListener {
        fun success(layoutPosition: Int, index: Int)
    }
}
