/*
 * Login result holding a token, user id, expiry time and a VIP flag read through isVip().
 */
package com.welvovel.hellohi.funtion.data.bean

class LoginBean {
    val token: String? = null
    val userId: String? = null
    private val isVip = 0
        fun isVip(): Int {
            return isVip
        }
    val expireTime: String? = null

}
