package com.welvovel.weskit.data.network.model

/**
 * Setters are private, so code outside this class can only read these values.
 */
class LoginBean {
    /**
     * userId : XXX
     * token : XXX
     * expireTime : XXX
     */
    var userId: String? = null
        private set
    var token: String? = null
        private set
    var expireTime: String? = null
        private set
    var isVip //			VIP状态，0：非VIP；1：VIP
            = 0
        private set
}
