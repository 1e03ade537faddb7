/*
 * Extension functions that register a whole-item or an item-child click listener on a
 * BaseQuickAdapter, passing each click's view and position through an ActionDebounced wrapper
 * instead of running the action directly.
 */
package com.welvovel.hellohi.funtion.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.core.extension.ActionDebounced

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setOnItemChildDebouncedClickListener(
    action: (view: View, position: Int) -> Unit
) {
    // One wrapper per registration, shared by every row of the adapter.
    val debounced = ActionDebounced(action)
    setOnItemChildClickListener { _, view, position ->
        debounced.notifyAction(view, position)
    }
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setOnItemDebouncedClickListener(
    action: (view: View, position: Int) -> Unit
) {
    val debounced = ActionDebounced(action)
    setOnItemClickListener { _, view, position ->
        debounced.notifyAction(view, position)
    }
}
