/*
 * Maps any upstream error to an error Observable carrying the AppException from
 * ExceptionHandlerResolver, so downstream sees one exception type.
 */
package com.cloud.network.reactivex.convert

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * 为了统一处理异常，请求存在异常的情况下，通过此方法给异常统一处理，然后通过onError回调出去
 */
internal class ErrorResumeFunction<T> : Function<Throwable, ObservableSource<T>> {
    override fun apply(throwable: Throwable): ObservableSource<T> {
        return Observable.error(ExceptionHandlerResolver.handleException(throwable))
    }
}
