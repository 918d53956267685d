/*
 * Loads further bookmark pages as the list nears its end, driven by BookmarkFragment's paging
 * fields.
 */
package bookmark

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.helper.view.EndlessScrollListener

class LoadMoreScrollListener(
        private val fragment: BookmarkFragment,
        view: View
) : EndlessScrollListener(view as RecyclerView) {
    override fun onLoadMore(page: Long, totalItemsCount: Long) {
        if (fragment.isLoading) {
            // Clearing the gate first stops repeated scroll callbacks during the 1000 ms delay
            // from queuing extra loads.
            fragment.isLoading = false
            Handler().postDelayed(this::loadNextPageDelayed, 1000)
        }
    }

    private fun loadNextPageDelayed() {
        fragment.page++
        fragment.loadPage()
    }

    override fun isLastPage2(): Boolean {
        return fragment.isFinished
    }
}
