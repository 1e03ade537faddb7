/*
 * Binds loan product rows of two layouts in one list. Type 1 rows show a price, a rounded logo
 * loaded through Coil, a name, tag chips built at bind time, a rate and lending-time line, and an
 * applicant count. Type 2 rows are member goods whose name and logo depend on vipFlag, which is
 * set through setVipFlag. The flag is read only in convert, so changing it affects rows bound
 * afterwards, not rows already on screen.
 */
package com.welvovel.hellohi.funtion.ui.main.loan

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.MainListBean
import kotlin.math.roundToInt

class MainLoanFastListAdapter :
    BaseMultiItemQuickAdapter<MainListBean.ListBean, BaseViewHolder>(null) {

    private var vipFlag: Boolean = false

    /**
     * Item types 1 and 2 map to these two layouts, and convert handles only these two values.
     */
    init {
        addItemType(1, R.layout.item_main_loan_fast_bottom_list)
        addItemType(2, R.layout.item_loan_member_goods)
    }

    fun setVipFlag(flag: Boolean) {
        vipFlag = flag
    }

    override fun convert(holder: BaseViewHolder, item: MainListBean.ListBean) {
        if (item.itemType == 1) {
            // The hot label is hidden on every type 1 row; setText returns the holder, so the
            // chain can end by fetching the logo view.
            val logoView = holder.setText(
                R.id.item_main_loan_fast_price,
                "\uffe5" + item.loanAmount
            ).setGone(R.id.hotLabel, true).getView<ImageView>(R.id.item_main_loan_fast_logo)
            // The 6dp corner radius is converted to pixels for the transformation, and the request
            // is enqueued asynchronously with this recycled view as its target.
            Coil.imageLoader(logoView.context).enqueue(
                ImageRequest.Builder(logoView.context)
                    .transformations(RoundedCornersTransformation(SizeUtils.dp2px(6f).toFloat()))
                    .data(item.logo)
                    .target(logoView)
                    .build()
            )
            holder.setText(R.id.item_main_loan_fast_name, item.goodsName)
            val tag = item.tag
            if (tag.isNullOrBlank()) {
                holder.setGone(R.id.item_main_loan_fast_tag, true)
            } else {
                holder.setVisible(R.id.item_main_loan_fast_tag, true)
                val tagLayout = holder.getView<FlexboxLayout>(R.id.item_main_loan_fast_tag)
                // Holders are reused, so chips left from the item bound here before must be
                // cleared, or they would pile up.
                tagLayout.removeAllViews()
                // Only the full-width comma separates tags, so "A，B" gives two chips, while an
                // ASCII comma stays inside a single chip.
                val split = tag.split("，")
                split.forEach {
                    // dp to px, falling back to a density of 1 when no display metrics are available
                    val density = tagLayout.context?.resources?.displayMetrics?.density ?: 1f
                    // With density 3, the vertical padding is 12.5 rounded to 13 px and the
                    // horizontal is 18.5 rounded to 19 px; the horizontal value is also each
                    // chip's start margin.
                    val vPadding = (4 * density + 0.5f).roundToInt()
                    val hPadding = (6 * density + 0.5f).roundToInt()
                    val textView = TextView(tagLayout.context)
                    textView.setTextColor(Color.parseColor("#ff8e9296"))
                    textView.setTextSize(10f)
                    textView.text = it
                    textView.setPaddingRelative(hPadding, vPadding, hPadding, vPadding)
                    textView.background = ContextCompat.getDrawable(
                        textView.context,
                        R.drawable.shape_gray_radius_4_bg
                    )
                    // The tint recolours the shared rounded background drawable for this chip.
                    textView.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#EBEDF0"))
                    // Index -1 appends the chip after the ones already added for this item.
                    tagLayout.addView(
                        textView,
                        -1,
                        FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginStart = hPadding
                        })
                }
            }
            // The monthly rate and lending minutes are joined into one line, so rate 1.5 and time
            // 10 give 月利率1.5% | 10分钟放款.
            holder.setText(
                R.id.item_main_loan_fast_tip,
                "月利率"+item.monthRate + "% | " + item.lendTime + "分钟放款"
            )
            holder.setText(R.id.item_main_loan_fast_applyCount, "${item.applyCount}人已申请")
        }
        if (item.itemType == 2) {
            // VIP users see the product's own name and logo; other users see a fixed title and a
            // member drawable set as the logo's background.
            if (vipFlag) {
                val logoView = holder.setText(R.id.item_main_loan_fast_name, item.goodsName).getView<ImageView>(R.id.item_main_loan_fast_logo)
                Coil.imageLoader(logoView.context).enqueue(
                    ImageRequest.Builder(logoView.context)
                        .transformations(RoundedCornersTransformation(SizeUtils.dp2px(6f).toFloat()))
                        .data(item.logo)
                        .target(logoView)
                        .build()
                )
            } else {
                holder.setText(
                    R.id.item_main_loan_fast_name, "大额极速贷"
                ).setBackgroundResource(
                    R.id.item_main_loan_fast_logo,
                    R.drawable.ic_main_loan_member_pro
                )
            }
            // The tip and price are bound the same way for both VIP states.
            holder.setText(
                R.id.item_main_loan_fast_tip,
                "月利率"+item.monthRate + "% | " + item.lendTime + "分钟放款"
            ).setText(
                R.id.item_main_loan_fast_price,
                "\uffe5" + item.loanAmount
            )
        }
    }

}
