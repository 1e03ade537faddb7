/*
 * Lifecycle states of one request; Start, Error and Complete carry Nothing, so they fit any type.
 */
package com.cloud.network.reactivex.ktx

sealed class NetworkRequestState<out T> {

    object Start: NetworkRequestState<Nothing>()

    data class Success<T: Any>(val data: T): NetworkRequestState<T>()

    data class Error(val throwable: Throwable?) : NetworkRequestState<Nothing>()

    object Complete : NetworkRequestState<Nothing>()

}
