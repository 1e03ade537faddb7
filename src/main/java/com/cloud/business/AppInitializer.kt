/*
 * Installs a single process-wide OkDownload instance when androidx.startup runs this initializer,
 * so every later download uses its output-stream factory, which reports that seeking is not
 * supported.
 */
package com.cloud.business

import android.content.Context
import androidx.startup.Initializer
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.file.DownloadUriOutputStream

class AppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        OkDownload.setSingletonInstance(
            OkDownload.Builder(context).outputStreamFactory(object :
                DownloadUriOutputStream.Factory() {
                // 输出流不支持 seek，因此不进行断点续传
                override fun supportSeek(): Boolean {
                    return false
                }
            }).build()
        )
    }

    /**
     * The empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
