/*
 * Groups the card holder, bank name, card number, bank tel and a code, all as strings, into one
 * immutable value.
 */
package com.welvovel.hellohi.funtion.data.request

data class BindBankCardRequest(
    val bankHolder: String,
    val bankName: String,
    val bankNo: String,
    val bankTel: String,
    val code: String
)
