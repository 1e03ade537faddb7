/*
 * Serializable holder for an optional, mutable list of URL-bearing entries.
 */
package com.welvovel.weskit.data.network.model

import java.io.Serializable

data class RegisterDataBean(var list: MutableList<ListBean>? = null):Serializable{
    data class ListBean(var url: String? = null):Serializable
}
