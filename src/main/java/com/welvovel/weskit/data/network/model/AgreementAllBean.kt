/*
 * Nullable list of url and agreement string pairs; both classes implement Java Serializable.
 */
package com.welvovel.weskit.data.network.model

import java.io.Serializable

data class AgreementAllBean(
    val list: List<ListBean>? = null
) : Serializable {
    data class ListBean(
        val url: String? = null,
        val agreement: String? = null
    ) : Serializable
}
