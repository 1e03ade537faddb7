/*
 * Keeps a screen's state in a StateFlow that starts from the value given to the constructor. Each
 * action passed to sendAction is turned into a complete replacement state by the subclass's
 * onReduceState. loadData is the public entry point to an optional loading hook.
 */
package com.cloud.core.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * MVI ViewModel：页面状态保存在 [stateFlow] 中，[sendAction] 经 [onReduceState] 得到新状态
 */
abstract class BaseViewModel<VS : BaseViewState, A : BaseAction>(initialState: VS) : ViewModel() {
    private val _stateFlow = MutableStateFlow(initialState)
    val stateFlow: StateFlow<VS> = _stateFlow.asStateFlow()

    /** 当前状态 */
    val state: VS
        /**
         * JvmName renames the property getter to currentState, because the default getState would
         * clash with the getState function below; both return the same value.
         */
        @JvmName("currentState") get() = _stateFlow.value

    fun getState(): VS = _stateFlow.value

    fun sendAction(viewAction: A) {
        // The reduced state replaces the old one wholesale. StateFlow skips values equal to the
        // current one, so returning an equal state notifies no collector.
        _stateFlow.value = onReduceState(viewAction)
    }

    /**
     * Forwards to the overridable hook, which does nothing by default.
     */
    fun loadData() = onLoadData()

    open fun onLoadData() {}

    abstract fun onReduceState(viewAction: A): VS
}
