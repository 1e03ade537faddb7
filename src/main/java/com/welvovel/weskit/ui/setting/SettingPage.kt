/*
 * Builds a Compose settings screen with rows for the avatar, phone number, update check and
 * account removal, plus a logout button, all driven by the state that ViewerViewModel exposes
 * through stateFlow. Tapping the avatar row first makes sure the camera and storage permissions
 * are granted, then opens an image picker; the picked and compressed file is uploaded through
 * vm.updateFace. The account-removal row does not act directly: it sets a view-model flag, and
 * while that flag is true a confirmation dialog is drawn. Both logout paths run the same helper,
 * which collects vm.logout(), clears the stored credentials, returns to the launcher and finishes
 * the host Activity.
 */
package com.welvovel.weskit.ui.setting

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.img.CoilEngine
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.welvovel.weskit.R
import com.welvovel.weskit.ui.common.button.ToolBar
import com.welvovel.weskit.ui.my.ViewerViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SettingPage(vm: ViewerViewModel) {
    // Delegating with by means each new stateFlow emission recomposes the page, so the avatar, the
    // phone text and the dialog flag always show the latest view-model state.
    val state by vm.stateFlow.collectAsState()
    val current = LocalContext.current
    val scope = rememberCoroutineScope()
    // The request result is not observed, so once permissions are granted the user has to tap the
    // avatar row again before the picker opens.
    val imagePermission =
        rememberMultiplePermissionsState(
            listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ToolBar(modifier = Modifier.fillMaxWidth(), title = "设置")
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clickable {
                if (imagePermission.allPermissionsGranted) {
                    // The cast requires the composable to be hosted directly in an Activity; any
                    // other Context from LocalContext would throw ClassCastException here.
                    choosePhoto(current as Activity, vm)
                } else {
                    imagePermission.launchMultiplePermissionRequest()
                }
            }
            .padding(vertical = 14.dp, horizontal = 20.dp),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,) {
            Text(text = "头像", modifier = Modifier.weight(1f))
            // The memory cache key comes from faceCacheKey rather than the URL, so changing that
            // key makes Coil skip its cached bitmap and load a new avatar even when faceUrl stays
            // the same.
            Image(painter =rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
                .data(
                    state.myInfo?.faceUrl
                )
                .crossfade(true)
                .transformations(
                    CircleCropTransformation()
                )
                .error(R.drawable.icon_default_avatar)
                .memoryCacheKey(state.myInfo?.faceCacheKey.toString() )
                .build()), contentDescription = "修改头像"
                , modifier = Modifier
                    .size(24.dp)
            )
            Icon(Icons.Default.KeyboardArrowRight, contentDescription = "修改头像")
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clickable {

            }
            .padding(vertical = 14.dp, horizontal = 20.dp),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,) {
            Text(text = "手机号", modifier = Modifier.weight(1f))
           Text(text = state.myInfo?.desTel.toString())
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clickable {
                ToastUtils.showShort("已是最新版本")
            }
            .padding(vertical = 14.dp, horizontal = 20.dp),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,) {
            Text(text = "检查更新", modifier = Modifier.weight(1f))
            Icon(Icons.Default.KeyboardArrowRight, contentDescription = "检查更新")
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clickable {
                // This only flips showLogoutDialog in the view model; the dialog itself is drawn
                // by the state check after the Column.
                vm.logoutDialog(true)
            }
            .padding(vertical = 14.dp, horizontal = 20.dp),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,) {
            Text(text = "注销账号", modifier = Modifier.weight(1f))
            Icon(Icons.Default.KeyboardArrowRight, contentDescription = "注销账号")
        }
        Text(
            text = "退出登录", modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .clickable {
                    // The composition-bound scope is passed in so the logout collection is
                    // cancelled if this page leaves composition first.
                    logout(scope, vm, current)
                }
                .background(MaterialTheme.colors.surface)
                .padding(10.dp), textAlign = TextAlign.Center
        )
    }
    // Each button clears the flag before doing anything else, so the dialog disappears on the next
    // recomposition whatever happens afterwards.
    if (state.showLogoutDialog){
        LogOutDialog(onConfirm = {
            vm.logoutDialog(false)
            scope.launch {
                logout(scope, vm, current)
            }
        }, onDismiss = {
            vm.logoutDialog(false)
        })
    }
}
@Composable
fun LogOutDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Because onDismissRequest is empty, tapping outside the dialog or pressing back does not
    // close it; only the two buttons end it.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        title = {
            Text(text = "警告")
        },
        text = {
            Text(
                "注销账号后无法恢复，请谨慎操作！"
            )
        },
    )
}
/**
 * Every emission of the vm.logout() flow removes the token and tel keys from the default MMKV
 * instance, then starts the launcher activity and finishes the current one. The keys are removed
 * before navigation begins. The Context must be an Activity, or the cast throws.
 */
private fun logout(scope: CoroutineScope, vm: ViewerViewModel, current: Context) {
    scope.launch {
        vm.logout().collect {
            MMKV.defaultMMKV().run {
                remove("token")
                remove("tel")
            }
            ActivityUtils.startLauncherActivity()
            (current as Activity).finish()
        }
    }
}

/**
 * Opens the gallery for images only, with a camera entry and a limit of one pick, and sends the
 * result through the crop and compress engines before the callback runs.
 */
fun choosePhoto(activity: Activity, vm: ViewerViewModel) {
    PictureSelector.create(activity)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(CoilEngine())
        .isDisplayCamera(true)
        .setMaxSelectNum(1)
        .setCropEngine(
            com.cloud.business.img.CropEngine()
        )
        .setCompressEngine(
            com.cloud.business.img.CompressEngine()
        )
        .isCameraRotateImage(false)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first item is used, and a null or empty result does nothing. The upload
                // reads compressPath, so it depends on the compress engine having written that
                // file.
                result?.firstOrNull()?.apply {
                    // The part key carries the file name into the multipart Content-Disposition header
                    vm.updateFace(
                        hashMapOf(
                            "file\"; filename=\"${
                                File(
                                    compressPath
                                ).name
                            }" to File(compressPath).asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        ), "face"
                    )
                }
            }

            // Cancelling leaves the view model untouched, so the current avatar stays as it is.
            override fun onCancel() {
            }
        })
}
