/*
 * Binds MemberGoodsBean items to loan product cards, and the VIP flag decides how the card heading
 * is filled. With the flag set, each card shows the item's goodsName and its logo loaded by Coil.
 * Without it, every card shows a fixed name and drawable. Rate, lending time and amount are always
 * bound from the item.
 */
package com.welvovel.hellohi.funtion.ui.main.member

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.MemberGoodsBean

class MemberLoanListAdapter :
    BaseQuickAdapter<MemberGoodsBean, BaseViewHolder>(R.layout.item_loan_member_goods, null) {

    private var vipFlag: Boolean = false

    /**
     * Converted to pixels once, when the adapter is built, and reused for every card's corner
     * radius and top margin.
     */
    private var dp8 = SizeUtils.dp2px(8f)

    fun setVipFlag(flag: Boolean) {
        vipFlag = flag
    }

    override fun convert(holder: BaseViewHolder, item: MemberGoodsBean) {
        val cardView = holder.getView<CardView>(R.id.cardView)
        cardView.radius = dp8.toFloat()
        val marginLayoutParams =
            cardView.layoutParams as RecyclerView.LayoutParams
        marginLayoutParams.setMargins(0, dp8, 0, 0)
        cardView.layoutParams = marginLayoutParams

        // Read at bind time, and setVipFlag triggers no refresh, so a change only shows on rows
        // bound after it.
        if (vipFlag) {
            val item_main_loan_fast_logo = holder.setText(R.id.item_main_loan_fast_name, item.goodsName)
                .getView<ImageView>(R.id.item_main_loan_fast_logo)
            val logo = item.logo
            item_main_loan_fast_logo.context.imageLoader.enqueue(
                ImageRequest.Builder(item_main_loan_fast_logo.context).data(logo)
                    .target(item_main_loan_fast_logo).build()
            )
        } else {
            holder.setText(R.id.item_main_loan_fast_name, "大额极速贷")
                .setBackgroundResource(
                    R.id.item_main_loan_fast_logo,
                    R.drawable.ic_main_loan_member_pro
                )
        }
        // For example, monthRate 1.5 and lendTime 10 give "月利率1.5% | 10分钟放款".
        holder.setText(
            R.id.item_main_loan_fast_tip,
            "月利率${item.monthRate}% | ${item.lendTime}分钟放款"
        ).setText(R.id.item_main_loan_fast_price, "￥${item.loanAmount}")
    }

}
