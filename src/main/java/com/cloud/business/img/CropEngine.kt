package com.cloud.business.img

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import java.io.File

/**
 * PictureSelector crop step (not in the first commit; written from its callers). Its crop library
 * (uCrop) is not served here, so the crop is done here: the picked image is cut to a centred square,
 * written to the destination PictureSelector gives and handed back as the finished crop.
 */
class CropEngine : CropFileEngine {
    @Suppress("DEPRECATION")
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        val image = resolver.openInputStream(srcUri)!!.use { BitmapFactory.decodeStream(it) }
        val side = minOf(image.width, image.height)
        val square = Bitmap.createBitmap(image, (image.width - side) / 2, (image.height - side) / 2, side, side)
        // PictureSelector names a file in its own folder (Uri.fromFile)
        File(destinationUri.path!!).outputStream().use { square.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri))
    }
}
