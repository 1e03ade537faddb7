/*
 * Unwraps a stream of ApiResponse<T> into a stream of T with ErrorResumeFunction and
 * ResponseFunction.
 */
package com.cloud.network.reactivex.utils

import com.cloud.network.ApiResponse
import com.cloud.network.reactivex.convert.ErrorResumeFunction
import com.cloud.network.reactivex.convert.ResponseFunction
import io.reactivex.ObservableTransformer

/**
  * description  ：转换实现
  */
object ResponseTransformations {
    @JvmStatic
    fun <T> switchMap(): ObservableTransformer<ApiResponse<T>, T> = ObservableTransformer {
        // onErrorResumeNext comes before flatMap, so it only sees upstream errors and not errors
        // raised inside ResponseFunction.
        it.onErrorResumeNext(ErrorResumeFunction())
            .flatMap(ResponseFunction())
    }
}
