/*
 * Holds one recommended loan product in an optional nested InfoBean. Both levels implement
 * Serializable, so the whole object can go through Java serialization.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

data class MainRecommendBankBean(
        val info: InfoBean? = null) : Serializable {

    data class InfoBean(
            val id: String? = null,
            val bgPic: String? = null,
            val goodsName: String? = null,
            val loanAmount: String? = null,
            val loanTerm: String? = null,
            val monthRate: String? = null,
            val loanTime: String? = null,
            val tag: String? = null,
            val logo: String? = null,
            val applyCount: Int = 0) : Serializable
}
