/*
 * Tests the settings rows, the update toast, the account-cancel dialog and sign-out, which must
 * clear the stored token and start HandlerActivity. The avatar test taps the row to start the
 * picker library's activity. It then calls updateFace on the view model directly with a multipart
 * body. It expects faceCacheKey to rise by one and the server's user info to carry a face URL.
 */
package com.welvovel.weskit

import android.Manifest
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.funtion.ui.login.HandlerActivity
import com.welvovel.weskit.ui.my.ViewerViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings: masked phone, update row, avatar (PictureSelector, upload, updateFace), cancel account, sign out. */
@RunWith(RobolectricTestRunner::class)
class SettingPageTest {
    /**
     * A getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun rowsAndSignOutBackToTheLauncher() {
        var a: android.app.Activity = Weskit.go(Weskit.open("13810011001"), "设置", "138****1001")
        assertTrue(Weskit.texts().containsAll(listOf("设置", "头像", "手机号", "检查更新", "注销账号", "退出登录")))
        Weskit.click("检查更新")
        a = Weskit.run(a, 300)
        assertEquals("已是最新版本", Weskit.lastToast())
        Weskit.click("注销账号")
        a = Weskit.await(a, "注销账号后无法恢复，请谨慎操作！")
        Weskit.click("取消")
        a = Weskit.run(a) { "警告" !in Weskit.texts() }
        assertFalse("警告" in Weskit.texts())
        Weskit.click("退出登录")
        // Sign-out finishes the activity only after later work, so the main looper is idled for up
        // to 20 s until isFinishing.
        val end = System.currentTimeMillis() + 20000
        while (!a.isFinishing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(a.isFinishing)
        assertNull(MMKV.defaultMMKV().decodeString("token"))
        assertEquals(HandlerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAvatarRowOpensThePickerAndAnUploadBecomesTheFace() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var a: android.app.Activity = Weskit.go(Weskit.open("13810011002"), "设置", "138****1002")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // PictureSelector drops taps within 600 ms of boot
        Weskit.click("头像")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
        // what the picker's result hands on: the compressed image as the upload part
        val vm = ViewModelProvider(a as androidx.activity.ComponentActivity)[ViewerViewModel::class.java]
        val key = vm.state.myInfo!!.faceCacheKey
        // The key closes the name's quote and appends a filename, so the part's header carries
        // both a name and a filename.
        vm.updateFace(mapOf("file\"; filename=\"face.png" to byteArrayOf(1, 2, 3).toRequestBody("multipart/form-data".toMediaType())), "face")
        a = Weskit.run(a) { vm.state.myInfo!!.faceCacheKey != key }
        // A successful update raises the key by exactly one, so 3 becomes 4.
        assertEquals(key + 1, vm.state.myInfo!!.faceCacheKey)
        // Asks the test server directly with the stored token, so the check covers the server's
        // copy as well as the local state.
        val info = OkHttpClient().newCall(Request.Builder().url(AppDriver.server.baseUrl() + "hzydc/user/info")
            .header("token", MMKV.defaultMMKV().decodeString("token")!!).build()).execute().use { JSONObject(it.body!!.string()) }
        assertTrue(info.toString(), info.getJSONObject("data").getJSONObject("user").getString("faceUrl").contains("face"))
    }
}
