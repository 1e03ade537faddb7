/*
 * Carries the order string and loading-indicator flag that a PayStrategy hands to its platform
 * SDK.
 */
package com.welvovel.hellohi.pay

data class PayConfig(
    val orderInfo: String,
    val isShowPayLoading: Boolean
) {
    companion object {
        fun aliPay(orderInfo: String, isShowPayLoading: Boolean) =
            PayConfig(orderInfo, isShowPayLoading)

    }
}
