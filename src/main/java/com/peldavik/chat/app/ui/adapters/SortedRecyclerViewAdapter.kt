/*
 * Keeps adapter rows in a SortedList ordered by the subclass's compare, and each public mutator
 * changes that list and then sends the matching RecyclerView notification itself. The SortedList
 * callback only forwards to protected hooks whose bodies are empty, so the explicit notify calls
 * are what refresh the view. Item identity and content checks both use equals, and findPosition
 * uses equals too to locate rows. A single stored click listener is attached to row views together
 * with the comment that row shows.
 */
package com.peldavik.chat.app.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

abstract class SortedRecyclerViewAdapter<Item, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * This property is built while the base constructor runs, so getItemClass is called before
     * subclass properties are initialized and must not read them.
     */
    var data: SortedList<Item> = SortedList(getItemClass(), object : SortedList.Callback<Item>() {
        override fun compare(o1: Item, o2: Item): Int {
            return this@SortedRecyclerViewAdapter.compare(o1, o2)
        }

        override fun onChanged(position: Int, count: Int) {
            this@SortedRecyclerViewAdapter.onChanged(position, count)
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return this@SortedRecyclerViewAdapter.areContentsTheSame(oldItem, newItem)
        }

        override fun areItemsTheSame(item1: Item, item2: Item): Boolean {
            return this@SortedRecyclerViewAdapter.areItemsTheSame(item1, item2)
        }

        override fun onInserted(position: Int, count: Int) {
            this@SortedRecyclerViewAdapter.onInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            this@SortedRecyclerViewAdapter.onRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            this@SortedRecyclerViewAdapter.onMoved(fromPosition, toPosition)
        }
    })
    protected abstract fun compare(o1: Item, o2: Item): Int
    protected abstract fun getItemClass(): Class<Item>
    protected fun areItemsTheSame(item1: Item, item2: Item): Boolean {
        return item1 == item2
    }

    protected fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem == newItem
    }

    protected fun onChanged(position: Int, count: Int) {

    }

    protected fun onInserted(position: Int, count: Int) {

    }

    protected fun onRemoved(position: Int, count: Int) {

    }

    protected fun onMoved(fromPosition: Int, toPosition: Int) {

    }

    /**
     * SortedList.add returns the index where compare placed the item, and that index is the one
     * announced as inserted.
     */
    fun add(item: Item): Int {
        val position = data.add(item)
        notifyItemInserted(position)
        return position
    }

    /**
     * A null list throws at the !! before anything changes. A full refresh follows because the
     * added items can land anywhere in the order.
     */
    fun add(items: List<Item>?) {
        data.addAll(items!!)
        notifyDataSetChanged()
    }

    open fun remove(item: Item) {
        remove(findPosition(item))
    }

    /**
     * Each item is matched by equals: found items are replaced, others are added, and one full
     * refresh covers every resulting move.
     */
    open fun addOrUpdate(items: List<Item>) {
        for (item in items) {
            val findItem = findPosition(item)
            if (findItem >= 0) {
                data.updateItemAt(findItem, item)
            } else {
                data.add(item)
            }
        }
        notifyDataSetChanged()
    }

    open fun addOrUpdate(item: Item) {
        val findItem = findPosition(item)
        if (findItem >= 0) {
            data.updateItemAt(findItem, item)
            notifyItemChanged(findItem)
            // updateItemAt places the item again by compare, so a changed sort key moves its row.
            val newPosition = findPosition(item)
            if (newPosition != findItem) notifyItemMoved(findItem, newPosition)
        } else {
            add(item)
        }
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Scans from the end by equals, so the cost grows with size. Example: for [a, b, c] and b, it
     * checks c, then b, and returns 1. An empty list starts at -1 and returns -1 at once.
     */
    fun findPosition(item: Item): Int {
        var i = data.size() - 1
        while (i >= 0) {
            if (data[i] == item) {
                return i
            }
            i--
        }
        return -1
    }

    /**
     * Out-of-range positions are ignored without notifying, including the -1 that findPosition
     * gives for an absent item.
     */
    fun remove(position: Int) {
        if (position >= 0 && position < data.size()) {
            data.removeItemAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    private var recyclerViewItemClickListener: ChatAdapter.RecyclerViewItemClickListener? = null

    fun setOnItemClickListener(listener: ChatAdapter.RecyclerViewItemClickListener?) {
        recyclerViewItemClickListener = listener
    }

    /**
     * The listener is read at click time, so one set later still reaches views bound earlier. The
     * long click returns true, which consumes the press.
     */
    fun setOnClickListener(view: View, position: Int, peldavikComment: PeldavikComment) {
        view.setOnClickListener { v: View ->
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener!!.onItemClick(v, peldavikComment)
            }
        }

        view.setOnLongClickListener { v: View ->
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener!!.onItemLongClick(v, peldavikComment)
            }
            true
        }
    }

    /**
     * Attaches only the long-press handler, which also consumes the press and reports the given
     * comment.
     */
    fun setOnLongClickListener(view: View, position: Int, peldavikComment: PeldavikComment) {
        view.setOnLongClickListener { v: View ->
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener!!.onItemLongClick(v, peldavikComment)
            }
            true
        }
    }
}
