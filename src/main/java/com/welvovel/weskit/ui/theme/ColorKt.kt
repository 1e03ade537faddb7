/*
 * Shared color constants that the light and dark palettes draw from.
 */
package com.welvovel.weskit.ui.theme

import androidx.compose.ui.graphics.Color

val ThemeColor = Color(0xFFFF8533)

val TextColorBlack = Color(0xFF1E1E1E)

val TextColor333 = Color(0xFF333333)
val TextColor666 = Color(0xFF666666)
val TextColor999 = Color(0xFF999999)

val TextColorWhite = Color.White
val ColorFAFAFA = Color(0xFFFAFAFA)
/**
 * Holds the same value as TextColor333, but here it is the dark-theme surface color.
 */
val Color333333 = Color(0xFF333333)
