/*
 * Gives a ViewPager2 one page per entry of a caller-supplied fragment list. The page count is the
 * list size, and each position returns the stored instance rather than a newly built fragment.
 */
package app.search2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchTabAdapter(fragmentActivity: FragmentActivity,
                       private val fragments: List<Fragment>)
    : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position must lie within 0 to size-1.
        return fragments[position]
    }
}
