package com.cloud.core.loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.atomic.AtomicInteger

private val activeLoadingCount = AtomicInteger(0)

/**
 * Flow绑定加载状态
 *
 * @receiver Flow<T>
 * @return Flow<T>
 */
fun <T> Flow<T>.bindLoading(): Flow<T> = onStart {
    // Emitted before the upstream flow starts collecting.
    activeLoadingCount.incrementAndGet()
    LoadStateController.loadingState.emit(LoadingState.Loading)
}.onCompletion {
    // onCompletion runs on normal end, error and cancellation, so Complete follows the last Loading.
    if (activeLoadingCount.decrementAndGet() <= 0) {
        LoadStateController.loadingState.emit(LoadingState.Complete)
    }
}

/**
 * 自动流变换加载状态
 *
 * @receiver Flow<T>
 * @param collector FlowCollector<T>
 */
suspend fun <T> Flow<T>.collectWithLoading(collector: FlowCollector<T>) =
    bindLoading().collect(collector)
