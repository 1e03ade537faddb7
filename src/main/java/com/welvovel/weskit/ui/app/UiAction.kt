/*
 * Three loading-state actions, each a stateless singleton that can be passed wherever a BaseAction
 * is expected.
 */
package com.welvovel.weskit.ui.app

import com.cloud.core.base.BaseAction

sealed interface UiAction : BaseAction {

    // 加载中
    object Loading : UiAction
    // 加载成功
    object LoadingSuccess : UiAction
    // 加载失败
    object LoadingFailure : UiAction
}
