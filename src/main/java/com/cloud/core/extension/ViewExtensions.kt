/*
 * Attaches debounced click handling to views and toolbars by wrapping lambdas in ActionDebounced
 * and sending platform click callbacks to its notifyAction, whose result is ignored. Passing null
 * to the View lambda setter clears the listener and makes the view non-clickable. enableToast sets
 * a long-click listener on each child of the navigation view's first child.
 */
package com.cloud.core.extension

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView

inline fun View.setOnDebouncedClickListener(
    noinline action: ((view: View) -> Unit)?
) {
    if (action == null) {
        removeOnDebouncedClickListener()
    } else {
        setOnDebouncedClickListener(ActionDebounced(action = action))
    }
}

fun View.setOnDebouncedClickListener(actionDebounced: ActionDebounced) {
    isClickable = true
    setOnClickListener { view -> actionDebounced.notifyAction(view) }
}

fun View.removeOnDebouncedClickListener() {
    setOnClickListener(null)
    isClickable = false
}

inline fun Toolbar.setOnDebouncedNavigationClickListener(
    noinline action: (View) -> Unit
) =
    setOnDebouncedNavigationClickListener(ActionDebounced(action = action))

fun Toolbar.setOnDebouncedNavigationClickListener(actionDebounced: ActionDebounced) {
    isClickable = true
    setNavigationOnClickListener { view -> actionDebounced.notifyAction(view) }
}

fun BottomNavigationView.enableToast(enable: Boolean) {
    // Requires the first child to be a ViewGroup; otherwise the cast throws.
    val bottomNavigationMenu = getChildAt(0) as ViewGroup
    val count = bottomNavigationMenu.childCount
    for (i in 0 until count) {
        val view = bottomNavigationMenu.getChildAt(i)
        view.setOnLongClickListener {
            // Returning true consumes the long press, so enable = false blocks the default
            // long-press handling and enable = true lets it run.
            !enable
        }
    }
}
