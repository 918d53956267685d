/*
 * Feeds a ViewPager2 with one UserReactionFragment per ReactionCount, built from its postId and
 * emoji id. Page ids come from each item's hashCode, and containsItem checks against those same
 * ids, which lets FragmentStateAdapter keep or discard saved fragments as the list changes.
 */
package com.peldavik.forum.app.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peldavik.forum.app.ui.fragments.reaction.UserReactionFragment
import com.peldavik.forum.domain.entity.reaction.ReactionCount

class ReactionAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val listReaction: MutableList<ReactionCount> = mutableListOf()

    override fun containsItem(itemId: Long): Boolean {
        // Must agree with getItemId. A removed item's id is no longer found here, so its fragment
        // is dropped.
        return listReaction.map { it.hashCode().toLong() }.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        val item = listReaction[position]
        return UserReactionFragment.newInstance(item.postId, item.emojis?.id)
    }

    override fun getItemId(position: Int): Long {
        return listReaction[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        // An empty list reports no pages.
        return listReaction.size
    }

    /**
     * Removes the page and then refreshes the whole pager, so the remaining pages are re-checked
     * against their ids.
     */
    fun removeFragment(position: Int) {
        listReaction.removeAt(position)
        notifyItemRangeChanged(position, listReaction.size)
        notifyDataSetChanged()
    }

    /**
     * Appends without any notify call, so the pager sees the new pages only after a later notify
     * or when the adapter is attached.
     */
    fun addReaction(items: List<ReactionCount>) {
        listReaction.addAll(items)
    }
}
