/*
 * Describes one loaded page: its items, its next request keys, and whether it refreshes or
 * appends.
 */
package com.cloud.business.paging

interface BasePageInfo<E> {
    fun getData(): List<E>

    fun loadRefreshNumKey(): Int
    fun loadMoreNumKey(): Int
    fun isLastPage(): Boolean

    fun isRefresh(): Boolean
    fun isLoadMore(): Boolean
}
