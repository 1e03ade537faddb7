/*
 * Parcelable record of one listed goods item with its amount, rate, logo, tag and apply count.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefuseRecommendBean(
    val applyCount: Int? = null,
    val goodsName: String? = null,
    val goodsTypeId: String? = null,
    val id: Int? = null,
    val isVipGoods: Int? = null,
    val lendTime: Int? = null,
    val loanAmount: String? = null,
    val logo: String? = null,
    val monthRate: String? = null,
    val tag: String? = null,
    val userName: String? = null
) : Parcelable
