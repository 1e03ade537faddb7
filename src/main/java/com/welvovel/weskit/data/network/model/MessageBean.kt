/*
 * Mutable message record whose every field, ids and times included, is a nullable string.
 */
package com.welvovel.weskit.data.network.model

import java.io.Serializable

data class MessageBean(
    var isDeleted: String? = null,
    var createTime: String? = null,
    var id: String? = null,
    var notifyType: String? = null,
    var updateTime: String? = null,
    var notify: String? = null
) : Serializable
