/*
 * Holds four fixed-text composable lambdas for a settings page. The first two take a RowScope
 * receiver and show the confirm and cancel labels. The last two show an account-deletion title and
 * its warning message.
 */
package com.welvovel.weskit.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * 使用单例对象来持有 Compose Lambda
 */
object ComposableSingletonsSettingPageKt {
    /**
     * The RowScope receiver lets this be passed wherever row-scoped content is expected.
     */
    internal val lambda_1: (@Composable RowScope.() -> Unit) = {
        Text("确定")
    }

    internal val lambda_2: (@Composable RowScope.() -> Unit) = {
        Text("取消")
    }

    internal val lambda_3: @Composable () -> Unit = {
        Text("注销账号")
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text("注销账号将清除您的所有数据，你确定要这么做吗？")
    }
}
