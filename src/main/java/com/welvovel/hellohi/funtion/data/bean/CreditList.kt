/*
 * Groups a score, its rights entries and the full price; score defaults to a placeholder.
 */
package com.welvovel.hellohi.funtion.data.bean

data class CreditList(
    val score: String = "???",

    val rightsList: List<CreditItem> = listOf(),

    val fullPrice: Double = 0.0   //全价
)
