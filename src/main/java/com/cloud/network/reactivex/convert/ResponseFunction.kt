/*
 * Unwraps an ApiResponse into a stream of its data: success with data emits it once, success
 * without data completes empty, and failure errors with a ServerException.
 */
package com.cloud.network.reactivex.convert

import com.cloud.network.ApiResponse
import com.cloud.network.exception.ServerException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * 非空判别
 * 场景：当业务成功，ApiResponse data为空的情况，返回空的Observable，不回调onSuccess
 *
 */
internal class ResponseFunction<T> : Function<ApiResponse<T>, ObservableSource<T>> {
    override fun apply(response: ApiResponse<T>): ObservableSource<T> {
        return if (response.succeeded) {
            if (response.data == null) {
                Observable.empty()
            } else {
                Observable.just(response.data)
            }
        } else {
            // The code falls back to -1 when missing, the same as ServerException.create.
            Observable.error(
                ServerException(response.code ?: -1, response.message.toString())
            )
        }
    }
}
