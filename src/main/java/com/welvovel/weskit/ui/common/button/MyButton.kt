/*
 * Compose building blocks: a filled primary-colored text button, a flat full-width menu row with a
 * leading icon, title and trailing arrow, and a flat top app bar whose back arrow finishes
 * navigation through the hosting Activity. Every click or action is a lambda from the caller, and
 * none of these functions holds state. The preview functions render the first two with empty click
 * handlers.
 */
package com.welvovel.weskit.ui.common.button

import android.app.Activity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.Button
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun PrimaryTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The equality check is true only when the caller left the default Modifier. Then the button
    // gets full width and 16dp padding. Any modifier the caller passes, even
    // Modifier.padding(0.dp), replaces both defaults entirely.
    val m = if (modifier == Modifier) modifier.fillMaxWidth().padding(16.dp) else modifier
    // Passing buttonColors gives this TextButton a primary fill with white content. Disabled
    // content uses onSurface at the disabled alpha.
    TextButton(
        onClick = onClick,
        modifier = m,
        shape = MaterialTheme.shapes.large,
        enabled=enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = Color.White,
            disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
        )
    ) {
        Text(text = text)
    }
}

@Preview
@Composable
fun PrimaryTextButtonPreview() {
    PrimaryTextButton(text = "消息中心") {

    }
}


@Composable
fun MenuButton(
    imageVector: ImageVector,
    title: String,
    onClick: () -> Unit
) {
    // The all-zero elevation removes the shadow in every state, so the row sits flat on the
    // surface color.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.surface,
            disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
        )
    ) {
        Icon(
            imageVector = imageVector, contentDescription = title,
            modifier = Modifier
                .width(30.dp)
        )
        // weight(1f) works because the Button content is a RowScope. The title takes all the width
        // left between the 30dp icon and the trailing arrow.
        Text(
            text = title, modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp, vertical = 0.dp)
        )
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = title
        )
    }
}

@Preview
@Composable
fun MenuButtonPreview() {
    MenuButton(imageVector = Icons.Default.Search, title = "123") {

    }
}

@Composable
fun ToolBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    backgroundColor: Color = MaterialTheme.colors.background,
    actions: @Composable (RowScope.() -> Unit) = {}
) {
    val context = LocalContext.current
    // LocalContext must itself be an Activity here. Any other Context, such as a wrapper, makes
    // this cast throw when ToolBar is composed.
    val activity = context as Activity
    TopAppBar(title = {
        title?.let {
            // A null title leaves the title slot empty. A long title is cut to one line.
            Text(text = title, maxLines = 1)
        }
    }, modifier = modifier, navigationIcon = {
        IconButton(onClick = {
            activity.onBackPressed()
        }) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null
            )
        }
    }, actions = actions, backgroundColor = backgroundColor, elevation = 0.dp)
}
