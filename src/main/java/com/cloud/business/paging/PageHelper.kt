/*
 * Keeps a refresh layout and an adapter that the two setup methods store, and takes a page in its
 * success and failure methods without reading it.
 */
package com.cloud.business.paging

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageHelper<T> {

    /**
     * Holds Any? items rather than T, and stays null until setupAdapter is called.
     */
    private var adapter: BaseQuickAdapter<Any?, BaseViewHolder>? = null
    private var refreshLayout: SmartRefreshLayout? = null


    fun setupRefreshLayout(refreshLayout: SmartRefreshLayout) {
        this.refreshLayout = refreshLayout
    }

    fun setupAdapter(adapter: BaseQuickAdapter<Any?, BaseViewHolder>) {
        this.adapter = adapter
    }

    fun pageFailure(basePageInfo: BasePageInfo<T>) {

    }

    fun pageSuccess(basePageInfo: BasePageInfo<T>) {

    }
}
