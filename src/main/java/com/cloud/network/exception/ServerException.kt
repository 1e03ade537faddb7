/*
 * Wraps a failed ApiResponse as an AppException, using -1 when its code is null.
 */
package com.cloud.network.exception

import com.cloud.network.ApiResponse

class ServerException(errorCode: Int, errorMsg: String) : AppException(errorCode, errorMsg) {

    companion object {
        fun <T> create(response: ApiResponse<T>): ServerException {
            return ServerException(response.code ?: -1, response.message.toString())
        }
    }
}
