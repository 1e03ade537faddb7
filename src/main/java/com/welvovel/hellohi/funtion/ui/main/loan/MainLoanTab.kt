/*
 * Wraps either a product-type tab or a bank string; the name and id come from fast first, then
 * from bank.
 */
package com.welvovel.hellohi.funtion.ui.main.loan

import com.welvovel.hellohi.funtion.data.bean.MainLoanTabBean

data class MainLoanTab(
    val fast: MainLoanTabBean.ListBean? = null,
    val bank: String? = null
) {
    fun getName(): String {
        return fast?.goodsTypeName ?: (bank ?: super.toString())
    }

    fun getId(): String? {
        return fast?.id ?: bank
    }
}
