/*
 * Gives ViewPager2 a fixed number of pages and builds each page's Fragment on demand from a
 * factory keyed by position. FragmentStateAdapter creates, saves and removes the pages using the
 * FragmentManager and Lifecycle it is given.
 */
package com.welvovel.hellohi.funtion.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @describe：用于ViewPager2加载的simpleAdapter
 */
class PageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val size: Int,
    private val creator: (position: Int) -> Fragment
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Pages hosted in a fragment go in its child manager, so they follow that fragment's
     * lifecycle, not the activity's.
     */
    constructor(fragment: Fragment, size: Int, creator: (position: Int) -> Fragment) : this(
        fragment.childFragmentManager, fragment.lifecycle, size, creator
    )

    constructor(activity: FragmentActivity, size: Int, creator: (position: Int) -> Fragment) : this(
        activity.supportFragmentManager, activity.lifecycle, size, creator
    )

    /**
     * The count is fixed at construction, so a new page count needs a new adapter.
     */
    override fun getItemCount(): Int = size

    /**
     * The pager calls this whenever a page is created again, so it should return a new Fragment
     * each time.
     */
    override fun createFragment(position: Int): Fragment = creator(position)
}
