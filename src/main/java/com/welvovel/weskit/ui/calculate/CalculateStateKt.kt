/*
 * Creates a CalculateState and keeps it across recompositions; keying remember on context makes a
 * fresh, unpicked state whenever the Context changes.
 */
@file:JvmName("CalculateStateKt")

package com.welvovel.weskit.ui.calculate

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberCalculateState(
    context: Context = LocalContext.current
): CalculateState {
    return remember(context) {
        CalculateState()
    }
}
