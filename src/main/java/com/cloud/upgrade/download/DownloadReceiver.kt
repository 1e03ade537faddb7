/*
 * Handles DownloadManager broadcasts. On completion it opens the install screen for the finished
 * file when UpdateManager.isAutoInstall is set. On a notification click it opens the system
 * downloads list. The download is looked up by the id carried in the broadcast, so this does not
 * depend on state kept in AndroidDownloadManager.
 */
package com.cloud.upgrade.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.IntentUtils
import com.cloud.upgrade.UpdateManager

class DownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE && UpdateManager.isAutoInstall) {
            installApp(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L))
        } else if (intent.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) {
            val downloadIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            // Needed because the receiver's context is not an activity.
            downloadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(downloadIntent)
        }
    }

    private fun installApp(context: Context, downloadId: Long) {
        // -1 is the fallback used when the broadcast has no download id extra.
        if (downloadId == -1L) {
            return
        }
        try {
            val download = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = download.query(DownloadManager.Query().setFilterById(downloadId))
            try {
                if (query != null && query.moveToFirst()) {
                    // 获取文件下载路径
                    val filename = query.getString(query.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    val path = Uri.parse(filename).path
                    context.startActivity(IntentUtils.getInstallAppIntent(path))
                }
            } finally {
                query?.close()
            }
        } catch (e: Exception) {
            // Any failure to query or to launch the installer is only printed, and the broadcast
            // is otherwise ignored.
            e.printStackTrace()
        }
    }
}
