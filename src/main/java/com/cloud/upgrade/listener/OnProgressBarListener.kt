package com.cloud.upgrade.listener

/**
 * 文件下载监听
 */
interface OnProgressBarListener {
    /**
     * 下载中
     * @param current
     * @param max
     */
    fun onProgressChange(current: Int, max: Int)

}
