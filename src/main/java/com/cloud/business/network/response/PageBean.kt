/*
 * Holds one page of list results. Page 1 counts as a refresh, and reaching totalPage means there
 * is no more data.
 */
package com.cloud.business.network.response

data class PageBean<T>(
    val totalCount: Int = 0,
    val pageSize: Int = 0,
    val totalPage: Int = 0,
    val currPage: Int = 1,
    val list: ArrayList<T> = arrayListOf()
) {
    fun isRefresh(): Boolean {
        return currPage == 1
    }

    /**
     * 是否已没有更多数据
     */
    fun noMoreDate(): Boolean {
        return currPage >= totalPage
    }
}
