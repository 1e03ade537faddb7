/*
 * Serializable page of list items whose itemType lets a multi-item adapter choose a row layout:
 * isVipGoods 0 gives ITEM_LOAN_FAST, and any other value gives ITEM_LOAN_MEMBER.
 */
package com.welvovel.hellohi.funtion.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cloud.business.network.response.PageBean
import java.io.Serializable

data class MainListBean(val page: PageBean<ListBean> = PageBean()) : Serializable {

    data class ListBean(
        val id: String? = null,
        val logo: String? = null,
        val goodsName: String? = null,
        val goodsUrl: String? = null,
        val tag: String? = null,
        val loanAmount: String? = null,
        val lendTime: Int = 0,
        val monthRate: String? = null,
        val applyCount: Int = 0,
        val isVipGoods: Int = 0,//0普通高炮，1，是财富会员
        val goodsTypeId: String? = null
    ) : Serializable, MultiItemEntity {

        /*
            是否是财富会员
         */
        fun vipGoods(): Boolean {
            // Only exactly 1 counts as a member here, while itemType treats every nonzero value as
            // a member, so a value of 2 gives false here but ITEM_LOAN_MEMBER there.
            return isVipGoods == 1
        }

        companion object {
            const val ITEM_LOAN_FAST = 1  //普通贷款
            const val ITEM_LOAN_MEMBER = 2  //会员贷款
        }

        override val itemType: Int get() {
            return if (isVipGoods == 0) ITEM_LOAN_FAST else ITEM_LOAN_MEMBER
        }
    }
}
