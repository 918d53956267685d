/*
 * Serves a fixed list of fragments to a ViewPager2, one page per list entry. The page count is the
 * list size, and each position returns the same fragment instance held in the list.
 */
package matchmaking.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MatchmakingPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle,
                          private val fragments: List<Fragment>): FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
