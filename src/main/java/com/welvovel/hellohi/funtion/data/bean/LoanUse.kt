/*
 * One loan-use option, an id and a name, parcelled by the @Parcelize-generated code.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanUse(
    val id: Int? = null,
    val name: String? = null,
): Parcelable
