/*
 * Helpers that take an ApiResponse stream through unwrapping, threading and lifecycle binding.
 * autoSchedulerDispose chains transformerResult, mainScheduler (subscribe on io, observe on the
 * Android main thread) and autoDispose in that order. doOnNetworkRequestState reports Start,
 * Success and Error as side effects, and subscribeProxy subscribes with optional callbacks.
 */
package com.cloud.network.reactivex.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cloud.network.ApiResponse
import com.cloud.network.reactivex.utils.ResponseTransformations
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

private val onStartStub: () -> Unit = {}

/**
 * Typed with Any so it can be the default for any (T) -> Unit where T : Any, because function
 * parameters are contravariant.
 */
private val onNextStub: (Any) -> Unit = {}

private val onErrorStub: (Throwable) -> Unit = {}

private val onCompleteStub: () -> Unit = {}

inline fun <reified T : Any> Observable<T>.doOnNetworkRequestState(
    crossinline onStateChange: (NetworkRequestState<out T?>) -> Unit
): Observable<T> =
    doOnSubscribe { onStateChange(NetworkRequestState.Start) }
        .doOnEach { notification ->
            if (notification.isOnNext) {
                // A null value produces no Success, and completion produces no state at all, so
                // callers only ever see Start, Success and Error from this operator.
                notification.value?.let { onStateChange(NetworkRequestState.Success(it)) }
            }
            if (notification.isOnError) {
                onStateChange(NetworkRequestState.Error(notification.error))
            }
        }

fun <T> Observable<ApiResponse<T>>.transformerResult(): Observable<T?> =
    compose(ResponseTransformations.switchMap())

fun <T> Observable<T>.mainScheduler(): Observable<T> = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Автоматически отключается от потока жизненного цикла lifecycle owner'а
 * в переданном состоянии
 * lifecycleOwner - контейнер жизненного цикла
 * untilEvent - при каком событии отключиться
 */
fun <T> Observable<T>.autoDispose(
    lifecycleOwner: LifecycleOwner,
    untilEvent: Lifecycle.Event? = null
): ObservableSubscribeProxy<T> = untilEvent?.let {
    // With an explicit event the subscription is disposed when that event arrives; with null,
    // AndroidLifecycleScopeProvider picks the event that matches the owner's current state.
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, it)))
} ?: `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))

/**
 * Unwrapping runs before the thread switch, and the lifecycle binding comes last because as() ends
 * the Observable chain; by default it disposes at ON_DESTROY.
 */
fun <T> Observable<ApiResponse<T>>.autoSchedulerDispose(
    lifecycleOwner: LifecycleOwner,
    untilEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): ObservableSubscribeProxy<T?> = this.transformerResult().mainScheduler()
    .autoDispose(lifecycleOwner, untilEvent)

fun <T : Any> ObservableSubscribeProxy<T>.subscribeProxy(
    onNext: (T) -> Unit = onNextStub,
    onError: (Throwable) -> Unit = onErrorStub
): Unit = subscribe(object : Observer<T> {
    override fun onComplete() {
    }

    // The Disposable is dropped, so the subscription ends only by completion, error or the
    // AutoDispose scope.
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) = onNext.invoke(t)

    override fun onError(e: Throwable) {
        onError.invoke(e)
    }
})
