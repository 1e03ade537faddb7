/*
 * Subscribes to an AutoDispose proxy in one of two ways: through an ObservableWrapper configured
 * by a DSL block, which also gets a NetworkRequestState for each event, or through plain named
 * callbacks.
 */
package com.cloud.network.reactivex.ktx

import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

inline fun <reified T : Any> ObservableSubscribeProxy<T>.subscribeBlock(block: ObservableWrapper<T>.() -> Unit): ObservableWrapper<T> {
    val wrapper = ObservableWrapper<T>()
    // The block runs before subscribe so the wrapper's callbacks are in place when the first event
    // arrives, even if the source emits synchronously.
    block(wrapper)
    subscribe(object : Observer<T> {
        override fun onComplete() {
            wrapper.onRequestState(NetworkRequestState.Complete)
        }

        override fun onSubscribe(d: Disposable) {
            wrapper.onRequestState(NetworkRequestState.Start)
        }

        override fun onNext(t: T) {
            // For values and for errors alike, the plain callback runs before the state callback.
            wrapper.onSuccessStub(t)
            wrapper.onRequestState(NetworkRequestState.Success(t))
        }

        override fun onError(e: Throwable) {
            wrapper.onErrorStub(e)
            wrapper.onRequestState(NetworkRequestState.Error(e))
        }
    })
    return wrapper
}

/**
 * Subscribes with named callbacks; unset ones are no-ops.
 */
fun <T> ObservableSubscribeProxy<T>.subscribeBy(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onSuccess: (T) -> Unit = {}
): Unit = subscribe(object : Observer<T> {
    // The Disposable is ignored; only completion, error or the AutoDispose scope ends this
    // subscription.
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) = onSuccess(t)

    override fun onError(e: Throwable) = onError.invoke(e)

    override fun onComplete() = onComplete.invoke()
})
