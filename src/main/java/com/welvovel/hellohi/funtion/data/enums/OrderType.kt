/*
 * Order kinds, each paired with the integer type code noted beneath it.
 */
package com.welvovel.hellohi.funtion.data.enums

enum class OrderType(val type:Int){
    //1购买会员 2一键清贷
    PAY_MEMBER(1),
    CLEAR_LOANS_RECORD(2),
}
