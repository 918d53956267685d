/*
 * Reports the first visible position from the LinearLayoutManager to the listener on every
 * onScrolled callback, including small scrolls where the position has not changed.
 */
package com.peldavik.chat.app.ui.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollListener(private val linearLayoutManager: LinearLayoutManager, private val listener: Listener) : RecyclerView.OnScrollListener() {

    private var currentFirstVisibleItem = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The result can be RecyclerView.NO_POSITION when no item is visible; it is forwarded as
        // is.
        currentFirstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        listener.onScrollListener(currentFirstVisibleItem)
    }

    interface Listener {
        fun onScrollListener(currentFirstVisibleItem: Int)
    }
}
