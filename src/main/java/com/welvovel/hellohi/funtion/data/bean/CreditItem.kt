/*
 * One credit rights entry with its prices, shown as a selectable item. Any nonzero isOpen counts
 * as open. Because check is a constructor property, it is part of equals and hashCode, so toggle
 * changes both.
 */
package com.welvovel.hellohi.funtion.data.bean

data class CreditItem(
    val id: Int = 0,

    val icon: String? = null,

    val faceUrl: String = "", //logo

    val tel: String = "", //手机号

    val reportNo: String = "",  //#报告编号

    val assessTime: String = "", //评估时间

    val expireTime: String = "", //#过期时间

    val oldPrice: Double = 0.0,

    val price: Double = 0.0,

    val rightsName: String = "",   //权益名称

    val remark: String = "",

    val isOpen: Int = 0,
    var check: Boolean = false,
) {
    fun isOpenBool() = isOpen != 0

    fun toggle(){
        check = !check
    }

}
