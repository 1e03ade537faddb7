/*
 * Turns status messages posted by DownloadObserver into listener callbacks on the looper of the
 * thread that created the handler. Message.what holds a DownloadManager status constant, and arg1
 * holds the percentage for running downloads.
 */
package com.cloud.upgrade.download

import android.app.DownloadManager
import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

class DownloadHandler(listener: AndroidDownloadManagerListener) : Handler() {
    private val wrfUpdateManager: WeakReference<AndroidDownloadManagerListener>

    init {
        wrfUpdateManager = WeakReference(listener)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Held weakly so queued messages do not keep the listener alive; once it is collected,
        // messages are dropped.
        val listener = wrfUpdateManager.get() ?: return
        when (msg.what) {
            //准备就绪
            DownloadManager.STATUS_PENDING -> listener.onPrepare()
            //下载中
            DownloadManager.STATUS_RUNNING -> listener.onProgress(msg.arg1)
            //暂停中
            DownloadManager.STATUS_PAUSED -> listener.onPause()
            //下载成功
            DownloadManager.STATUS_SUCCESSFUL -> {
                listener.onProgress(100)
                listener.onSuccess()
            }
            //下载失败
            DownloadManager.STATUS_FAILED -> listener.onFailed(Exception("下载失败"))
        }
    }
}
