package listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the callback, on every scroll, the first visible position and whether the list sits at its
 * top, its bottom or in between. The list's own layout manager is used once it has one.
 */
class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val callback: Callback
) : RecyclerView.OnScrollListener() {

    interface Callback {
        fun onTopOffListMessage()
        fun onBottomOffListMessage()
        fun onMiddleOffListMessage()
        fun onScrollListener(scrollY: Int)
        fun setTopIndex(topIndex: Int)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: layoutManager
        callback.setTopIndex(manager.findFirstVisibleItemPosition())
        callback.onScrollListener(dy)
        when {
            !recyclerView.canScrollVertically(1) -> callback.onBottomOffListMessage()
            !recyclerView.canScrollVertically(-1) -> callback.onTopOffListMessage()
            else -> callback.onMiddleOffListMessage()
        }
    }
}
