/*
 * Tests PagingMediator and the page extensions on a real SmartRefreshLayout that holds a
 * RecyclerView. Pages are pushed in with success, failure, startPage or refreshComplete, and
 * load-more and refresh gestures run on the layout. The strategy records every key it is asked
 * for, so each test can check both the keys requested and the adapter's rows.
 */
package com.cloud.business.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.Screen
import com.cloud.idleFor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagingTest {
    /**
     * Binds each string into text1 of the platform's one-line item, so adapter.data is the row
     * list the tests compare.
     */
    class Items : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) { holder.setText(android.R.id.text1, item) }
    }

    private val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
    private val adapter = Items()
    /**
     * The list goes inside the refresh layout and the layout becomes the activity's content, so
     * the gestures run on views that sit in a window.
     */
    private val layout = SmartRefreshLayout(screen).apply {
        addView(RecyclerView(screen).also { it.layoutManager = LinearLayoutManager(screen); it.adapter = adapter })
        screen.setContentView(this)
    }
    private val asked = mutableListOf<Int>()
    /**
     * Refresh and load-more keys go into the same list, so their order across both kinds of
     * gesture can be checked.
     */
    private val mediator = PagingMediator(layout, adapter, object : PagingMediator.PagingConfigurationStrategy {
        override fun onLoadMore(refreshLayout: RefreshLayout, loadMoreKey: Int) { asked += loadMoreKey }
        override fun onRefresh(refreshLayout: RefreshLayout, refreshKey: Int) { asked += refreshKey }
    })

    /**
     * Page n of pages, with a default of 3, so page(3) is the last page and load-more is expected
     * to stop after it.
     */
    private fun page(n: Int, vararg items: String, pages: Int = 3) = PageInfo(items.toList(), n, pages, 2, pages)
    /** The gestures as the layout runs them: true when the layout started one (and asked for a page). */
    private fun loadMore(): Boolean { idleFor(); return layout.autoLoadMore().also { idleFor() } }
    private fun refresh(): Boolean { idleFor(); return layout.autoRefresh().also { idleFor() } }

    @Test
    fun theMediatorReplacesWithTheFirstPageAppendsTheNextKeepsTheKeyOnFailureAndStopsAfterTheLast() {
        mediator.success(page(1, "a1", "a2"))
        assertTrue(loadMore()); mediator.success(page(2, "b1", "b2"))
        assertTrue(loadMore()); mediator.failure()
        assertTrue(loadMore()); mediator.success(page(3, "c1"))
        // Pushing page 1 asks for nothing. Each gesture asks for the next key, and after the
        // failure the same key 3 is asked for again.
        assertEquals(listOf(2, 3, 3), asked)
        assertEquals(listOf("a1", "a2", "b1", "b2", "c1"), adapter.data)
        assertFalse(loadMore())
        assertTrue(refresh()); mediator.success(page(1, "n1", "n2"))
        assertEquals(listOf("n1", "n2"), adapter.data)
        assertTrue(loadMore())
        // The refresh asks for key 1, and its first page resets the next load-more key to 2.
        assertEquals(listOf(2, 3, 3, 1, 2), asked)
    }

    @Test
    fun pageExtReplacesWithTheFirstPageAndAppendsTheNext() {
        page(1, "a1", "a2").startPage(layout, adapter)
        page(2, "b1", pages = 2).startPage(layout, adapter)
        assertEquals(listOf("a1", "a2", "b1"), adapter.data)
        assertFalse(loadMore())
    }

    @Test
    fun aRefreshThatBringsTheOnlyPageEndsLoadMore() {
        mediator.success(page(1, "a1", "a2"))
        assertTrue(refresh()); mediator.success(page(1, "a1", pages = 1))
        assertFalse(loadMore())
        // Clears the end state, so the second pass shows that refreshComplete ends load-more by
        // itself.
        layout.setNoMoreData(false)
        assertTrue(refresh()); layout.refreshComplete(page(1, "a1", pages = 1))
        assertFalse(loadMore())
    }
}
