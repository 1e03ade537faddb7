/*
 * Carries an error's code, text and optional cause up to callers.
 */
package com.cloud.network.error

import com.cloud.network.exception.ServerException

/**
 * 错误信息传递给上面
 */
data class ErrorMessage(val code  : Int,val message: String,val  cause : Throwable? = null){
    /**
     * True only when the cause is a ServerException.
     */
    fun  isServerMsg() : Boolean{
        return  cause is ServerException
    }
}
