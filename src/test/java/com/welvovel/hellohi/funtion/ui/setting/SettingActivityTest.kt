/*
 * Checks the settings screen for a signed-in user. The avatar test runs the picture selector's
 * crop, compress and result steps by hand, then expects the square-cropped image to be uploaded to
 * the test server and drawn in the profile view. Signing out and cancelling the account both go
 * through endSession, which expects the local and server sessions to be gone and the main screen
 * to show the signed-out fragment. Picker is the fragment that receives the crop result, and
 * phoneShown builds the predicate that waits for the viewer's phone number.
 */
package com.welvovel.hellohi.funtion.ui.setting

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import android.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import com.welvovel.hellohi.funtion.ui.main.tourists.TouristsFragment
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Where PictureSelector's own fragment takes the crop's result. */
class Picker : Fragment() {
    /**
     * Null until a crop result arrives; then it holds the output Uri the crop engine put in the
     * result intent.
     */
    var cropped: Uri? = null
    /**
     * Keeps EXTRA_OUTPUT whatever the request and result codes are; a result with no intent sets
     * it back to null.
     */
    @Deprecated("as PictureSelector") @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { cropped = data?.getParcelableExtra(MediaStore.EXTRA_OUTPUT) }
}

/**
 * Native graphics mode makes bitmap drawing, compression and getPixel work on real pixels, which
 * the colour checks below depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingActivityTest {
    /**
     * The settled predicate is true once the phone number view shows tel, a sign that the viewer's
     * info has loaded.
     */
    private fun phoneShown(tel: String) = { a: android.app.Activity -> a.findViewById<TextView>(R.id.phone_number).text == tel }

    @Test
    fun changeAvatarUploadsThePickedImageAndShowsIt() {
        val setting = SettingKit.openSignedIn("13810000901", SettingActivity::class.java, settled = phoneShown("13810000901"))
        shadowOf(SettingKit.app as android.app.Application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        SettingKit.tap(setting.findViewById(R.id.update_profile_photo))
        // the picker's own screen opens (the device's part) ...
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(SettingKit.app as android.app.Application).nextStartedActivity.component!!.className)
        // ... and returns the picked image as it does: through the app's crop engine (into the file it names), its
        // compress engine, then its result listener. The picked image is wide: blue at the sides, red in the middle.
        val picked = File(SettingKit.app.cacheDir, "picked.png").apply {
            // A 96 by 64 image, blue, with red from x 16 to 80: a centred 64-pixel square starts
            // at (96 - 64) / 2 = 16, so it covers exactly the red part.
            outputStream().use { Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .also { Canvas(it).drawRect(16f, 0f, 80f, 64f, Paint().apply { color = Color.RED }) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val config = SelectorProviders.getInstance().selectorConfig
        val crop = File(SettingKit.app.cacheDir, "CROP_picked.jpg")
        val picker = Picker()
        (setting as FragmentActivity).supportFragmentManager.beginTransaction().add(picker, "picker").commitNow()
        config.cropFileEngine.onStartCrop(picker, Uri.fromFile(picked), Uri.fromFile(crop), arrayListOf(picked.absolutePath), 69)
        assertEquals(Uri.fromFile(crop), picker.cropped)
        val media = LocalMedia.generateLocalMedia(SettingKit.app, crop.absolutePath)
        // The compress engine's callback is forwarded to the app's result listener, the step that
        // leads to the upload checked below.
        config.compressEngine.onStartCompress(SettingKit.app, arrayListOf(media)) { config.onResultCallListener.onResult(it) }
        val photo = setting.findViewById<ImageView>(R.id.profile_photo)
        // The thresholds are tolerant because the image passes through crop, compression and
        // decoding before it is read.
        fun red(pixel: Int?) = pixel != null && Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16
        // the crossfade runs on the clock, so let it pass before each look
        fun centre() = photo.also { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) }.drawable?.takeIf { it.intrinsicWidth > 0 }?.toBitmap()?.let { it.getPixel(it.width / 2, it.height / 2) }
        // Waits until the profile view's centre pixel turns red, meaning the picked image has
        // replaced whatever was shown before.
        AppDriver.runUntil(setting, { red(centre()) })
        val faceUrl = SettingKit.repository(setting)!!.viewerInfo.value.user!!.faceUrl!!
        assertTrue(faceUrl, faceUrl.startsWith(AppDriver.server.baseUrl() + "files/face/"))
        assertTrue(red(centre()))
        // the uploaded avatar is the centred square: red from edge to edge
        val face = OkHttpClient().newCall(Request.Builder().url(faceUrl).build()).execute().use { BitmapFactory.decodeStream(it.body!!.byteStream()) }
        assertEquals(face.width, face.height)
        // Pixels one in from two opposite corners are red only if both blue sides were cut off.
        assertTrue(red(face.getPixel(1, 1)) && red(face.getPixel(face.width - 2, face.height - 2)))
    }

    @Test
    fun signOutEndsTheSessionAndLeadsToTheSignedOutMain() = endSession("13810000902", R.id.setting_quit)

    @Test
    fun cancelAccountWarnsThenEndsTheSessionTheSameWay() = endSession("13810000903", R.id.cancel_account)

    /**
     * Shared by both session-ending tests; the button decides whether a confirmation dialog comes
     * first.
     */
    private fun endSession(tel: String, button: Int) {
        val setting = SettingKit.openSignedIn(tel, SettingActivity::class.java, settled = phoneShown(tel))
        // Read before the tap so the server can be asked afterwards whether this token still
        // works.
        val token = MMKV.defaultMMKV().decodeString("token")!!
        SettingKit.tap(setting.findViewById(button))
        if (button == R.id.cancel_account) {
            assertTrue(SettingKit.texts(setting).containsAll(listOf("注销账号", "注销账号将清除您的所有数据，你确定要这么做吗？", "确定", "取消")))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        AppDriver.runUntil(setting, { it.isFinishing })
        assertTrue(setting.isFinishing)
        // Ending the session must clear the stored token and phone number as well as the
        // repository's user.
        assertNull(MMKV.defaultMMKV().decodeString("token"))
        assertNull(MMKV.defaultMMKV().decodeString("tel"))
        assertNull(SettingKit.repository(setting)!!.viewerInfo.value.user)
        // the server ended the session too
        val info = OkHttpClient().newCall(Request.Builder().url(AppDriver.server.baseUrl() + "hzydc/user/info").header("token", token).build())
            .execute().use { JSONObject(it.body!!.string()) }
        // The server reports code 401 in the body for the ended token.
        assertEquals(401, info.getInt("code"))
        // the main screen under it now holds the signed-out pages
        val main = AppDriver.start(android.content.Intent(SettingKit.app, MainActivity::class.java)) { a ->
            (a as FragmentActivity).supportFragmentManager.fragments.any { it is TouristsFragment } }
        assertTrue((main as FragmentActivity).supportFragmentManager.fragments.any { it is TouristsFragment })
    }
}
