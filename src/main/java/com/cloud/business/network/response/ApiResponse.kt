/*
 * Envelope for API replies. Its payload is released through getRealData only when code equals
 * 20000.
 */
package com.cloud.business.network.response

import java.net.UnknownHostException

/**
 * code=20000 表示成功
 */
data class ApiResponse<T>(
    var message: String? = null,
    var code: Int? = null,
    var success: String? = null,
    var appVersion: String? = null,
    var inReview: String? = null,
    val data: T? = null,
) {
    fun isSuccess(): Boolean {
        return code == 20000
    }

    @Throws(UnknownHostException::class)
    fun getRealData(): T? {
        if (!isSuccess()) {
            // A null code or any other value fails here, and the server message becomes the
            // exception text.
            throw UnknownHostException(message)
        }
        return data
    }

}
