/*
 * Carries tel, code and channelId strings; it is a plain class, so two instances are equal only
 * when they are the same object.
 */
package com.welvovel.hellohi.funtion.data.request

class LoginNeedBean(
    val tel: String,//手机号
    val code: String,//验证码
    val channelId: String,
)
