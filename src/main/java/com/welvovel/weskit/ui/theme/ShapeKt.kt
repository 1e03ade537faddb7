/*
 * Material shape set handed to MaterialTheme; large corners take 50f as pixels, not dp.
 */
package com.welvovel.weskit.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(50f)
)
