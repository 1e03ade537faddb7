/*
 * Loading status values sent through LoadStateController; Nothing is the initial state.
 */
package com.cloud.core.loading

/**
 * 加载状态
 *
 */
sealed class LoadingState {
    object Loading : LoadingState()
    object Complete : LoadingState()
    object Nothing : LoadingState()
}
