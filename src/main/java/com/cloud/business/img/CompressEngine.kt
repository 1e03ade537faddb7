/*
 * Compresses the picker's chosen images with Luban and writes each result back onto its
 * LocalMedia. Each item becomes exactly one Uri, so Luban's callback index points at the matching
 * list entry. The listener gets the same list once the last index reports success or failure.
 */
package com.cloud.business.img

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CompressEngine : com.luck.picture.lib.engine.CompressEngine {
    override fun onStartCompress(context: Context, list: ArrayList<LocalMedia>, listener: OnCallbackListener<ArrayList<LocalMedia>>) {
        val pathList: MutableList<Uri> = ArrayList()
        for (media in list) {
            val availablePath = media.availablePath
            // Content and http paths are already URI strings. Anything else is treated as a local
            // file path.
            val uri =
                if (PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)) {
                    Uri.parse(availablePath)
                } else {
                    Uri.fromFile(File(availablePath))
                }
            pathList.add(uri)
        }
        // One Uri is added per item, so this is reached only when the input list is empty.
        if (pathList.size == 0) { // 没有需要压缩的图片，直接结束回调
            listener.onCall(list)
            return
        }
        // Luban skips files under 100 KB, and the filter lets only local image paths through to
        // compression.
        Luban
            .with(context)
            .load(pathList)
            .ignoreBy(100)
            .filter { path: String? ->
                (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
            }
            .setRenameListener { filePath: String ->
                val indexOf = filePath.lastIndexOf(".")
                // For example, "/x/a.png" keeps ".png", while a path with no dot gets ".jpg".
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(index: Int, compressFile: File) {
                    val media = list[index]
                    if (compressFile.exists() && compressFile.absolutePath.isNotEmpty()) {
                        media.setCompressed(true)
                        media.setCompressPath(compressFile.absolutePath)
                        // On Android Q and above, the compressed file doubles as the sandbox path;
                        // below Q the sandbox path is cleared.
                        media.setSandboxPath(if (SdkVersionUtils.isQ()) media.compressPath else null)
                    }
                    // 最后一个资源压缩完成后把结果回调
                    if (index == list.size - 1) {
                        listener.onCall(list)
                    }
                }

                override fun onError(index: Int, e: Throwable) {
                    // An index of -1 names no list entry, so nothing is reset and no callback is
                    // made.
                    if (index != -1) {
                        val media = list[index]
                        media.setCompressed(false)
                        media.setCompressPath(null)
                        media.setSandboxPath(null)
                        // 最后一个资源压缩完成后把结果回调
                        if (index == list.size - 1) {
                            listener.onCall(list)
                        }
                    }
                }
            }).launch()
    }

}
