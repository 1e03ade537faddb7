/*
 * Runs the settings screen: it shows the viewer's avatar and phone number from a view-model flow,
 * and wires clicks to logout, account cancellation, the update check and changing the profile
 * photo. Avatar changes go through a permission request, then the picker with crop and compress
 * engines, then a multipart upload through the view model. Work that collects flows runs in
 * launchWhenResumed blocks, so it pauses while the screen is not resumed.
 */
package com.welvovel.hellohi.funtion.ui.setting

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.business.img.CoilEngine
import com.cloud.business.img.CompressEngine
import com.cloud.business.img.CropEngine
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.cloud.upgrade.UpdateManager
import com.cloud.upgrade.entity.AppUpdate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ActivitySettingBinding
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 设置Activity
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SettingActivity: Hilt_SettingActivity() {

    /**
     * The view binding is created by the delegate with isSetContentView set, and is first read in
     * setEvent after super.onCreate.
     */
    private val binding: ActivitySettingBinding by ActivityViewBindingDelegate(isSetContentView = true, ActivitySettingBinding::inflate)

    /**
     * The view model is scoped to this activity, so it keeps its state across configuration
     * changes.
     */
    private val viewModel: SettingViewModel by viewModels()

    companion object{
        @JvmStatic
        fun start(context: Context){
           Internals.internalStartActivity(context, SettingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        // Listeners are attached before the observer starts, but the observer only begins
        // collecting once the activity is resumed.
        setEvent()
        initObserver()
    }

    /**
     * 初始化观察者
     */
    private fun initObserver(){
        lifecycleScope.launchWhenResumed {
            viewModel.viewerInfo.collect {
                val user = it.user
                // Emissions with a null user are skipped, so the avatar and phone number keep
                // whatever they showed before.
                if(user != null){
                    val profilePhoto = binding.profilePhoto
                    val faceUrl = user.faceUrl
                    val imageLoader = Coil.imageLoader(profilePhoto.context)
                    val request = ImageRequest.Builder(profilePhoto.context)
                        .crossfade(true)
                        .transformations(CircleCropTransformation())
                        .error(R.drawable.icon_default_avatar)
                        .placeholder(R.drawable.icon_default_avatar)
                        .memoryCacheKey(user.faceCacheKey_2)
                        .data(faceUrl)
                        .target(profilePhoto)
                        .build()
                    imageLoader.enqueue(request)
                    binding.phoneNumber.text = user.tel
                }

            }
        }
    }

    private fun setEvent(){
        binding.backImage.setOnDebouncedClickListener {
            onBackPressed()
        }
        binding.settingQuit.setOnDebouncedClickListener {
            logout()
        }
        // Account cancellation only asks for confirmation and then runs the same logout as the
        // quit button.
        binding.cancelAccount.setOnDebouncedClickListener {
            AlertDialog.Builder(this)
                .setTitle("注销账号")
                .setMessage("注销账号将清除您的所有数据，你确定要这么做吗？")
                .setPositiveButton("确定"){ _,_ ->
                    logout()
                }
                .setNegativeButton("取消",null)
                .show()
        }
        binding.settingUpdateLayout.setOnDebouncedClickListener {
            upgradeRetrofit()
        }
        binding.updateProfilePhoto.setOnDebouncedClickListener {
            // Camera and storage permission groups are merged into one request; choosePhoto runs
            // only when every permission is granted, and a denial shows nothing.
            val permissionx = mutableListOf<String>()
            permissionx.addAll(PermissionConstants.getPermissions("CAMERA").toList())
            permissionx.addAll(PermissionConstants.getPermissions("STORAGE").toList())
            PermissionX.init(this)
                .permissions(permissionx)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "添加照片需要这些权限", "确定", "取消")
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        choosePhoto()
                    }
                }
        }
    }

    /**
     * 获取图片
     */
    private fun choosePhoto(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoilEngine())
            .isDisplayCamera(true)
            .setMaxSelectNum(1)
            .setCropEngine(CropEngine())
            .setCompressEngine(CompressEngine())
            .isCameraRotateImage(false)
            .forResult(object : OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // At most one image can be picked, so only the first result is used; a null or
                    // empty result does nothing.
                    result?.firstOrNull()?.let { localMedia ->
                        val map = mutableMapOf<String, RequestBody>()
                        // compressPath is used because a compress engine is set on the picker.
                        val file = File(localMedia.compressPath)
                        val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        // The map key becomes the part name in the multipart header. For a file
                        // named a.jpg, the header reads name="file"; filename="a.jpg", which adds
                        // the filename to the part.
                        map["file\"; filename=\"${file.name}"] = fileBody
                        viewModel.updateFace(map,"face")
                    }
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * 退出登录
     */
    private fun logout(){
        lifecycleScope.launchWhenResumed {
            // The loading indicator is bound to the logout flow, and the activity finishes on each
            // emission, whatever its value.
            viewModel.logout().bindLoading().collect {
                finish()
            }
        }
    }

    private fun upgradeRetrofit(){
        lifecycleScope.launchWhenResumed {
            // Checks run in order: a null response means a network failure, a blank forceUpdate
            // means a bad reply, and a versionStr equal to the installed version name means no
            // update. Only then is the update started.
            viewModel.upgradeCheck().collect { upgrade ->
                if (upgrade == null) {
                    ToastUtils.showShort("网络连接失败,请重试")
                    return@collect
                }
                val upgradeData = upgrade.data
                if (upgradeData?.forceUpdate.isNullOrBlank()) {
                    ToastUtils.showShort("检测失败，请稍后再试")
                    return@collect
                }
                val versionName = AppUtils.getAppVersionName()
                if (versionName == upgradeData?.versionStr) {
                    ToastUtils.showShort("当前已是最新版本")
                    return@collect
                }
                // The remark holds a literal backslash followed by n, which becomes a real line
                // break for the dialog text.
                val versionMessage = upgradeData?.remark?.replace("\\n","\n")
                val file_url = upgradeData?.updateUrl
                // Only the string "1" makes the update forced. For example, "0" gives an optional
                // update.
                val forceUpdate = upgradeData?.forceUpdate == "1"
                val updateApp = AppUpdate(file_url, forceUpdate = forceUpdate, title = "发现新版本", updateMessage = versionMessage, apkSavePath = "Android/data/com.welvovel.hellohi/files/apk/")
                UpdateManager().startUpdate(updateApp)
            }
        }

    }

}
