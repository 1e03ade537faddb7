/*
 * Extensions that end the layout's running refresh or load-more, set its no-more-data flag from a
 * page, and fill an adapter with that page.
 */
package com.cloud.business.paging

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun <T> SmartRefreshLayout.refreshComplete(pageInfo: BasePageInfo<T>) {
    closeRefresh()
    setNoMoreData(pageInfo.isLastPage())
}

/**
 * Ends a refresh if one is active, and otherwise ends load-more.
 */
fun SmartRefreshLayout.closeRefresh() {
    if (isRefreshing) {
        finishRefresh()
    } else {
        finishLoadMore()
    }
}

fun <T> BasePageInfo<T>.startPage(
    refreshLayout: SmartRefreshLayout,
    adapter: BaseQuickAdapter<T, BaseViewHolder>
) {
    refreshLayout.closeRefresh()
    refreshLayout.setNoMoreData(isLastPage())
    // A first page replaces the adapter's list, and any later page appends to it.
    if (isRefresh()) {
        adapter.setList(getData())
    } else {
        adapter.addData(getData())
    }
}
