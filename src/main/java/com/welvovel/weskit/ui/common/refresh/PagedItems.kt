package com.welvovel.weskit.ui.common.refresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The pages of a paging flow as Compose state, as paging-compose's LazyPagingItems holds them (that
 * artifact is not among the build's dependencies): [count] items loaded so far; reading item [get] tells the pager where
 * the list is, so it loads the next page near the end.
 */
class PagedItems<T : Any> internal constructor() {
    internal val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }
    var count by mutableStateOf(0, neverEqualPolicy())
        private set

    init {
        presenter.addOnPagesUpdatedListener { count = presenter.size }
    }

    operator fun get(index: Int): T? = presenter[index]
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsPagedItems(): PagedItems<T> {
    val items = remember(this) { PagedItems<T>() }
    LaunchedEffect(items) { collectLatest { items.presenter.collectFrom(it) } }
    return items
}
