/*
 * Wraps a single goodsTypeId string as an immutable data value.
 */
package com.welvovel.hellohi.funtion.data.request

data class MainRecommendNeedBean(
    val goodsTypeId: String
)
