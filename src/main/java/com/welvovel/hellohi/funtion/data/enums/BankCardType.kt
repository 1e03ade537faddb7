/*
 * Bank card kinds, each paired with the integer type code its comment names.
 */
package com.welvovel.hellohi.funtion.data.enums

enum class BankCardType(val type:Int) {
    //1储蓄卡2信用卡
    DEPOSIT_CARD(1),
    CREDIT_CARD(2),
}
