/*
 * Models a request outcome as one of three cases: Success with non-null data, Empty, or Error
 * holding a Throwable.
 */
package com.cloud.network

/**
 * 数据结果
 */
sealed class DataResult<out T : Any> {

    /**
     * 请求成功，包含内容
     */
    data class Success<out T : Any>(val data: T) : DataResult<T>()

    /**
     * 请求成功，没有内容
     */
    object Empty : DataResult<Nothing>()

    /**
     * 请求错误，包含错误信息
     */
    data class Error(val cause: Throwable) : DataResult<Nothing>()

    /**
     * Empty is printed as a Success text; Error prints the stored throwable's own cause, not the
     * throwable itself.
     */
    override fun toString(): String {
        val text = when (this) {
            is Success<*> -> "Success[data=$data]"
            is Empty -> "Success[data is null]"
            is Error -> "Error[exception=${cause.cause}]"
        }
        return text
    }
}
