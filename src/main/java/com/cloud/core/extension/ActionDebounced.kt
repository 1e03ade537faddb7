/*
 * Suppresses repeated clicks: an instance keeps the time of its last accepted action and passes a
 * click to its plain or adapter callback only when more than 500 ms have passed since then. Both
 * notifyAction overloads share that one timestamp, so an accepted click through either one blocks
 * the other. bindViewDebouncedClickLister attaches one instance to several views, so they all
 * share one debounce window.
 */
package com.cloud.core.extension

import android.os.SystemClock
import android.view.View
import androidx.annotation.CheckResult
import androidx.appcompat.widget.Toolbar

class ActionDebounced(
    private val adapterAction: ((View, Int) -> Unit)? = null,
    private val action: ((View) -> Unit)? = null
) {
    private var lastActionTime: Long = 0L

    @CheckResult
    fun notifyAction(view: View): Boolean {
        val currentActionTime: Long = SystemClock.elapsedRealtime()
        // The gap must be strictly greater than the interval: with lastActionTime 1000, a click at
        // 1400 or 1500 is rejected and one at 1501 runs.
        val shouldPerformAction = currentActionTime - lastActionTime > DEBOUNCE_INTERVAL_MILLISECONDS
        if (shouldPerformAction) {
            lastActionTime = currentActionTime
            action?.invoke(view)
        }
        // A rejected click leaves lastActionTime unchanged, so the window is measured from the
        // last accepted click.
        return shouldPerformAction
    }

    @CheckResult
    fun notifyAction(view: View, position: Int): Boolean {
        val currentActionTime: Long = SystemClock.elapsedRealtime()
        val shouldPerformAction = currentActionTime - lastActionTime > DEBOUNCE_INTERVAL_MILLISECONDS

        if (shouldPerformAction) {
            lastActionTime = currentActionTime
            adapterAction?.invoke(view, position)
        }

        return shouldPerformAction
    }

    fun bindViewDebouncedClickLister(vararg view: View): ActionDebounced {
        view.forEach { clickView ->
            when (clickView) {
                is Toolbar -> {
                    clickView.setOnDebouncedNavigationClickListener(this)
                }

                else -> {
                    clickView.setOnDebouncedClickListener(this)
                }
            }
        }

        return this
    }

    companion object {

        const val DEBOUNCE_INTERVAL_MILLISECONDS = 500L
    }
}
