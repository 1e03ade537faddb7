/*
 * Re-queries the download table for one id whenever observed download content changes and posts
 * the status to a Handler. Each onChange reads bytes so far, total size and status through
 * getBytesAndStatus, then maps the status to a message. Running downloads carry a percentage in
 * arg1. The first success or failure posts one terminal message and unregisters the observer, and
 * isEnd stops repeats from change notifications that arrive later.
 */
package com.cloud.upgrade.download

import android.app.DownloadManager
import android.database.ContentObserver
import android.database.Cursor
import android.os.Handler
import android.os.Message
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

/**
 * 监听下载进度，获取下载状态
 */
class DownloadObserver(
    private val handler: Handler,
    private val downloadManager: DownloadManager,
    downloadId: Long,
) : ContentObserver(handler) {
    /**
     * Set after a terminal status so later onChange calls cannot post success or failure a second
     * time.
     */
    private var isEnd = false
    /**
     * Built once, so each query reads only the row for this download's id.
     */
    private val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // If no row matches, status stays 0, which matches no branch, so nothing is posted.
        val downloadInfo = getBytesAndStatus()
        when (downloadInfo[2].toInt()) {
            // 准备中
            DownloadManager.STATUS_PENDING -> {
                handler.sendEmptyMessage(DownloadManager.STATUS_PENDING)
                LogUtils.dTag(AndroidDownloadManager.TAG, "STATUS_PENDING")
            }
            // 暂停，等待
            DownloadManager.STATUS_PAUSED -> {
                handler.sendEmptyMessage(DownloadManager.STATUS_PAUSED)
                LogUtils.dTag(AndroidDownloadManager.TAG, "STATUS_PAUSED")
            }
            // 下载中
            DownloadManager.STATUS_RUNNING -> {
                //计算 index 此查询匹配的文件总大小（以字节为单位），
                // 如果尚未知道且在下载开始之前，可能为-1。
                val totalBytes = downloadInfo[1]
                // 到目前为止 index 下载的字节数，
                // 如果以前没有下载过任何内容，即为0。
                val currentBytes = downloadInfo[0]
                // Integer percentage: 512 of 2048 bytes gives 25, and an unknown total of -1 gives
                // 0. Multiplying before dividing keeps the precision in Long arithmetic.
                val progress = if (totalBytes > 0) (currentBytes * 100 / totalBytes).toInt() else 0
                val message = Message.obtain()
                message.what = DownloadManager.STATUS_RUNNING
                message.arg1 = progress
                handler.sendMessage(message)
                LogUtils.dTag(AndroidDownloadManager.TAG, "STATUS_RUNNING:$totalBytes,$currentBytes,$progress")
            }
            // 下载完毕，成功和失败都会回调
            DownloadManager.STATUS_FAILED -> {
                if (!isEnd) {
                    handler.sendEmptyMessage(DownloadManager.STATUS_FAILED)
                    LogUtils.dTag(AndroidDownloadManager.TAG, "STATUS_FAILED")
                    // Unregisters through the application context's resolver, the same resolver
                    // AndroidDownloadManager registered on.
                    Utils.getApp().contentResolver.unregisterContentObserver(this)
                }
                isEnd = true
            }
            // 下载完毕，成功和失败都会回调
            DownloadManager.STATUS_SUCCESSFUL -> {
                if (!isEnd) {
                    handler.sendEmptyMessage(DownloadManager.STATUS_SUCCESSFUL)
                    LogUtils.dTag(AndroidDownloadManager.TAG, "STATUS_SUCCESSFUL")
                    Utils.getApp().contentResolver.unregisterContentObserver(this)
                }
                isEnd = true
            }
        }
    }

    private fun queryDownloadStatus() {
        try {
            val cursor = downloadManager.query(query)
            cursor?.use {
                if (it.moveToNext()) {
                    //状态所在的列索引
                    it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                }
            }
        } catch (e: Exception) {
            Utils.getApp().contentResolver.unregisterContentObserver(this)
            e.printStackTrace()
        }
    }

    /**
     * 通过 query 查询下载状态，包括已下载数据大小，总大小和下载状态
     */
    private fun getBytesAndStatus(): LongArray {
        // Defaults are bytes -1, total -1 and status 0; they are returned unchanged when no row
        // matches.
        val bytesAndStatus = longArrayOf(-1, -1, 0)
        var cursor: Cursor? = null
        try {
            cursor = downloadManager.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                //已经下载的字节数
                bytesAndStatus[0] = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                //总需下载的字节数
                bytesAndStatus[1] = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                //状态所在的列索引
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)).toLong()
            }
        } finally {
            // Closed in finally so the cursor is released even if a column lookup throws; that
            // exception still reaches onChange.
            cursor?.close()
        }
        return bytesAndStatus
    }
}
