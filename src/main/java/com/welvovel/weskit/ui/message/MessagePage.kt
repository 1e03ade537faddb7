package com.welvovel.weskit.ui.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.insets.statusBarsPadding
import com.welvovel.weskit.R
import com.welvovel.weskit.ui.common.button.ToolBar

/**
 * Shows an empty-state placeholder under a toolbar; no message data is read here.
 */
@Composable
fun MessagePage() {
    // statusBarsPadding keeps the toolbar clear of the status bar; TopStart pins the toolbar to
    // the top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        ToolBar(
            modifier = Modifier.fillMaxWidth(),
            title = "\u6d88\u606f"
        )
        // align(Center) overrides the Box's TopStart, centring the placeholder in the whole page
        // rather than below the toolbar.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes after size, so the 16dp vertical padding sits inside the 140dp box,
            // leaving 108dp for the image height.
            Image(
                painter = rememberAsyncImagePainter(model = R.drawable.icon_no_data),
                "没有消息啦",
                modifier = Modifier
                    .size(140.dp)
                    .padding(horizontal = 0.dp, vertical = 16.dp)
            )
            Text(text = "没有消息啦")
        }
    }
}

@Composable
@Preview
fun MessagePagePreview() {
    MessagePage()
}
