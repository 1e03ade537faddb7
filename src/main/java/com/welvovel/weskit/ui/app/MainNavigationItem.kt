/*
 * Pairs a Screen destination with the icon shown for it in navigation.
 */
package com.welvovel.weskit.ui.app

import androidx.compose.ui.graphics.vector.ImageVector

data class MainNavigationItem(
    val screen: Screen,
    val icon: ImageVector,
)
