/*
 * Runs an in-app update: startUpdate shows a dialog on the top activity, and the dialog calls back
 * into this class through UpdateDialogListener. A download request saves the APK while the dialog
 * shows its progress, and any failure turns the dialog into a retry state. Other callbacks cancel
 * the update or exit the app when the update is forced, install the downloaded file again, or open
 * the URL in a browser. Two companion flags are shared by the whole process, and one of them is
 * set while a download is running.
 */
package com.cloud.upgrade

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.cloud.upgrade.dialog.UpdateRemindDialog
import com.cloud.upgrade.download.AndroidDownloadManager
import com.cloud.upgrade.download.AndroidDownloadManagerListener
import com.cloud.upgrade.entity.AppUpdate
import com.cloud.upgrade.listener.UpdateDialogListener

/**
 * 应用更新：在当前页面弹出更新对话框，下载安装包并安装
 */
class UpdateManager : UpdateDialogListener {
    /**
     * These flags are process-wide, so every instance and every other caller sees the same values.
     */
    companion object {
        /** 下载完成后由 DownloadReceiver 自动安装 */
        @JvmStatic
        var isAutoInstall = false

        /** 用户选择了"以后再说" */
        @JvmStatic
        var isUpdateLater = false
            /**
             * Only this object can assign the flag, and outside code changes it through
             * setUpdateLater.
             */
            private set

        @JvmStatic
        fun setUpdateLater(later: Boolean) {
            isUpdateLater = later
        }
    }

    /**
     * startUpdate must succeed before any dialog callback runs, because every callback reads this
     * field, and an uninitialised read throws.
     */
    private lateinit var appUpdate: AppUpdate
    private var dialog: UpdateRemindDialog? = null
    /**
     * The same download manager serves retries and re-installs, and installApkAgain reads its
     * downloadFile.
     */
    private val downloadManager = AndroidDownloadManager.newInstance()

    /** Shows the update dialog on the top live screen; false when there is none to show it on. */
    fun startUpdate(appUpdate: AppUpdate): Boolean {
        // Returns false without storing anything when there is no top activity or when the top
        // activity is not a FragmentActivity.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return false
        this.appUpdate = appUpdate
        dialog = UpdateRemindDialog.newInstance(appUpdate).addUpdateListener(this).also {
            it.show(activity.supportFragmentManager)
        }
        return true
    }

    override fun updateDownLoad() {
        // A missing URL shows the fail button and returns, and the trailing Unit keeps the return
        // type when dialog is null.
        val url = appUpdate.url ?: return dialog?.showFailBtn() ?: Unit
        dialog?.showProgressBtn()
        // The flag is set before the download starts and cleared only on failure, so a success
        // leaves it true for the receiver.
        isAutoInstall = true
        downloadManager.download(
            url,
            savePath = appUpdate.apkSavePath,
            mimeType = "application/vnd.android.package-archive",
            listener = object : AndroidDownloadManagerListener {
                override fun onPrepare() {}
                override fun onProgress(progress: Int) {
                    dialog?.setProgress(progress)
                }

                override fun onPause() {}
                override fun onFailed(throwable: Throwable) {
                    isAutoInstall = false
                    dialog?.showFailBtn()
                }

                override fun onSuccess() {
                    dialog?.setProgress(100)
                    // A forced update keeps the dialog open at 100 so the user cannot leave it,
                    // while an optional update closes the dialog.
                    if (!appUpdate.forceUpdate) dialog?.dismissAllowingStateLoss()
                }
            })
    }

    /**
     * A retry repeats the full download, including the URL check.
     */
    override fun updateRetry() = updateDownLoad()

    override fun cancelUpdate() {
        // Cancelling a forced update exits the app instead of only closing the dialog.
        if (appUpdate.forceUpdate) forceExit() else dialog?.dismissAllowingStateLoss()
    }

    override fun forceExit() {
        dialog?.dismissAllowingStateLoss()
        AppUtils.exitApp()
    }

    override fun installApkAgain() {
        // With no downloaded file yet, the method starts the download again instead of installing.
        val file = downloadManager.downloadFile ?: return updateDownLoad()
        // Nothing happens when the dialog has no context, for example after it has been dismissed.
        val context = dialog?.context ?: return
        // From API 26 an app needs the install-packages grant, so without it the dialog asks for
        // that permission instead of installing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.packageManager.canRequestPackageInstalls()) {
            dialog?.requestInstallPermission()
        } else {
            AppUtils.installApp(file)
        }
    }

    override fun downFromBrowser() {
        // Nothing happens without a URL or a top activity; otherwise any app that handles
        // ACTION_VIEW for the URL opens it.
        val url = appUpdate.url ?: return
        ActivityUtils.getTopActivity()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
