/*
 * Bundles a score, defaulting to "???", credit nodes and a CreditBase.
 */
package com.welvovel.hellohi.funtion.data.bean

data class CreditReport(
    val score: String = "???",
    val creditList: List<CreditNode> = emptyList(),
    val base: CreditBase
)
