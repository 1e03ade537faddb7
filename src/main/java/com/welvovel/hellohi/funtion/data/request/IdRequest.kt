/*
 * Wraps one optional id string that defaults to null, so IdRequest() sends no id.
 */
package com.welvovel.hellohi.funtion.data.request

data class IdRequest(
    val id: String? = null
)
