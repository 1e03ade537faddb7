/*
 * Binds a list of CreditItem rows with one of two layouts, chosen by the item's isOpen value.
 * Unopened rows show remark lines, an icon, a name and a price button. Opened rows show report
 * details, an avatar and an icon that falls back to a bundled drawable.
 */
package com.welvovel.hellohi.funtion.ui.increased

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.data.bean.CreditItem

class CreditIncreaseAdapter : BaseProviderMultiAdapter<CreditItem>() {

    init {
        addItemProvider(ItemUnOpenedProvider())
        addItemProvider(ItemOpenedProvider())
        // Taps on these buttons go to the adapter's child-click listener rather than to the row
        // click.
        addChildClickViewIds(R.id.btnOpen, R.id.btnDetail)
    }

    /**
     * isOpen is used directly as the view type, so 0 selects ItemUnOpenedProvider and 1 selects
     * ItemOpenedProvider. Each provider's itemViewType must keep matching these values.
     */
    override fun getItemType(data: List<CreditItem>, position: Int): Int = data[position].isOpen

    class ItemUnOpenedProvider: BaseItemProvider<CreditItem>() { // unOpened

        override val itemViewType = 0
        override val layoutId = R.layout.item_credit_increase

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: CreditItem) {
            // Views are recycled, so tv2 and tv3 are hidden first. Otherwise a remark with fewer
            // parts would leave the previous row's text showing.
            helper.setGone(R.id.tv2, true)
                .setGone(R.id.tv3, true)

            val textViews = intArrayOf(R.id.tv1, R.id.tv2, R.id.tv3)

            // text
            val split = item.remark.split(",")
            // Only the first three comma-separated parts are shown, and blank parts are hidden.
            // For example, "a,,c,d" puts "a" in tv1, hides tv2, puts "c" in tv3 and drops "d".
            split.forEachIndexed { index, s ->
                if (index in 0..2) {
                    helper.setText(textViews[index], s)
                        .setGone(textViews[index], s.isBlank())
                }
            }

            // icon
            helper.getView<ImageView>(R.id.ivIcon).run {
                load(item.icon)
            }

            // name
            helper.setText(R.id.tvName, item.rightsName)

            // price
            helper.getView<TextView>(R.id.btnOpen)
                .spanBuilder()
                .append("￥${item.price}元")
                .append("立即开通")
                .setFontSize(12,true)
                .setForegroundColor(Color.WHITE)
                .create()
        }
    }

    class ItemOpenedProvider: BaseItemProvider<CreditItem>() { // opened

        override val itemViewType = 1
        override val layoutId = R.layout.item_credit_increase_open

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: CreditItem) {
            helper.setText(R.id.tvOrderNo, "报告编号：${item.reportNo}")
                .setText(R.id.tvOrderTime, "评估时间：${item.assessTime}")
                .setText(R.id.tvExpiredTime, "失效时间：${item.expireTime}")
                .setText(R.id.tvName, item.rightsName)
                .setText(R.id.tvUserName, item.tel)

            // avatar
            helper.getView<ImageView>(R.id.ivAvatar).load(item.faceUrl)

            // icon
            if (item.icon.isNullOrBlank()) {
                // A missing or blank icon URL falls back to the drawable. This also replaces any
                // image left over from a recycled row.
                helper.setImageResource(R.id.ivIcon, R.drawable.icon_credit_report)
            } else {
                helper.getView<ImageView>(R.id.ivIcon).load(item.icon)
            }
        }
    }

}
