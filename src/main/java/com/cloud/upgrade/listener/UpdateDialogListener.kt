/*
 * Receives an update dialog's user choices, from starting or retrying a download to exiting on a
 * forced update.
 */
package com.cloud.upgrade.listener

interface UpdateDialogListener {
    /**
     * 更新点击
     */
    fun updateDownLoad()

    /**
     * 重试点击
     */
    fun updateRetry()

    /**
     * 取消
     */
    fun cancelUpdate()

    /**
     * 强制更新退出
     */
    fun forceExit()

    /**
     * 再次安装
     */
    fun installApkAgain()
    /**
     * 从浏览器下载
     */
    fun downFromBrowser()
}
