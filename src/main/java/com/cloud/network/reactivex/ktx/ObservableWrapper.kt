/*
 * Holds request callbacks assigned through its setter functions; each call replaces the earlier
 * lambda, and unset callbacks stay no-ops.
 */
package com.cloud.network.reactivex.ktx

class ObservableWrapper<T: Any> {

    var onRequestState: (requestState: NetworkRequestState<T>) -> Unit = {}

    var onSuccessStub: (T) -> Unit = {}

    var onErrorStub: (Throwable) -> Unit = {}

    /**
     * Calling it with no argument resets the callback to a no-op.
     */
    fun onRequestState(onRequestState: (requestState: NetworkRequestState<T>) -> Unit = {}) {
        this.onRequestState = onRequestState
    }

    fun onSuccess(onNextStub: (T) -> Unit) {
        onSuccessStub = onNextStub
    }

    fun onError(onErrorStub: (Throwable) -> Unit) {
        this.onErrorStub = onErrorStub
    }
}
