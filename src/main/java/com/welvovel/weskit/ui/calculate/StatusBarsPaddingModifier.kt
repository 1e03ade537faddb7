/*
 * Adds top padding to a given modifier, equal to the status-bar inset read from Accompanist's
 * window insets.
 */
package com.welvovel.weskit.ui.calculate

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.LocalWindowInsets

object StatusBarsPaddingModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val windowInsets = LocalWindowInsets.current
        // Only the top edge is applied; the other edges get zero padding.
        val insets = rememberInsetsPaddingValues(insets = windowInsets.statusBars, applyTop = true)
        return modifier.padding(insets)
    }
}
