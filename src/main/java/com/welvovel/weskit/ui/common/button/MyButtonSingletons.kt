package com.welvovel.weskit.ui.common.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Holds the shared composable lambdas used by the buttons.
 **/
object MyButtonSingletons {
    // Empty row content
    internal val lambda1: @Composable RowScope.() -> Unit = {  }

    // Back arrow icon
    internal val lambda2 =
        @Composable {
            // contentDescription gives screen readers a label for the icon; unlike lambda1,
            // lambda2 takes no RowScope receiver.
            Icon(
                Icons.Default.ArrowBack,
                contentDescription = "返回"
            )
        }
}
