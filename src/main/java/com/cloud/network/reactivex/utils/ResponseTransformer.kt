/*
 * Gives the ResponseTransformations switchMap chain a second entry point, transformerResult, and
 * adds no steps of its own.
 */
package com.cloud.network.reactivex.utils

import com.cloud.network.ApiResponse
import io.reactivex.ObservableTransformer

/**
  * description  ：转换
  */
object ResponseTransformer {
    @JvmStatic
    fun <T> transformerResult(): ObservableTransformer<ApiResponse<T>, T> =
        ObservableTransformer {
            it.compose(ResponseTransformations.switchMap())
        }


}
