/*
 * Keeps three composable labels for the feedback form's name, phone number and opinion fields,
 * each drawn in the theme's onSurface color at half opacity so they read as muted placeholder
 * text.
 */
package com.welvovel.weskit.ui.feedback

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$FeedbackPageKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Text(text = "姓名", color = MaterialTheme.colors.onSurface.copy(alpha = 0.50f))
    }
    internal val lambda_2: @Composable () -> Unit = {
        Text(text = "手机号", color = MaterialTheme.colors.onSurface.copy(alpha = 0.50f))
    }
    internal val lambda_3: @Composable () -> Unit = {
        Text(text = "你的意见", color = MaterialTheme.colors.onSurface.copy(alpha = 0.50f))
    }
}
