/*
 * Request body for feedback; all three strings are required and non-null.
 */
package com.welvovel.weskit.data.network.model

data class FeedBackNeedBean(
    val name: String,
    val tel: String,
    val content: String
)
