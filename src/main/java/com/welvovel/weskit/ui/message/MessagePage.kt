/*
 * Renders the message screen from MessageViewModel's state. The state flow is collected into
 * Compose, and its optional paging flow is turned into paged items. The Box then shows either a
 * list of notices or a placeholder image with text. The toolbar and the content share one Box, so
 * the content is offset or centred to stay clear of it.
 */
package com.welvovel.weskit.ui.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.insets.statusBarsPadding
import com.welvovel.weskit.R
import com.welvovel.weskit.ui.common.button.ToolBar
import com.welvovel.weskit.ui.common.refresh.collectAsPagedItems

/**
 * Shows the notices of /hzydc/notify/list under a toolbar, page by page from page 1, or an
 * empty-state placeholder while there are none.
 */
@Composable
fun MessagePage(vm: MessageViewModel = hiltViewModel()) {
    // Each new value emitted by stateFlow recomposes the page.
    val state by vm.stateFlow.collectAsState()
    // When state.msgs is null, msgs stays null and the placeholder branch is taken.
    val msgs = state.msgs?.collectAsPagedItems()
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
        // A null flow and a zero count both show the placeholder, so the list appears only once at
        // least one item is counted.
        if (msgs != null && msgs.count > 0) {
            // Box children overlap from the top start, so the list is pushed down 56dp to leave
            // room for the toolbar.
            LazyColumn(Modifier.padding(top = 56.dp)) {
                items(msgs.count) { index ->
                    val msg = msgs[index]
                    // An item may come back null, in which case both texts fall back to empty
                    // strings through orEmpty.
                    Text(msg?.notify.orEmpty(), Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp))
                    Text(msg?.createTime.orEmpty(), Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f), style = MaterialTheme.typography.caption)
                    Divider()
                }
            }
        } else
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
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
