/*
 * Downloads one file in the background with okdownload, shows progress through a notification
 * listener, and starts the install intent for the saved file. start puts url and destPath into the
 * intent, onStartCommand reads them, and downloadFile builds a task. downloadFile then registers
 * an ActionReceiver for the notification's cancel, retry and open broadcasts and enqueues the task
 * through the shared GlobalTaskManager. The listener gets its end runnable and actions in
 * onCreate, before any task exists, so destPath must be set by onStartCommand before a task can
 * end. onDestroy unregisters the receiver and releases the end runnable.
 */
package com.cloud.business.download

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.UnifiedListenerManager

import java.io.File

import kotlin.LazyThreadSafetyMode

/**
@desc 带通知栏更新app app
 */
class FileDownloadService : Service() {

    /**
     * Set on every start command that carries both extras, and read later by downloadFile and the
     * end runnable.
     */
    private lateinit var url: String

    private lateinit var destPath: String

    /**
     * Receiver for the current task: null until the first download starts, and null again after
     * onDestroy.
     */
    private var actionReceiver: ActionReceiver? = null

    private val listener = DownloadNotificationListener()

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    private fun initListener() {
        // destPath is read when the runnable runs, not when it is attached, so it uses the path
        // from the latest start command.
        listener.attachTaskEndRunnable {
            startActivity(IntentUtils.getInstallAppIntent(destPath))
        }
        // Request codes 0, 1 and 2 with distinct actions keep the three PendingIntents apart.
        // setPackage limits each broadcast to this app, which matches the not-exported receiver
        // registration.
        listener.setCancelAction(
            NotificationCompat.Action(
                0,
                "取消",
                PendingIntent.getBroadcast(
                    this,
                    0,
                    Intent(ActionReceiver.Cancel_ACTION).setPackage(packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        )
        listener.setRetryAction(
            NotificationCompat.Action(
                0,
                "重试",
                PendingIntent.getBroadcast(
                    this,
                    1,
                    Intent(ActionReceiver.Retry_ACTION).setPackage(packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        )
        listener.setContentAction(
            PendingIntent.getBroadcast(
                this,
                2,
                Intent(ActionReceiver.Open_ACTION).setPackage(packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // On current targets super returns START_STICKY, so a restart after the process is killed
        // may deliver a null intent, which is ignored here.
        if (intent == null) return super.onStartCommand(intent, flags, startId)
        LogUtils.dTag("NotificationActivity", intent.extras)
        // If an extra is missing, !! throws NullPointerException; blank values are stored but
        // start no download.
        url = intent.getStringExtra("url")!!
        destPath = intent.getStringExtra("destPath")!!
        if (url.isNotBlank() && destPath.isNotBlank()) {
            Toast.makeText(this, "应用后台下载中...", Toast.LENGTH_SHORT).show()
            downloadFile()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun downloadFile() {
        val fileUri = Uri.fromFile(File(destPath))
        // passIfAlreadyCompleted false downloads again even if the file is complete. Progress
        // callbacks come at most every 100 ms, on download threads rather than the main thread,
        // and the file length is allocated up front.
        val task =
            DownloadTask.Builder(url, fileUri)
                .setPassIfAlreadyCompleted(false)
                .setMinIntervalMillisCallbackProcess(100)
                .setAutoCallbackToUIThread(false)
                .setPreAllocateLength(true)
                .build()
        // One receiver instance serves all three actions for this task; an earlier task's one is dropped.
        actionReceiver?.let { unregisterReceiver(it) }
        actionReceiver = ActionReceiver(task, listener, destPath)
        ContextCompat.registerReceiver(
            this,
            actionReceiver,
            IntentFilter(ActionReceiver.Cancel_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            actionReceiver,
            IntentFilter(ActionReceiver.Retry_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            actionReceiver,
            IntentFilter(ActionReceiver.Open_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The listener is tied to this task id and removed automatically when the task ends; the
        // task is then enqueued.
        GlobalTaskManager.impl.attachListener(task, listener)
        GlobalTaskManager.impl.addAutoRemoveListenersWhenTaskEnd(task.id)
        GlobalTaskManager.impl.enqueueTask(task, listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver exists only if a download was started
        actionReceiver?.let { unregisterReceiver(it) }
        listener.releaseTaskEndRunnable()
        actionReceiver = null
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        /**
         * The extra keys here must match the ones onStartCommand reads.
         */
        fun start(context: Context, url: String, destPath: String) {
            val i = Intent(context, FileDownloadService::class.java)
            i.putExtras(bundleOf("url" to url, "destPath" to destPath))
            context.startService(i)
        }
    }

    /**
     * Holds one download's task, listener and path so the notification buttons act on that
     * download; a null intent or an unknown action does nothing.
     */
    class ActionReceiver(
        private val task: DownloadTask,
        private val listener: DownloadNotificationListener,
        private val filePath: String
    ) : BroadcastReceiver() {

        companion object {
            const val Cancel_ACTION = "取消"
            const val Retry_ACTION = "重试"
            const val Open_ACTION = "打开"
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Cancel_ACTION -> task.cancel()
                // Retry re-enqueues the same task object with the same listener through the shared
                // manager.
                Retry_ACTION -> GlobalTaskManager.impl.enqueueTask(task, listener)
                Open_ACTION -> Utils.getApp().startActivity(IntentUtils.getInstallAppIntent(filePath))
            }
        }

    }

    /**
     * Process-wide singleton created once under a lock, so the service and every receiver share
     * one UnifiedListenerManager.
     */
    class GlobalTaskManager private constructor() {

        companion object {

            val impl: GlobalTaskManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                GlobalTaskManager()
            }

        }

        private val manager = UnifiedListenerManager()

        fun addAutoRemoveListenersWhenTaskEnd(id: Int) {
            manager.addAutoRemoveListenersWhenTaskEnd(id)
        }

        fun attachListener(task: DownloadTask, listener: DownloadListener) {
            manager.attachListener(task, listener)
        }

        fun enqueueTask(task: DownloadTask, listener: DownloadListener) {
            manager.enqueueTaskWithUnifiedListener(task, listener)
        }

    }

}
