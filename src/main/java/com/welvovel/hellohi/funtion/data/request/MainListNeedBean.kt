/*
 * Holds page and limit together with goodsTypeId, all as strings, with no defaults for any field.
 */
package com.welvovel.hellohi.funtion.data.request

data class MainListNeedBean(
    val page: String,
    //每页多少条
    val limit: String,
    //商品类型id
    val goodsTypeId: String
)
