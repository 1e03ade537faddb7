/*
 * Callback contract for receiving a PaymentResult once a payment ends.
 */
package com.welvovel.hellohi.pay

interface PayResultListener {
    fun onPayResult(result: PaymentResult)
}
