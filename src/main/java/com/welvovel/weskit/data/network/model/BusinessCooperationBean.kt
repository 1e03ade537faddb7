/*
 * Wraps one nullable contact record (contactBy, contactAccount, icon) under business; every field
 * may be null.
 */
package com.welvovel.weskit.data.network.model

import java.io.Serializable

data class BusinessCooperationBean(
    val business: BusinessCooperation? = null
) : Serializable {
    data class BusinessCooperation(
        val contactBy: String? = null,
        val contactAccount: String? = null,
        val icon: String? = null
    ) : Serializable
}
