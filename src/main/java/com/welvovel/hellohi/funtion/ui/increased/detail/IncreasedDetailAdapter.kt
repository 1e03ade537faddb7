/*
 * Renders a flattened credit report tree as a RecyclerView list, choosing one of six row providers
 * for each node. getItemType picks each row's type and, as a side effect, marks whether a node
 * closes its section. Every provider except the level 1 title reads that flag in convert to choose
 * a white background or the bottom drawable with matching padding. Title nodes of levels 1 to 4
 * get their own layouts, and nodes with a value get a short or long value row by text length.
 */
package com.welvovel.hellohi.funtion.ui.increased.detail

import android.graphics.Color
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.CreditNode

class IncreasedDetailAdapter:BaseNodeAdapter(){
    companion object{
        /**
         * Kept well above the title levels 1 to 4, which getItemType returns directly as view
         * types, so value rows never collide with a title layout.
         */
        private const val SIMPLE_TEXT = 10000
        private const val LONG_TEXT = 10001
    }

    /**
     * Title rows are registered as full span so they take the whole width in a grid layout; value
     * rows are not.
     */
    init {
        addFullSpanNodeProvider(CreditTitle1Provider())
        addFullSpanNodeProvider(CreditTitle2Provider())
        addFullSpanNodeProvider(CreditTitle3Provider())
        addFullSpanNodeProvider(CreditTitle4Provider())
        addNodeProvider(CreditValueProvider())
        addNodeProvider(CreditValueLongProvider())
    }

