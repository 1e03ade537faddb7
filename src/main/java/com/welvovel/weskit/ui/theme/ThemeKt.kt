/*
 * Wraps content in MaterialTheme, picking the dark or light palette and pairing it with the shared
 * Typography and Shapes. Both palettes use ThemeColor for primary, primaryVariant and secondary.
 * They differ only in background, surface and the text color drawn on them.
 */
package com.welvovel.weskit.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val DarkColorPalette = darkColors(
    primary = ThemeColor,
    primaryVariant = ThemeColor,
    secondary = ThemeColor,
    background = Color.Black,
    surface = Color333333,
    onBackground = TextColorWhite,
    onSurface = TextColorWhite
)

private val LightColorPalette = lightColors(
    primary = ThemeColor,
    primaryVariant = ThemeColor,
    secondary = ThemeColor,
    background = Color.White,
    surface = ColorFAFAFA,
    onBackground = TextColor333,
    onSurface = TextColor333
)

@Composable
fun PureComposeShowCaseTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // darkTheme defaults to the system setting, so callers pass it only to force one mode.
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
