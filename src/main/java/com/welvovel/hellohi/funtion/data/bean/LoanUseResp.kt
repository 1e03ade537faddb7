/*
 * Response with the optional list of loan-use options plus a phone number and user name, all
 * parcelable.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanUseResp(
    val loanUseVos: List<LoanUse>? = null,
    val tel: String? = null,
    val userName: String? = null,
): Parcelable
