/*
 * Builds the AutoDisposeConverter passed to Observable.as, so a subscription is disposed when the
 * given LifecycleOwner reaches an end event. One overload derives that event itself, the other
 * takes it explicitly.
 */
package com.cloud.network.reactivex.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * AutoDispose默认实现
 *
 */
object AutoDisposeHelp {

    /**
     * 绑定生命周期，避免内存泄漏
     */
    @JvmStatic
    fun <T> bindAutoDispose(owner: LifecycleOwner): AutoDisposeConverter<T> {
        // The end event mirrors the state at subscribe time: subscribing after ON_RESUME disposes
        // at ON_PAUSE, and after ON_START at ON_STOP.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner))
    }

    /**
     * 绑定生命周期，避免内存泄漏
     * 在 untilEvent 时取消
     */
    @JvmStatic
    fun <T> bindAutoDispose(
        owner: LifecycleOwner,
        untilEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): AutoDisposeConverter<T> {
        // Disposes at untilEvent whatever the state at subscribe time.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, untilEvent))
    }
}
