/*
 * Price amounts held as nullable strings, plus an optional list of ExtRight entries, all
 * defaulting to null.
 */
package com.welvovel.hellohi.funtion.data.bean

data class MemberRights(
    val basePrice: String? = null,
    val extPrice: String? = null,
    val extRights: List<ExtRight>? = null,
    val fullPrice: String? = null,
    val savePrice: String? = null,
)
