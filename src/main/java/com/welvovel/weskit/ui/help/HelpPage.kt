/*
 * Shows a static help screen: a full-screen column with a toolbar above one block of
 * question-and-answer text, plus a preview of that text.
 */
package com.welvovel.weskit.ui.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.statusBarsPadding
import com.welvovel.weskit.ui.common.button.ToolBar

@Composable
fun HelpPage() {
    // statusBarsPadding moves the column below the system status bar, so the toolbar is not drawn
    // beneath it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolBar(
            modifier = Modifier.fillMaxWidth(),
            title = "帮助中心"
        )
        // Each question-and-answer pair forms one paragraph, split from the next by a blank line
        // inside this single string.
        Text(
            text = "问题：如何查看登录账号？\n我的-右上角设置按钮-个人资料展示登录账号。\n\n问题：如何修改头像？\n我的-右上角设置按钮-个人资料-头像-选择新的头像-确认。\n\n问题：如何联系客服？\n客服电话：000-5550 0100 \n\n问题：如何联系客服微信？\n客服微信：example_support",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp)
        )
    }
}

@Preview
@Composable
fun HelpPagePreview() {
    // The preview renders only the text, without the toolbar or status-bar padding.
    Text(text = "问题：如何查看登录账号？\n我的-右上角设置按钮-个人资料展示登录账号。\n\n问题：如何修改头像？\n我的-右上角设置按钮-个人资料-头像-选择新的头像-确认。\n\n问题：如何联系客服？\n客服电话：000-5550 0100 \n\n问题：如何联系客服微信？\n客服微信：example_support\n")
}
