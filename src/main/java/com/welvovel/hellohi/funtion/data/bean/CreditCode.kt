/*
 * Wraps one nullable integer code, which is null when none is given.
 */
package com.welvovel.hellohi.funtion.data.bean

data class CreditCode(
    val code: Int? = null
)
