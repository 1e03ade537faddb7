/*
 * Sealed, so a when over a PaymentResult must handle both Success and Error.
 */
package com.welvovel.hellohi.pay

/**
 * 支付结果：code 为支付平台返回的状态码
 */
sealed class PaymentResult {
    data class Success(val code: String, val message: String) : PaymentResult()
    data class Error(val code: String, val message: String) : PaymentResult()
}
