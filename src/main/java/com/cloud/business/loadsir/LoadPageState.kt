package com.cloud.business.loadsir

/**
 * 页面加载状态
 */
enum class LoadPageState{
    /**
     * 加载中
     */
    Loading,

    /**
     * 加载成功
     */
    Success,

    /**
     * 加载失败
     */
    Error,
    /**
     * 空数据
     */
    Empty

}
