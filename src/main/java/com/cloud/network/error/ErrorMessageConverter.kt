/*
 * Turns any throwable into an ErrorMessage and keeps the original as its cause. A ServerException
 * keeps its own code and message, and every other throwable takes the code and text of its
 * ErrorMsgEnum entry.
 */
package com.cloud.network.error

import com.cloud.network.exception.ServerException

/**
 * 将异常转成错误信息传递给上游
 */
fun Throwable.converterErrorMsg() : ErrorMessage{
    return  ErrorMessageConverter.converter(this)
}
/**
 * Gives the same result as the Throwable overload, since both delegate to converter.
 */
fun Exception.converterErrorMsg() : ErrorMessage {
    return  ErrorMessageConverter.converter(this)
}
object ErrorMessageConverter{

    /***
     * 将异常统一转成错误信息类传递给上游
     */
     fun converter(cause : Throwable): ErrorMessage {
        // This value is read only in the non-server branch.
        val msgEnum = getErrorMsgEnumFromThrowable(cause)
        if (cause is ServerException) {
            val serverThrowable = cause as ServerException
            return ErrorMessage(
                serverThrowable.errorCode,
                serverThrowable.errorMsg,
                cause
            )
        } else {
            //非服务器错误来自客户端
            return ErrorMessage(msgEnum.code, msgEnum.message, cause)
        }
    }
}
