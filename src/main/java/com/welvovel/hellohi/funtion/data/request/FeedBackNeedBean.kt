/*
 * Bundles a name, a tel and the message content, all as strings, into one immutable data value.
 */
package com.welvovel.hellohi.funtion.data.request

data class FeedBackNeedBean(
    val name: String,
    val tel: String,
    val content: String
)
