/*
 * Adds a suspending extension on DataResult whose call ends only through coroutine cancellation.
 */
package com.welvovel.hellohi.extension

import com.cloud.network.DataResult
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 挂起当前协程，不会恢复，直到该协程被取消。
 *
 * @return DataResult<T>
 */
suspend fun <T : Any> DataResult<T>.await(): DataResult<T> {
    // Cancellation makes this call throw CancellationException instead of returning a value.
    return suspendCancellableCoroutine { continuation ->
        // 取消时无需额外处理
        continuation.invokeOnCancellation {
        }
    }
}
