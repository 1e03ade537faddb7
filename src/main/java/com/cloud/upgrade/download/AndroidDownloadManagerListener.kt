/*
 * Callbacks a caller implements to follow one download's status.
 */
package com.cloud.upgrade.download

interface AndroidDownloadManagerListener {

    fun onPrepare()

    fun onProgress(progress: Int)

    fun onPause()

    fun onFailed(throwable: Throwable)

    fun onSuccess()
}
