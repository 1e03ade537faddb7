/*
 * Base RxJava observer that passes each emitted item to onSuccess and sends every error to
 * onError(AppException), converting non-AppException throwables through ExceptionHandlerResolver.
 */
package com.cloud.network.reactivex

import com.cloud.network.exception.AppException
import com.cloud.network.reactivex.convert.ExceptionHandlerResolver
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<E> : Observer<E> {

    /**
     * Stored on subscription so callers can dispose it.
     */
    var disposable: Disposable? = null
        private set

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onNext(data: E) {
        onSuccess(data)
    }

    override fun onError(cause: Throwable) {
        if (cause is AppException) {
            onError(cause)
        } else {
            onError(ExceptionHandlerResolver.handleException(cause))
        }
    }

    /**
     * Empty streams end only here, so neither callback runs.
     */
    override fun onComplete() {
    }

    protected abstract fun onSuccess(data: E)

    protected abstract fun onError(e: AppException)
}
