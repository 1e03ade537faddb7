/*
 * Builds a "my" screen: a coloured header with a settings icon, a round avatar and the user name,
 * with a card menu of five entries laid over it. MyPage collects the view model's state and
 * derives the header values and the phone number from myInfo. MyPageMenu reports each tap only as
 * an index from 0 to 4, and MyPage maps that index to a navigation call on the view model. The
 * order of the buttons in MyPageMenu and the branches of MyPage's when must therefore stay in
 * step.
 */
@file:JvmName("MyPageKt")

package com.welvovel.weskit.ui.my

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.welvovel.weskit.R
import com.welvovel.weskit.ui.app.Screen
import com.welvovel.weskit.ui.common.button.MenuButton

@Composable
fun MyPage(vm: ViewerViewModel) {

    // collectAsState recomposes MyPage on every emission of stateFlow, so the header values and
    // tel below always come from the latest state.
    val state by vm.stateFlow.collectAsState()
    // Captured here and read only by the feedback branch. A null myInfo or tel leaves the phone
    // query parameter empty.
    val tel = state.myInfo?.tel
    // Box stacks its children in order, so the menu, added second, is drawn on top of the header.
    Box(contentAlignment = Alignment.TopStart) {

        // A null myInfo turns each of these into an empty string, so the header shows no user
        // name and the default avatar.
        MyPageHead(
            avatar = state.myInfo?.faceUrl?.toString() ?: "",
            userName = state.myInfo?.desTel?.toString() ?: "",
            faceCacheKey = state.myInfo?.faceCacheKey?.toString() ?: ""
        ) {
            // Runs when the settings icon in the header is tapped.
            vm.navTo(Screen.Setting.route)
        }
        // The header is 240dp tall, so a top padding of 180dp makes the card start 60dp above the
        // header's bottom edge and overlap it.
        MyPageMenu(modifier = Modifier.padding(start = 20.dp, top = 180.dp, end = 20.dp)) {
            // The when has no else branch, so an index outside 0 to 4 does nothing.
            when (it) {
                0 -> {
                    //消息中心
                    vm.navTo(Screen.Message.route)
                }
                1 -> {
                    //帮助
                    vm.navTo(Screen.Help.route)
                }
                2 -> {
                    //隐私协议
                    vm.navigateToWeb("https://app.example/privacyAppmj", "协议")
                }
                3 -> {
                    //意见反馈
                    vm.navTo(Screen.FeedBack.route+"?phone=${tel ?: ""}")
                }
                4 -> {
                    //关于我们
                    vm.navTo(Screen.AboutUs.route)
                }
            }
        }
    }
}

@Composable
fun MyPageHead(avatar: String, userName: String, faceCacheKey: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(MaterialTheme.colors.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Modifier order matters here. The outer paddings move the icon, and clickable comes
            // before the last 10dp padding. That padding therefore enlarges the touch area around
            // the icon.
            Icon(
                Icons.Outlined.Settings, "设置",
                modifier = Modifier
                    .composed {
                        // keep the icon below the status bar
                        padding(
                            rememberInsetsPaddingValues(
                                insets = LocalWindowInsets.current.statusBars,
                                applyTop = true
                            )
                        )
                    }
                    .padding(end = 10.dp)
                    .clickable(onClick = onClick)
                    .padding(10.dp)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The request is rebuilt on each recomposition, and the painter loads and transforms
            // the avatar asynchronously.
            val painter: Painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).apply {
                    data(avatar)
                    crossfade(true)
                    transformations(CircleCropTransformation())
                    // Memory cache lookups use faceCacheKey rather than the URL. A new key
                    // therefore forces a fresh load, even when the avatar URL stays the same.
                    memoryCacheKey(faceCacheKey)
                    // The default avatar is shown while the image loads and again if the load
                    // fails.
                    error(R.drawable.icon_default_avatar)
                    placeholder(R.drawable.icon_default_avatar)
                }.build()
            )
            // The 16dp padding is applied inside the 80dp size, so the avatar is drawn at 48dp.
            Image(painter = painter, "头像", modifier = Modifier
                .size(80.dp)
                .padding(16.dp))
            Text(userName)
        }
    }
}

@Preview
@Composable
fun MyPageHeadPreview() {
    MyPageHead(avatar = "",userName = "1999999999999", faceCacheKey = "") {
    }
}

@Composable
fun MyPageMenu(modifier: Modifier = Modifier, onClick: (Int) -> Unit) {
    Card(
        modifier = modifier,
    ) {
        // Each button's position fixes the index it reports, so reordering these buttons means
        // updating the when in MyPage.
        Column() {
            MenuButton(Icons.Outlined.Email, "消息中心", onClick = { onClick(0) })
            MenuButton(Icons.Outlined.Favorite, "帮助", onClick = { onClick(1) })
            MenuButton(Icons.Outlined.DateRange, "隐私协议", onClick = { onClick(2) })
            MenuButton(Icons.Outlined.Notifications, "意见反馈", onClick = { onClick(3) })
            MenuButton(Icons.Outlined.Warning, "关于我们", onClick = { onClick(4) })
        }
    }
}

@Preview
@Composable
fun MyPageMenuPreview() {
    // The click handler does nothing, so the preview only shows the layout.
    MyPageMenu {
    }
}
