/*
 * Chainable handlers on a NetworkRequestState: each runs its action only when the state is its
 * subtype and returns the same state, so chaining all four fires exactly one action.
 */
@file:JvmName("NetworkRequestStateKt")

package com.cloud.network.reactivex.ktx

fun <T> NetworkRequestState<T>.onStart(action: () -> Unit): NetworkRequestState<T> {
    if (this is NetworkRequestState.Start) {
        action()
    }
    return this
}

fun <T> NetworkRequestState<T>.onSuccess(action: (data: T) -> Unit): NetworkRequestState<T> {
    if (this is NetworkRequestState.Success) {
        action(this.data)
    }
    return this
}

fun <T> NetworkRequestState<T>.onError(action: (throwable: Throwable?) -> Unit): NetworkRequestState<T> {
    if (this is NetworkRequestState.Error) {
        action(this.throwable)
    }
    return this
}

fun <T> NetworkRequestState<T>.onComplete(action: () -> Unit): NetworkRequestState<T> {
    if (this is NetworkRequestState.Complete) {
        action()
    }
    return this
}
