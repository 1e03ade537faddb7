package com.cloud.upgrade.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 更新信息：下载地址、是否强制更新、标题、更新说明、保存路径，以及对话框按钮文字
 */
@Parcelize
data class AppUpdate(
    val url: String?,
    val forceUpdate: Boolean = false,
    val title: String = "发现新版本",
    val updateMessage: String? = null,
    val apkSavePath: String = "apk",
    val updateText: String = "立即更新",
    val updateCancelText: String = "以后再说"
) : Parcelable {
    /** 对话框显示的更新说明 */
    val updateInfo: String?
        get() = updateMessage
}
