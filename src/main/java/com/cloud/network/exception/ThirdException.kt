/*
 * Custom-code AppException; create copies an ApiResponse's code and message, falling back to -1
 * for a null code.
 */
package com.cloud.network.exception

import com.cloud.network.ApiResponse

/**
 * 自定义异常：根据自定义Code，message
 */
class ThirdException(errorCode: Int, errorMsg: String) : AppException(errorCode, errorMsg) {

    companion object {
        fun <T> create(response: ApiResponse<T>): ThirdException {
            return ThirdException(response.code ?: -1, response.message.toString())
        }
    }
}
