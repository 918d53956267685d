package com.peldavik.chat.app.ui.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Written for this build: no file held it. Only the members its callers use.
 *
 * Tells the listener where a chat-style list stands after each scroll: the end of the adapter
 * (the oldest items, "top off") is in view, the start (the newest, "bottom off") is in view, or
 * neither ("middle off"); it also reports the first visible position and the last visible one.
 */
class PeldavikChatScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val listener: Listener
) : RecyclerView.OnScrollListener() {

    interface Listener {
        fun onTopOffListMessage()
        fun onMiddleOffListMessage()
        fun onBottomOffListMessage()
        fun onScrollListener(positionItem: Int)
        fun setTopIndex(topIndex: Int)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        val count = layoutManager.itemCount
        listener.onScrollListener(first)
        listener.setTopIndex(last)
        when {
            count > 0 && last == count - 1 -> listener.onTopOffListMessage()
            first <= 0 -> listener.onBottomOffListMessage()
            else -> listener.onMiddleOffListMessage()
        }
    }
}
