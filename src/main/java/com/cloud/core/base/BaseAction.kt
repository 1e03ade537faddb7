package com.cloud.core.base

/**
 * 页面意图（MVI 中的 Action）标记接口
 */
interface BaseAction
