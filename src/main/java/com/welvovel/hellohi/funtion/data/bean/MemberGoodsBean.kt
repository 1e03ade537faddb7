/*
 * Goods record whose fields all default to null; the derived VIP flag is true only when isVipGoods
 * equals 1, so null or any other value gives false.
 */
package com.welvovel.hellohi.funtion.data.bean

data class MemberGoodsBean(
    val applyCount: Int? = null,
    val goodsName: String? = null,
    val goodsTypeId: String? = null,
    val id: Int? = null,
    val isVipGoods: Int? = null,
    val lendTime: Int? = null,
    val loanAmount: String? = null,
    val logo: String? = null,
    val monthRate: String? = null,
    val tag: String? = null,
){
    /**
     * isVipGoods 为 1 时为 true
     */
    val isVipGoods_2: Boolean
        get() = isVipGoods == 1
}
