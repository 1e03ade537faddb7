/*
 * Draws the "about us" screen as one vertical column: a toolbar, the app logo and name, a version
 * row, and a business-contact row. The contact row exists only while the view model's state holds
 * a contact account. The screen's only input is AboutViewModel.stateFlow, and each new emission
 * recomposes the column, so the contact row appears once that data arrives. Tapping the contact
 * row copies the account to the system clipboard and confirms with a toast.
 */
package com.welvovel.weskit.ui.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.accompanist.insets.statusBarsPadding
import com.welvovel.weskit.R
import com.welvovel.weskit.ui.common.button.ToolBar

@Composable
fun AboutUSPage(vm: AboutViewModel) {
    // state can be null, which is why every read of it below goes through safe calls.
    val state by vm.stateFlow.collectAsState()

    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column's statusBarsPadding keeps this toolbar below the system status bar.
        ToolBar(modifier = Modifier.fillMaxWidth(), "关于我们")

        // The 40dp top and 10dp bottom padding sit inside the 140dp size, so the logo is drawn
        // within the remaining 90dp of height.
        Image(
            painter = rememberAsyncImagePainter(R.drawable.setup_img_logo),
            contentDescription = stringResource(id = R.string.app_name),
            modifier = Modifier
                .size(140.dp)
                .padding(top = 40.dp, bottom = 10.dp),

            )
        Text(text = stringResource(id = R.string.app_name), fontWeight = FontWeight.Bold)
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
                .clickable {
                    // Tapping the version row only shows this fixed toast; nothing is fetched or
                    // compared.
                    ToastUtils.showShort("已是最新版本")
                }
                .padding(horizontal = 20.dp, vertical = 14.dp), Arrangement.Start, Alignment.CenterVertically
        ) {
            // Weight 1f gives the label all the free width, which pushes the version text to the
            // right edge.
            Text(
                "当前版本", modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold
            )
            // Shows the installed app's version name with a "v" prefix.
            Text(
                "v${AppUtils.getAppVersionName()}",
                fontWeight = FontWeight.Bold
            )
        }
        // The business contact row is only shown when an account is available
        state?.data?.business?.contactAccount?.let {
            // The context is read here during composition because the click lambda below runs
            // outside composition and cannot read composition locals.
            val context = LocalContext.current
            Divider(
                modifier = Modifier.padding(horizontal = 20.dp),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.05f)
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        val clipboardManager =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip's label is the row title, and its text is the contact account
                        // read again from state at tap time.
                        val clipData =
                            ClipData.newPlainText(
                                "商务合作",
                                state!!.data!!.business!!.contactAccount
                            )
                        clipboardManager.setPrimaryClip(clipData)
                        ToastUtils.showShort("已复制")
                    }
                    .padding(horizontal = 20.dp, vertical = 14.dp)
                ,
                Arrangement.Start,
                Alignment.CenterVertically) {
                Text(
                    "商务合作", modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold
                )
                // it is the non-null contact account passed in by the let above.
                Text(
                    text = it,
                    fontWeight = FontWeight.Bold
                    )
            }
        }
    }
}
