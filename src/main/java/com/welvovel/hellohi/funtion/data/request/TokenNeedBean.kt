/*
 * Carries a single token string.
 */
package com.welvovel.hellohi.funtion.data.request

data class TokenNeedBean(val token: String)
