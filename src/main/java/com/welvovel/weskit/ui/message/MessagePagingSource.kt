/*
 * Loads notices of one notify type from WeskitRepository in pages of ten. Each PageBean is mapped
 * into a Paging LoadResult whose keys are page numbers.
 */
package com.welvovel.weskit.ui.message

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cloud.business.network.response.PageBean
import com.cloud.core.extension.getOrDefault
import com.welvovel.weskit.data.network.model.MessageBean
import com.welvovel.weskit.data.network.model.MessageNeedBean
import com.welvovel.weskit.data.repository.WeskitRepository
import java.io.IOException

class MessagePagingSource(
    private val apiRepository: WeskitRepository,
    private val notifyType: String
) : PagingSource<Int, MessageBean>() {
    /**
     * Refresh always reloads from the first page (key null = page 1), whatever the scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, MessageBean>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageBean> {
        return try {
            // The page number comes from params.key, with 1 given to getOrDefault for the first
            // load; page, size and type are all sent as strings.
            val response: PageBean<MessageBean>? = apiRepository.messageData(
                MessageNeedBean(params.key.getOrDefault(1).toString(), "10", notifyType)
            )
            if (response != null) {
                // For currPage 3 with more data and no refresh, the keys are 2 and 4. Once
                // noMoreDate is true, both keys are null, which ends loading in each direction.
                LoadResult.Page(
                    data = response.list,
                    prevKey = if (response.noMoreDate() || response.isRefresh()) null else response.currPage - 1,
                    nextKey = if (response.noMoreDate()) null else response.currPage + 1
                )
            } else {
                LoadResult.Error(Exception("data is null"))
            }
        } catch (e: IOException) {
            // Only an IOException becomes an error result; other exceptions propagate out of load.
            LoadResult.Error(e)
        }
    }
}
