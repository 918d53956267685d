package pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
        private val fragmentList: List<Fragment>,
        private val fragmentActivity: FragmentActivity

) : FragmentStateAdapter(fragmentActivity) {

    private val usedPositions = HashSet<Int>()

    /**
     * Returns the prebuilt instance held at that position the first time, and a new instance of the
     * same class with a copy of its arguments after that; position must be below fragmentList.size.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = fragmentList[position]
        if (usedPositions.add(position)) {
            return fragment
        }
        val newFragment = fragmentActivity.supportFragmentManager.fragmentFactory
                .instantiate(fragmentActivity.classLoader, fragment.javaClass.name)
        newFragment.arguments = fragment.arguments?.let { Bundle(it) }
        return newFragment
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

}
