/*
 * Header data of a credit report; each field defaults to an empty string.
 */
package com.welvovel.hellohi.funtion.data.bean

data class CreditBase(
    val tel: String = "",

    val faceUrl: String = "", //logo

    val reportNo: String = "",  //#报告编号

    val assessTime: String = "", //评估时间

    val expireTime: String = "", //#过期时间
)
