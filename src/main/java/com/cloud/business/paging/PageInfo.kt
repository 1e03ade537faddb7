/*
 * A paged result where page number 1 counts as a refresh and any other page as a load-more, and
 * where the next load-more asks for currPage plus one.
 */
package com.cloud.business.paging

data class PageInfo<T>(
    val list: List<T> = emptyList(),
    val currPage: Int,
    val pages: Int,
    val pageSize: Int,
    val totalPage: Int,
) : BasePageInfo<T> {
    override fun getData(): List<T> {
        return list
    }

    override fun loadRefreshNumKey(): Int {
        return DEFAULT_PAGE_NUM
    }

    override fun loadMoreNumKey(): Int {
        return currPage + 1
    }

    override fun isRefresh(): Boolean {
        return currPage == DEFAULT_PAGE_NUM
    }

    override fun isLoadMore(): Boolean {
        return !isRefresh()
    }

    override fun isLastPage(): Boolean {
        // This is the last page once currPage reaches pages, so currPage 3 with pages 3 gives
        // true; totalPage is not read here.
        return currPage >= pages
    }

    companion object {
        const val DEFAULT_PAGE_NUM = 1
    }
}
