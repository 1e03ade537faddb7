/*
 * Enqueues one file download with the system DownloadManager into the app's external files
 * directory, after deleting any earlier file with the same name there. The fields keep the manager
 * and the id of the last enqueued download, so clearCurrentTask and downloadFile act on the most
 * recent download. When a listener is given, a DownloadObserver sends status through a
 * DownloadHandler back to that listener. Without a listener only the system notification reports
 * progress.
 */
package com.cloud.upgrade.download

import android.app.DownloadManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import java.io.File

class AndroidDownloadManager {
    private var downloadId = 0L
    private var downloadManager: DownloadManager? = null
    private var listener: AndroidDownloadManagerListener? = null

    /**
     * savePath names a subdirectory under the external files dir. The file name comes from
     * FileUtils.getFileName(url), and the delete below removes a file at that same name.
     */
    fun download(
        url: String,
        savePath: String = Environment.DIRECTORY_DOWNLOADS,
        mimeType: String? = null,
        listener: AndroidDownloadManagerListener? = null,
    ) {
        this.listener = listener
        val context = Utils.getApp()
        try {
            val downloadUri = Uri.parse(url)
            val request = DownloadManager.Request(downloadUri)
            //是否显示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setTitle(AppUtils.getAppName())
            request.setDescription("文件正在下载中......")
            mimeType?.let { request.setMimeType(mimeType) }
            //指定下载路径和下载文件名
            request.setDestinationInExternalFilesDir(
                    context,
                savePath,
                FileUtils.getFileName(url)
            )
            //删除可能存在的文件
            FileUtils.delete(context.getExternalFilesDir("$savePath${File.separator}${FileUtils.getFileName(url)}"))

            //允许在移动网络和WiFi下下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            //仅当当前网络为计费网络时才允许通过计费网络下载
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Metered networks are allowed only if the active network is metered at enqueue time,
            // so a download started on WiFi will not continue over mobile data.
            request.setAllowedOverMetered(manager.isActiveNetworkMetered)
            if (downloadManager == null)
                downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // A missing manager gives 0, which the check below reports as an unavailable download
            // service.
            downloadId = downloadManager?.enqueue(request) ?: 0L
            if (downloadId != 0L) {
                LogUtils.eTag(TAG, "开始下载")
                // The observer watches every change under my_downloads, including descendants, and
                // filters by id itself. It unregisters after the first success or failure.
                listener?.let {
                    it.onPrepare()
                    context.contentResolver.registerContentObserver(
                        Uri.parse("content://downloads/my_downloads"), true,
                        DownloadObserver(DownloadHandler(listener), downloadManager!!, downloadId)
                    )
                }
            } else {
                LogUtils.eTag(TAG, "下载服务不可用")
                listener?.onFailed(Exception("下载服务不可用"))
            }
        } catch (e: Exception) {
            LogUtils.eTag(TAG, e)
            listener?.onFailed(e)
        }
    }

    fun clearCurrentTask() {
        try {
            // Removing cancels the download; downloadId is not reset, so repeated calls target the
            // same id.
            if (downloadId != 0L) downloadManager?.remove(downloadId)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.eTag(TAG, e)
        }
    }

    /**
     * Returns null before any enqueue, when no row matches the id, or when the local URI yields a
     * blank path.
     */
    val downloadFile: File?
        get() {
            val query = DownloadManager.Query()
            val cursor = downloadManager?.query(query.setFilterById(downloadId))
            if (cursor != null && cursor.moveToFirst()) {
                val path = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).path
                cursor.close()
                LogUtils.eTag(TAG, "下载文件：$path")
                if (!path.isNullOrBlank()) return File(path)
            } else cursor?.close()
            return null
        }

    companion object {
        const val TAG = "AndroidDownloadManager"

        fun newInstance(): AndroidDownloadManager = AndroidDownloadManager()
    }
}
