package com.welvovel.weskit.data.network.model

import java.io.Serializable

/**
 * @describe 注册协议
 */
data class RegisterAgreementBean(
    var isSuccess: Boolean = false,
    var code: Int = 0,
    var message: String? = null,
    var appVersion: String? = null,
    var inReview: String? = null,
    var dataBean: RegisterDataBean? = null
): Serializable {

}
