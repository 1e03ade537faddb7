/*
 * Renders each fast-loan product row with its name, a yuan-prefixed amount, a line joining monthly
 * rate and lending time in minutes, and a logo loaded by Coil.
 */
package com.welvovel.hellohi.funtion.ui.loan

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.MainListBean

class FastLoanProgressAdapter :
    BaseQuickAdapter<MainListBean.ListBean, BaseViewHolder>(R.layout.adapter_fast_loan_progress) {

    override fun convert(holder: BaseViewHolder, item: MainListBean.ListBean) {
        holder.setText(R.id.product_title, item.goodsName)
            .setText(R.id.product_amount, "￥${item.loanAmount}")
            .setText(
                R.id.product_time_limit,
                "月利率${item.monthRate}% | ${item.lendTime}分钟放款"
            )
            .getView<ImageView>(R.id.product_logo)
            .load(item.logo, builder = {
                transformations(RoundedCornersTransformation(SizeUtils.dp2px(4f).toFloat()))
            })
    }
}
