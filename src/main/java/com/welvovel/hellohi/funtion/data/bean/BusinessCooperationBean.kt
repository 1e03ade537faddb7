/*
 * Wraps an optional business contact record (contact method, account, icon) as Serializable so it
 * can be passed as one object.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

data class BusinessCooperationBean(val business: BusinessCooperation? = null) : Serializable {
    data class BusinessCooperation(val contactBy: String? = null, val contactAccount: String? = null, val icon: String? = null) : Serializable
}
