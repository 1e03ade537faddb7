/*
 * Wraps a server reply whose fields are all optional; the reply counts as successful only when
 * code equals 20000, and getRealData or realData return data only in that case and throw
 * otherwise.
 */
package com.cloud.network

import java.net.UnknownHostException

data class ApiResponse<T>(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val appVersion: String? = null,
    val inReview: String? = null,
    val platCheck: String? = null,
    val data: T? = null
) {
    companion object {
        private const val SUCCESS_CODE = 20000

        /**
         * 审核中
         */
        private const val REVIEW_CODE = "0"

        /**
         * 审核中 or 审核失败
         */
        private const val Plat_Check = "0"
    }

    /**
     * 请求成功
     */
    val succeeded: Boolean
        get() = code != null && SUCCESS_CODE == code

    /**
     * 请求成功
     */
    fun isSuccess(): Boolean {
        return succeeded
    }

    /**
     * 审核中 或者 审核拒绝
     */
    val isInReview: Boolean
        get() = inReview != REVIEW_CODE

    /**
     * 审核中 or 审核失败
     * */

    val isPlatCheck: Boolean
        get() = platCheck != Plat_Check

    /**
     * 如果请求成功，返回data结果，如果不成功，抛出异常
     */
    fun getRealData(): T? {
        // A null code also counts as failure, so a reply with no code throws here, and the
        // exception carries message even when it is null.
        if (!isSuccess()) {
            throw UnknownHostException(message)
        }
        return data
    }

    /**
     * This is the property form of getRealData, so every read can throw; JvmName exposes it to
     * Java as realData() next to getRealData().
     */
    val realData: T?
        @JvmName("realData") get() = getRealData()

}
