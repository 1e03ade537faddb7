package com.cloud.business.loadsir

/**
 * 对外的接口
 */
interface LoadPageStatus {
    /**
     * 显示加载中状态
     */
    fun showLoadingLayout()

    /**
     * 显示加载失败状态
     */
    fun showErrorLayout()

    /**
     * 显示加载空数据页面
     */
    fun showEmptyLayout()

    /**
     * 显示加载成功页面
     */
    fun showSuccessLayout()


}
