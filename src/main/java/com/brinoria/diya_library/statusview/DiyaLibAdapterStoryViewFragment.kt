package com.brinoria.diya_library.statusview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * The story pager's pages: one given fragment per story, in order.
 */
class DiyaLibAdapterStoryViewFragment(
    private val activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * The fragment showing on the pager's current page. The pager keeps its pages under the tag
     * "f" + item id; before that page has been added, the given fragment is returned.
     */
    fun getFragment(viewPager: ViewPager2): Fragment {
        val position = viewPager.currentItem
        return activity.supportFragmentManager.findFragmentByTag("f" + getItemId(position))
            ?: fragments[position]
    }
}
