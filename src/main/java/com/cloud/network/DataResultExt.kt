/*
 * Adds chainable handlers and readers over DataResult. Each on… function runs its action only for
 * the matching case and returns the same result, so calls such as onSuccess{}.onFailure{} can be
 * strung together.
 */
package com.cloud.network

import androidx.lifecycle.MutableLiveData

import com.cloud.network.error.ErrorMessage
import com.cloud.network.error.converterErrorMsg

//region-------请求成功时（成功或者数据为空）-------
inline fun <T : Any> DataResult<T>.onSuccess(
    action: (value: T) -> Unit
): DataResult<T> {
    if (this is DataResult.Success<T>) action(data)
    return this
}


/**
 * 成功 或 请求成功，但是slocal 没有数据(data=null),返回 null
 */
inline fun <T : Any> DataResult<T>.onSuccessOrNull(
    action: (value: T?) -> Unit
): DataResult<T> {
    // Success and Empty both reach the action, with Empty passed as null; Error is skipped.
    when (this) {
        is DataResult.Success<T> -> action(data)
        is DataResult.Empty -> action(null)
        else -> {}
    }
    return this
}


inline fun <T : Any> DataResult<T>.onEmpty(
    action: () -> Unit
): DataResult<T> {
    if (this is DataResult.Empty) action()
    return this
}
//endregion


//region-------请求错误时-------
inline fun <T : Any> DataResult<T>.onError(
    action: (Throwable) -> Unit
): DataResult<T> {
    if (this is DataResult.Error) action(cause)
    return this
}

inline fun <T : Any> DataResult<T>.onFailure(
    action: (ErrorMessage) -> Unit
): DataResult<T> {
    // The throwable is first turned into an ErrorMessage by converterErrorMsg, then handed to the
    // action.
    if (this is DataResult.Error) action(cause.converterErrorMsg())
    return this
}
//endregion


//region-------请求成功时-------
val DataResult<*>.succeeded
    get() = this is DataResult.Success<*> && data != null

fun <T : Any> DataResult<T>.successOr(fallback: T): T {
    // Empty and Error both yield fallback.
    return (this as? DataResult.Success<T>)?.data ?: fallback
}

fun <T : Any> DataResult<T>.getData() = (this as? DataResult.Success)?.data


/**
 * 成功时刷新LiveData
 * */
fun <T : Any> DataResult<T>.updateOnSuccess(liveData: MutableLiveData<T>) {
    // This sets value directly, so it must run on the main thread; Empty and Error leave the
    // LiveData untouched.
    if (this is DataResult.Success) liveData.value = data
}

//endregion