    /**
     * Only CreditNode items are accepted. The isLast flag written here is what the providers read,
     * so this must run for a position before that row is converted.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if(node is CreditNode){

            //判断是否为最后一个节点
            val dataSize = data.size
            // A node is last when the next node starts a new level 1 section or when it is the
            // final item; for example in [title level 1, value, title level 1] the value gets
            // isLast = true.
            if (position + 1 >= 0 && position + 1  < dataSize) {
                val creditNode = data[position + 1 ]
                node.isLast = (creditNode is CreditNode) && creditNode.level == 1
            } else {
                node.isLast = true
            }

            // Any node with a value becomes a value row, whatever its level.
            node.value?.let {value->
                //TODO 目前写死，宽度占不下的时候，使用多行文本
                return if( node.title.length +value.length > 30 && !value.contains("\n") && !node.title.contains("\n")){
                    LONG_TEXT
                }else{
                    SIMPLE_TEXT
                }

            }
            // Without a value the level itself is the view type, so it must be 1 to 4 to match a
            // registered title provider.
            return  node.level
        }
        // Any item that is not a CreditNode fails here instead of falling back to some layout.
        throw IllegalArgumentException("参数错误")
    }

    /**
     * Level 1 title only sets its text and ignores isLast, so its background and padding come from
     * the layout.
     */
    class CreditTitle1Provider:BaseNodeProvider(){
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            if(item is CreditNode){
                helper.setText(R.id.tvTitle,item.title)
            }
        }
        override val itemViewType: Int
            get() = 1
        override val layoutId: Int
            get() = R.layout.item_credit_increase_title
    }

    class CreditTitle2Provider:BaseNodeProvider(){
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            if(item is CreditNode){
                helper.setText(R.id.tvTitle,item.title)
                val dp16 = SizeUtils.dp2px( 16f)

                // A section that ends on this title closes with the bottom drawable and drops the
                // top padding.
                if (!item.isLast) {
                    val dp16Bottom = SizeUtils.dp2px(16f)
                    helper.itemView.setBackgroundColor(Color.WHITE)
                    helper.itemView.setPadding(0, dp16, 0, dp16Bottom)
                }else{
                    helper.itemView.setBackgroundResource(R.drawable.bg_credit_increase_info_bottom)
                    helper.itemView.setPadding(0, 0, 0, dp16)
                }


            }
        }

        override val layoutId: Int
            get() = R.layout.item_credit_increase_title2
        override val itemViewType: Int
            get() = 2
    }

    /**
     * Level 3 title is indented 16dp on both sides, with 12dp top and 4dp bottom inside a section,
     * or no top and 16dp bottom when it ends one.
     */
    class CreditTitle3Provider:BaseNodeProvider(){
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            if(item is CreditNode){
                helper.setText(R.id.tvTitle,item.title)
                val dp16 = SizeUtils.dp2px( 16f)
                if (!item.isLast) {
                    val dp12 = SizeUtils.dp2px(12f)
                    val dp4 = SizeUtils.dp2px(4f)
                    helper.itemView.setBackgroundColor(Color.WHITE)
                    helper.itemView.setPadding(dp16, dp12, dp16, dp4)
                }else{
                    helper.itemView.setBackgroundResource(R.drawable.bg_credit_increase_info_bottom)
                    helper.itemView.setPadding(dp16, 0, dp16, dp16)
                }

            }
        }

        override val layoutId: Int
            get() = R.layout.item_credit_increase_title3
        override val itemViewType: Int
            get() = 3
    }

    /**
     * Level 4 title follows the level 3 scheme with an 8dp top gap instead of 12dp.
     */
    class CreditTitle4Provider:BaseNodeProvider(){
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            if(item is CreditNode){
                helper.setText(R.id.tvTitle,item.title)
                val dp16 = SizeUtils.dp2px( 16f)
                if (!item.isLast) {
                    val dp8 = SizeUtils.dp2px(8f)
                    val dp4 = SizeUtils.dp2px(4f)
                    helper.itemView.setBackgroundColor(Color.WHITE)
                    helper.itemView.setPadding(dp16, dp8, dp16, dp4)
                }else {
                    helper.itemView.setBackgroundResource(R.drawable.bg_credit_increase_info_bottom)
                    helper.itemView.setPadding(dp16, 0, dp16, dp16)
                }
            }
        }

        override val layoutId: Int
            get() = R.layout.item_credit_increase_title4
        override val itemViewType: Int
            get() = 4
    }

    class CreditValueProvider:BaseNodeProvider(){
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            if(item is CreditNode){
                //命中（必须有命中二个字，且不能包含，未命中，才生效
                val color: Int =
                    if (item.value != null && (
                        item.value!!.contains("命中") &&
                            !item.value!!.contains("未命中")
                        )
                    ) Color.parseColor("#FF6B00") else Color.parseColor("#8592A6")


                // Example: a value containing 命中 alone gets the first colour; a value containing
                // 未命中 gets the second colour even though it also contains 命中; a null value gets
                // the second colour.
                helper.setText(R.id.tvTitle,item.title).setText(R.id.tvResult,item.value)
                    .setTextColor(R.id.tvResult,color)
                val dp4 = SizeUtils.dp2px( 4f)

                // Inside a section the row has 4dp above and below; the last row keeps 4dp on top
                // and widens the bottom to 16dp.
                if (!item.isLast) {
                    helper.itemView.setBackgroundColor(Color.WHITE)
                    helper.itemView.setPadding(0, dp4, 0, dp4)
                }else {
                    helper.itemView.setBackgroundResource(R.drawable.bg_credit_increase_info_bottom)
                    helper.itemView.setPadding(0, dp4, 0, SizeUtils.dp2px(16f))
                }

            }
        }

        override val layoutId: Int
            get() = R.layout.item_credit_increase_info
        override val itemViewType: Int
            get() = SIMPLE_TEXT
    }

    /**
     * Used for long title and value pairs; the value is parsed as HTML in legacy mode, so markup
     * in it renders as styled text.
     */
    class CreditValueLongProvider:BaseNodeProvider(){
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            if(item is CreditNode){

                helper.setText(R.id.tvTitle,item.title)
                    .setText(R.id.tvResult, item.value?.let {
                        // A null value skips parsing and passes null to setText.
                        HtmlCompat.fromHtml(it,HtmlCompat.FROM_HTML_MODE_LEGACY)
                    })
                val dp4 = SizeUtils.dp2px(4f)

                // Padding and background follow the same rule as CreditValueProvider.
                if (!item.isLast) {
                    helper.itemView.setBackgroundColor(Color.WHITE)
                    helper.itemView.setPadding(0, dp4, 0, dp4)
                }else {
                    helper.itemView.setBackgroundResource(R.drawable.bg_credit_increase_info_bottom)
                    helper.itemView.setPadding(0, dp4, 0, SizeUtils.dp2px(16f))
                }
            }
        }

        override val layoutId: Int
            get() = R.layout.item_credit_increase_info_long
        override val itemViewType: Int
            get() = LONG_TEXT
    }
}
