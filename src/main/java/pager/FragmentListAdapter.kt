package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
        private val fragmentList: List<Fragment>,
        private val fragmentActivity: FragmentActivity

) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Returns the prebuilt instance held at that position, so the adapter never creates a fragment
     * and position must be below fragmentList.size.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

}
