/*
 * Connects a SmartRefreshLayout to an adapter and to a strategy that fetches pages. A pull or
 * load-more gesture calls the strategy with a key taken from the last page received. The caller
 * then reports success with the new page or reports failure. Either report updates the adapter and
 * ends the running gesture. Until the first success stores a page, a refresh ends at once and a
 * load-more does nothing.
 */
package com.cloud.business.paging

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 这个类负责：
 * 1 配置RefreshLayout回调
 * 2 配置RefreshLayout成功事件
 * 3 配置RefreshLayout失败事件
 */
class PagingMediator<T>(
    val refreshLayout: SmartRefreshLayout,
    val adapter: BaseQuickAdapter<T, BaseViewHolder>,
    private val pagingConfigurationStrategy: PagingConfigurationStrategy
) {

    /**
     * Stays null until the first non-null success, and supplies the keys for later requests.
     */
    private var pageInfo: BasePageInfo<T>? = null

    init {
        // When no page is stored yet, finishRefresh is called at once instead of calling the
        // strategy.
        refreshLayout.setOnRefreshListener {
            pageInfo?.apply {
                pagingConfigurationStrategy.onRefresh(it, loadRefreshNumKey())
            } ?: it.finishRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            pageInfo?.apply {
                pagingConfigurationStrategy.onLoadMore(it, loadMoreNumKey())
            }
        }
    }


    fun success(pageInfo: BasePageInfo<T>?) {
        // 没有分页数据时不做处理
        if (pageInfo == null) return
        this.pageInfo = pageInfo

        if (pageInfo.isRefresh()) {
            // toMutableList gives the adapter a new list of its own.
            adapter.setNewInstance(pageInfo.getData().toMutableList())
        } else {
            adapter.addData(pageInfo.getData().toMutableList())
        }

        // 更新下拉刷新内容
        refreshLayout.setNoMoreData(pageInfo.isLastPage())
        autoFinishRefresh()
    }

    fun failure() {
        // 更新下拉刷新内容
        autoFinishRefresh()
    }

    /**
     * 结束当前的刷新或加载更多
     */
    private fun autoFinishRefresh() {
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    interface PagingConfigurationStrategy {
        fun onLoadMore(refreshLayout: RefreshLayout, loadMoreKey: Int)

        fun onRefresh(refreshLayout: RefreshLayout, refreshKey: Int)
    }
}
