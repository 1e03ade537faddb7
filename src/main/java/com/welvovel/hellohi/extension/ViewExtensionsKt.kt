package com.welvovel.hellohi.extension

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.cloud.core.extension.ActionDebounced

/**
 * @receiver TextView
 * @return SpanUtils
 */
fun TextView.spanBuilder(): SpanUtils =
    SpanUtils.with(this)


/**
 * 设置防抖动的ClickSpan
 *
 * @receiver SpanUtils
 * @param color Int
 * @param underlineText Boolean
 * @param action Function1<View, Unit>
 * @return SpanUtils
 */
fun SpanUtils.setDebouncedClickSpan(
    color: Int,
    underlineText: Boolean,
    action: (View) -> Unit
): SpanUtils {
    // One ActionDebounced per span, so all taps on this span share one debounce state, while
    // separate spans debounce on their own.
    val actionDebounced = ActionDebounced(action = action)
    return setClickSpan(color, underlineText) {
        // Taps go through notifyAction instead of calling action directly, so the debounce helper
        // decides whether action runs.
        actionDebounced.notifyAction(it)
    }
}
