/*
 * Wraps Android's NumberPicker view in Compose through AndroidView, either as a chooser over a
 * list whose values are indices rendered by a formatter or as a plain integer range. Each view is
 * configured once inside the factory block, so later parameter changes are not pushed to an
 * existing view.
 */
package com.welvovel.weskit.ui.common.picker

import android.os.Build
import android.widget.NumberPicker
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun <T> ItemPicker(
    modifier: Modifier = Modifier,
    items: List<T>,
    formatter: NumberPicker.Formatter = NumberPicker.Formatter { "${items[it]}" },
    onValueChangedListener: NumberPicker.OnValueChangeListener = NumberPicker.OnValueChangeListener { _: NumberPicker, _: Int, _: Int -> },
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    Text(text = "")
    AndroidView(
        modifier = modifier, factory = { context ->
            NumberPicker(context).apply {
                // The listener receives old and new picker values, which here are indices, so
                // callers look up items themselves.
                setOnValueChangedListener(onValueChangedListener)
                // With three items the range becomes 0..2.
                minValue = 0
                // values are indices into items
                maxValue = (items.size - 1).coerceAtLeast(0)
                // The default formatter turns an index into the matching item's string form.
                setFormatter(formatter)
                // On API levels below 29, color and size are left at the view's defaults.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (textColor.isSpecified) setTextColor(textColor.toArgb()) // only available for api 29 or higher
                    // Only the TextUnit's raw number is passed, without its sp or em unit.
                    if (fontSize.isSpecified) textSize = fontSize.value
                }
            }
        })
}

@Composable
fun NumberPicker(
    modifier: Modifier = Modifier,
    minValue:Int = 0,
    maxValue:Int = 10,
    formatter: NumberPicker.Formatter = NumberPicker.Formatter { "${it}" },
    onValueChangedListener: NumberPicker.OnValueChangeListener = NumberPicker.OnValueChangeListener { _: NumberPicker, _: Int, _: Int -> },
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    Text(text = "")
    AndroidView(
        modifier = modifier, factory = { context ->
            NumberPicker(context).apply {
                setOnValueChangedListener(onValueChangedListener)
                // The this qualifier sets the view's properties rather than reassigning the
                // same-named parameters.
                this.minValue = minValue
                this.maxValue = maxValue
                setFormatter(formatter)
                if (Build.VERSION.SDK_INT >= 29) {
                    setTextColor(textColor.toArgb()) // only available for api 29 or higher
                    textSize = fontSize.value
                }
            }
        })
}
