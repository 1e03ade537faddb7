/*
 * Login request; a plain class, so equals compares identity, not fields.
 */
package com.welvovel.weskit.data.network.model

class LoginNeedBean(
    val tel: String,
    val code: String,
    val channelId: String
)
