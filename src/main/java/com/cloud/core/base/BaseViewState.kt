package com.cloud.core.base

/**
 * 页面状态（MVI 中的 State）标记接口
 */
interface BaseViewState
