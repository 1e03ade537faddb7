/*
 * Carries order, report and contact details, where nearly every field is nullable with a default.
 */
package com.welvovel.hellohi.funtion.data.bean

/**
 * Only hasReport lacks a default, so every construction must supply it, while time defaults to 0
 * and the strings to null.
 */
data class HomeInfoBean(
    val orderId:String? = null,
    val orderTitle:String? = null,
    val orderPrice:String? = null,
    //签名
    val orderSign:String? = null,
    //时间
    val time:Int = 0,
    val hasReport: Int,
    val rightsIds:String? = null,
    val reportNo:String? = null,
    val assessTime:String? = null,
    val expireTime:String? = null,
    val tel:String? = null,
    val faceUrl:String? = null
)
