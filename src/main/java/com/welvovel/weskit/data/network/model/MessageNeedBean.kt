/*
 * Paged message query by notifyType; page and limit are strings, not ints.
 */
package com.welvovel.weskit.data.network.model

data class MessageNeedBean(
    val page: String,
    val limit: String,
    val notifyType: String
)
