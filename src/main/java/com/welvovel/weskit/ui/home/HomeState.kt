package com.welvovel.weskit.ui.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 *    desc   : 首页状态托管类
 */
class HomeState{
}

/**
 * Keyed on context, so a changed context yields a fresh HomeState.
 */
@Composable
fun rememberHomeState(
    context: Context = LocalContext.current
) = remember(context) {
    HomeState()
}
