/*
 * Provides a transformer that moves subscription to io and delivers items and terminal events on
 * the Android main thread.
 */
package com.cloud.network.reactivex.utils

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxScheduler {
    @JvmStatic
    fun <T> io2Main(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            // unsubscribeOn keeps upstream disposal work on io even when the disposal is triggered
            // from the main thread.
            it.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
