package com.cloud.network.exception

/**
 * App全局异常：携带错误码和错误信息，统一处理提示
 */
open class AppException(val errorCode: Int, val errorMsg: String, override val cause: Throwable? = null) :
        RuntimeException(errorMsg, cause)
