/*
 * Scroll callback that asks the chat room activity for another page of message search results once
 * the list is scrolled to its last item.
 */
package com.peldavik.chat.app.ui.activities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatRoomActivityRecyclerScrollListener(private val linearLayoutManager: LinearLayoutManager, private val activity: ChatRoomActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        if (lastVisiblePosition == linearLayoutManager.itemCount - 1) {
            // More results are requested only when the search adapter already holds at least 5
            // items; with 4 results nothing more is fetched. The call repeats on every scroll
            // event while the last item stays visible.
            if (activity.searchMessageAdapter.itemCount >= 5) {
                activity.searchMessage(false)
            }
        }
    }
}
