/*
 * Holds one bank card's display fields and status codes, with helpers that turn the raw codes into
 * a default flag, an unbound flag, a card-type label and a color int.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.graphics.Color
import com.welvovel.hellohi.funtion.data.enums.BankCardType

data class BankCardInfo(
    val bankBackgroundColor: String? = null,//银行卡背景色
    val bankBackgroundImg: String? = null,//银行卡背景图
    val bankHolder: String? = null,//银行持卡人
    val bankIcon: String? = null,//银行的Icon
    val bankName: String? = null,//银行卡名称如 招商银行
    val bankNo: String? = null,//银行卡号
    val id: String? = null,
    val isDefault: Int? = null,// 使用中 1

    val bankTel: String? = null,
    val type: Int? = null,
    val unBindStatus: Int
) {
    /**
     * True only when isDefault is exactly 1, so a null value counts as not default.
     */
    fun isDefault() = isDefault!= null && isDefault == 1//是否是默认卡
    fun isUnBind() = unBindStatus == 0//是否未绑定

    /**
     * Any type other than the deposit card's type, null included, gets the credit-card label.
     */
    fun getTypeStr() = if (type == BankCardType.DEPOSIT_CARD.type) "储蓄卡" else "信用卡"

    /**
     * parseColor throws on a null or unparseable string, so those cases fall back to blue.
     */
    fun getBankBackgroundColor():Int{
        return try {
            Color.parseColor(bankBackgroundColor)
        }catch (e: Exception){
            Color.BLUE
        }
    }



}
