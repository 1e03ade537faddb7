/*
 * Runs an Alipay payment on the IO dispatcher, because PayTask.payV2 blocks until the user
 * finishes, and maps its raw result map to a PaymentResult.
 */
package com.welvovel.hellohi.pay

import android.app.Activity
import androidx.annotation.Keep
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AliPay : PayStrategy {
    /**
     * Wraps the raw result map returned by PayTask.payV2.
     */
    @Keep
    inner class PayResult(rawResult: Map<String, String>) {
        val resultStatus: String = rawResult["resultStatus"]?.toString() ?: ""
        val result: String = rawResult["result"]?.toString() ?: ""
        /**
         * Missing keys become empty strings, except memo, which falls back to a fixed failure
         * message so an Error still carries text.
         */
        val memo: String = rawResult["memo"]?.toString() ?: "支付失败"

        override fun toString(): String {
            return "resultStatus={$resultStatus};memo={$memo};result={$result}"
        }
    }

    companion object {
        private const val SUCCESS_CODE = "9000"
    }

    override suspend fun startPay(activity: Activity, config: PayConfig) =
        withContext(Dispatchers.IO) {
            val aliPay = PayTask(activity)
            val payResult = aliPay.payV2(config.orderInfo, config.isShowPayLoading)
            val result = PayResult(payResult)
            // Only the exact status 9000 counts as success; any other status, including an empty
            // one from a missing key, yields an Error with the memo.
            if (result.resultStatus == SUCCESS_CODE) {
                PaymentResult.Success(result.resultStatus, "支付成功")
            } else {
                PaymentResult.Error(result.resultStatus, result.memo)
            }
        }

}
