/*
 * Pairs the integer goodsId and payWay with rightsIds, which holds any number of ids in one
 * string.
 */
package com.welvovel.hellohi.funtion.data.request

data class OrderPayNeedBean(
    val goodsId: Int,
    val payWay: Int,
    val rightsIds: String
)
