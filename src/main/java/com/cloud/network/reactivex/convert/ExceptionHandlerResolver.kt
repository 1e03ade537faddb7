package com.cloud.network.reactivex.convert

import com.cloud.network.error.ErrorMsgEnum
import com.cloud.network.error.getErrorMsgEnumFromThrowable
import com.cloud.network.exception.AppException
import com.cloud.network.exception.ServerException

/**
 * 错误信息解析类
 *
 */
object ExceptionHandlerResolver {

    fun handleException(throwable: Throwable): AppException {
        val errorMsgEnum: ErrorMsgEnum = getErrorMsgEnumFromThrowable(throwable)
        // AppException (including ServerException) keeps its own code and message; other throwables get the mapped ones,
        // keeping the original as cause.
        return  if (throwable is AppException) {
            throwable
        } else {
            AppException(errorMsgEnum.code, errorMsgEnum.message, throwable)
        }
    }
}
