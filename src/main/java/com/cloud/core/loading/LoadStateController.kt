package com.cloud.core.loading

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 加载状态控制器
 *
 */
object LoadStateController {
    /**
     * 加载状态数据
     *
     */
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Nothing)
}
