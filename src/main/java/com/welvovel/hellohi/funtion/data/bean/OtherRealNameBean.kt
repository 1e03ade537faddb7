/*
 * Optional nested IncreateAmountBean holding an integer amount that defaults to 0 and two nullable
 * string fields.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

data class OtherRealNameBean(
    val increateAmount : IncreateAmountBean? = null
) : Serializable {
    data class IncreateAmountBean(
        val amount: Int = 0,
        val hasVerified: String? = null,
        val hasRemained: String? = null
    ) : Serializable
}
