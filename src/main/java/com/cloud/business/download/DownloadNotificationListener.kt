/*
 * Turns OkDownload callbacks for one task into a single system notification keyed by task.id. Each
 * stage rebuilds that notification in place on one channel. Callers inject the cancel, retry and
 * content actions and an optional end runnable before the task starts, because each callback reads
 * those fields at the moment it fires. The start, connect, info and progress callbacks show an
 * ongoing notification with the cancel button. taskEnd either removes the notification or, 100 ms
 * later on the main thread, replaces it with a dismissible final one carrying either the content
 * intent or the retry button.
 */
package com.cloud.business.download

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.extension.getOrDefault
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend

class DownloadNotificationListener :
    DownloadListener4WithSpeed() {
    /**
     * The icon id is resolved once, at construction, and reused as the small icon in every update.
     */
    private val appIconId = AppUtils.getAppIconId()

    /**
     * These three stay null until their setters are called; each notify passes whatever value the
     * field holds at that moment.
     */
    private var retryAction: NotificationCompat.Action? = null
    private var cancelAction: NotificationCompat.Action? = null
    private var contentAction: PendingIntent? = null

    /**
     * The same config object is passed to every notify call, so all stages of a task land on this
     * one channel.
     */
    private val channelConfig = NotificationUtils.ChannelConfig(
        "HiFileDownload",
        "示例应用下载通知",
        NotificationManager.IMPORTANCE_DEFAULT
    ).also {
        it.setDescription("用于下载文件时显示下载进度相关操作")
        it.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
        it.setShowBadge(true)
    }

    // 当下载完成回调
    private var taskEndRunnable: Runnable? = null

    /**
     * The runnable runs only when a task ends with COMPLETED, on the thread that delivers taskEnd,
     * before the toast is shown.
     */
    fun attachTaskEndRunnable(taskEndRunnable: Runnable?) {
        this.taskEndRunnable = taskEndRunnable
    }

    /**
     * Clearing the runnable stops a later completion handled by this listener from running it
     * again.
     */
    fun releaseTaskEndRunnable() {
        this.taskEndRunnable = null
    }

    fun setCancelAction(action: NotificationCompat.Action?) {
        cancelAction = action
    }

    fun setRetryAction(action: NotificationCompat.Action?) {
        retryAction = action
    }

    fun setContentAction(action: PendingIntent?) {
        contentAction = action
    }

    override fun taskStart(task: DownloadTask) {
        Log.d("NotificationActivity", "taskStart")
        val title = "开始下载"
        // Because the id is task.id, each later notify for this task replaces this entry instead
        // of adding a new one.
        NotificationUtils.notify(task.id, channelConfig) { builder ->
            builder.setTicker(title)
                .setAutoCancel(false)
                .setContentText(title)
                .setProgress(0, 0, true)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOngoing(true)
                .setSmallIcon(appIconId)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .addAction(cancelAction)
        }
    }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: Map<String, List<String>>,
    ) {
        // This runs once per connected block, so with several blocks the text shows whichever
        // blockIndex arrived last.
        NotificationUtils.notify(task.id, channelConfig) { builder ->
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(appIconId)
                .setContentTitle("开始链接")
                .setTicker("开始链接")
                .setContentText("开始链接：${blockIndex}")
                .setProgress(0, 0, true)
                .addAction(cancelAction)
        }
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: Map<String, List<String>>,
    ) {
        NotificationUtils.notify(task.id, channelConfig) { builder ->
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(appIconId)
                .setContentTitle("开始下载")
                .setContentText("链接成功：${blockIndex}")
                .setTicker("链接成功")
                .setProgress(0, 0, true)
                .addAction(cancelAction)
        }
    }

    override fun infoReady(
        task: DownloadTask,
        info: BreakpointInfo,
        fromBreakpoint: Boolean,
        model: Listener4SpeedAssistExtend.Listener4SpeedModel,
    ) {
        Log.d("NotificationActivity", "infoReady $info $fromBreakpoint")
        // A task resumed from saved breakpoint info gets a different ticker and text from a fresh
        // start.
        val ticker: String = if (fromBreakpoint) "断点下载" else "开始下载"
        NotificationUtils.notify(task.id, channelConfig) { builder ->
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(appIconId)
                .setContentTitle("开始下载")
                .setTicker(ticker)
                .setContentText(ticker)
                .setProgress(
                    info.totalLength.toInt(),
                    info.totalOffset.toInt(),
                    true,
                )
                .addAction(cancelAction)
        }
    }

    override fun progressBlock(
        task: DownloadTask,
        blockIndex: Int,
        currentBlockOffset: Long,
        blockSpeed: SpeedCalculator,
    ) {
        // Per-block progress is only logged; the notification is driven by the whole-task progress
        // callback below.
        Log.d("NotificationActivity", "progressBlock $blockIndex $currentBlockOffset ${blockSpeed.speed()}")
    }

    override fun progress(
        task: DownloadTask,
        currentOffset: Long,
        taskSpeed: SpeedCalculator,
    ) {
        Log.d("NotificationActivity", "progress ${currentOffset} ${task.info?.totalLength} ")
        // This is the first determinate bar. Its maximum comes from the task's stored total
        // length, and currentOffset is passed to getOrDefault as the fallback for when info or
        // totalLength is null.
        NotificationUtils.notify(task.id, channelConfig) { builder ->
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(appIconId)
                .setContentTitle("下载中")
                .setContentText("下载速度: ${taskSpeed.speed()}")
                .setProgress(
                    task.info?.totalLength?.toInt().getOrDefault(currentOffset.toInt()),
                    currentOffset.toInt(),
                    false,
                )
                .addAction(cancelAction)
        }
    }

    override fun blockEnd(
        task: DownloadTask,
        blockIndex: Int,
        info: BlockInfo,
        blockSpeed: SpeedCalculator,
    ) {
        // Block completion is only logged and does not touch the notification.
        Log.d("NotificationActivity", "blockEnd ${blockIndex} $info ${blockSpeed.speed()}")
    }

    override fun taskEnd(
        task: DownloadTask,
        cause: EndCause,
        realCause: Exception?,
        taskSpeed: SpeedCalculator,
    ) {
        Log.d("NotificationActivity", "taskEnd $cause $realCause ")
        // A null message means the notification has already been removed, and no toast or final
        // notification follows.
        val message: String?
        when (cause) {
            // A duplicate start for the same task removes this task's notification and shows
            // nothing else.
            EndCause.SAME_TASK_BUSY -> {
                NotificationUtils.cancel(task.id)
                message = null
            }

            EndCause.CANCELED -> {
                NotificationUtils.cancel(task.id)
                message = null
            }

            EndCause.COMPLETED -> {
                // The runnable runs synchronously before the final notification is scheduled.
                taskEndRunnable?.run()
                message = "点击安装"
            }

            else -> {
                // Every cause other than SAME_TASK_BUSY, CANCELED and COMPLETED shows the error
                // text and takes the retry branch below.
                message = "下载遇到错误"
            }
        }
        message?.let { msg ->
            ToastUtils.showLong(msg)
            // The toast appears at once, while the final notification is built on the main handler
            // 100 ms later and replaces the ongoing one under the same id.
            val handler = ThreadUtils.getMainHandler()
            handler.postDelayed({
                Log.d("NotificationActivity", "postDelayed ${task.id} $channelConfig")
                // The final notification is no longer ongoing and auto-cancels, so the user can
                // swipe it away or have it removed on tap. Unlike the earlier stages, it has no
                // cancel button.
                NotificationUtils.notify(task.id, channelConfig) { builder ->
                    builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(appIconId)
                        .setContentText(msg)
                        .setTicker(msg)
                    // On completion, tapping the body fires contentAction. On any error cause,
                    // retryAction is added as a button instead.
                    if (cause == EndCause.COMPLETED) {
                        builder.setContentTitle("下载完成")
                            .setContentIntent(contentAction)
                    } else {
                        builder.setContentTitle("下载停止")
                            .addAction(retryAction)
                    }
                }
            }, 100)
        }
    }
}
