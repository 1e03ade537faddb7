/*
 * Lets a LifecycleOwner watch one property of a BaseViewModel's stateFlow and react only when that
 * property's value changes. Both observer functions launch in lifecycleScope and collect only
 * while the owner is at least STARTED. collectState holds the shared chain of mapping, dropping
 * repeats and handling only the latest value. observerLoadingState builds the same chain inline
 * and also emits Loading and Complete to the shared LoadStateController.
 */
package com.cloud.core.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.core.loading.LoadStateController
import com.cloud.core.loading.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

/**
 * 便捷的监听ViewModel [ViewState]中的某个属性值变化
 *
 * @param prop1 属性名
 * @param action 运行内容
 */
fun <ViewState : BaseViewState, ViewAction : BaseAction, A> LifecycleOwner.observerState(
        viewModel: BaseViewModel<ViewState, ViewAction>,
        prop1: KProperty1<ViewState, A>,
        action: suspend (value: A) -> Unit
) {
    lifecycleScope.launch {
        // Collection is cancelled below STARTED and started again on return, so the current value
        // reaches action again after each restart.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.stateFlow.collectState(prop1 = prop1, action = action)
        }
    }
}

/**
 * 监听ViewModel [ViewState]中的某个属性，并通过[LoadStateController]发送加载开始和加载完成状态
 *
 * @param prop1 属性名
 * @param action 运行内容
 */
fun <ViewState : BaseViewState, ViewAction : BaseAction,
        A> LifecycleOwner.observerLoadingState(
        viewModel: BaseViewModel<ViewState, ViewAction>,
        prop1: KProperty1<ViewState, A>,
        action: suspend (value: A) -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Loading is emitted when collection starts, and Complete is emitted if the upstream
            // throws; catch then swallows that error.
            viewModel.stateFlow.map { prop1.get(it) }
                .distinctUntilChanged()
                .onStart { LoadStateController.loadingState.emit(LoadingState.Loading) }
                .catch { LoadStateController.loadingState.emit(LoadingState.Complete) }
                .collectLatest {
                    LoadStateController.loadingState.emit(LoadingState.Complete)
                    action(it)
                }
        }
    }
}

/**
 * 收集Flow中某个属性值的变化（去重后只处理最新值）
 */
suspend fun <T, A> Flow<T>.collectState(prop1: KProperty1<T, A>, action: suspend (value: A) -> Unit) {
    // For values 1, 1, 2, action runs at most twice, and the run for 1 is cancelled if 2 arrives
    // first.
    map { prop1.get(it) }
        .distinctUntilChanged()
        .collectLatest(action)
}
