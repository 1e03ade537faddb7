/*
 * Contract a payment platform implements to run a payment and suspend until a PaymentResult is
 * ready.
 */
package com.welvovel.hellohi.pay

import android.app.Activity

interface PayStrategy {
    suspend fun startPay(activity: Activity, config: PayConfig): PaymentResult
}
