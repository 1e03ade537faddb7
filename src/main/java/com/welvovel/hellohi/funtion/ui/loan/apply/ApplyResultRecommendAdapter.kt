/*
 * Binds each recommended loan product from MainListBean.ListBean into one
 * adapter_apply_result_recommend row, filling its name, amount, monthly rate, lending time and
 * application count as text and loading its logo with rounded corners.
 */
package com.welvovel.hellohi.funtion.ui.loan.apply

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.bean.MainListBean

class ApplyResultRecommendAdapter :
    BaseQuickAdapter<MainListBean.ListBean, BaseViewHolder>(R.layout.adapter_apply_result_recommend) {

    override fun convert(holder: BaseViewHolder, item: MainListBean.ListBean) {
        // setText returns the holder, so the calls chain; monthRate gets a trailing percent sign,
        // so "0.5" shows as "月利率 0.5%".
        holder.setText(R.id.product_name,item.goodsName)
            .setText(R.id.product_price,item.loanAmount)
            .setText(R.id.month_rate,"月利率 ${item.monthRate}%")
            .setText(R.id.lend_time,"${item.lendTime}分钟下款")
            .setText(R.id.apply_count,"${item.applyCount}人已申请")
            .getView<ImageView>(R.id.loa_logo).load(item.logo) {
                // dp2px scales 4dp by screen density (density 3 gives a 12px radius), and Coil
                // applies the rounding to the loaded logo.
                transformations(RoundedCornersTransformation(SizeUtils.dp2px(4f).toFloat()))
            }
    }
}
