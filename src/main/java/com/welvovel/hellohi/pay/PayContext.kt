/*
 * Picks a PayStrategy once from the given platform and forwards pay calls to it, so callers choose
 * a platform without touching the strategy classes.
 */
package com.welvovel.hellohi.pay

import android.app.Activity
import androidx.annotation.Keep

class PayContext(payPlatform: PayPlatform) {
    private val payStrategy: PayStrategy

    init {

        payStrategy = when (payPlatform) {
            PayPlatform.AliPay -> {
                AliPay()
            }
            PayPlatform.Wechat -> {
                AliPay()

            }
            PayPlatform.UnionPay -> {
                AliPay()

            }
        }

    }

    @Keep
    class PayResultWatcher {
        /**
         * Holds only the latest callback; calling doOnPayResult again replaces the earlier one.
         */
        var onPayResult: ((PaymentResult) -> Unit)? = null

        fun doOnPayResult(onPayResult: (PaymentResult) -> Unit) {
            this.onPayResult = onPayResult
        }

    }

    suspend fun pay(activity: Activity, config: PayConfig) = payStrategy.startPay(activity, config)

}
