/*
 * Extends BookmarkAdapter's row binding so that clicks become EventBus posts. The bookmark icon
 * posts BookmarkToggleEvent, and the whole row posts NewsOpenEvent. Only items that are
 * BookmarkData get bookmark state and listeners; other non-null items have the bookmark icon faded
 * out.
 */
package app.bookmark

import android.view.View
import android.widget.ImageView
import id.co.obrolia.R.id as ViewIds
import bookmark.BookmarkAdapter
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.bookmark.BookmarkData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import app.search.articles.NewsUpdateAdapter.NewsUpdateViewHolder
import org.greenrobot.eventbus.EventBus

class NewsUpdateAdapter : BookmarkAdapter() {
    override fun onBindViewHolder(holder: NewsUpdateViewHolder, position: Int) {
        // The base binding runs first, and this method then adds bookmark state and listeners on
        // top of it.
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView
        // A null entry gets only the base binding, with no listeners attached.
        val dataCast = contents[position] as NewsUpdateData?
        if (dataCast != null) {
            if (dataCast is BookmarkData) {
                bindBookmarkState(holder, dataCast)
                // Listeners are set again on every bind, so a recycled holder always posts the
                // item now at its position.
                itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateBookmark)?.setOnClickListener { view -> postBookmarkIconClick(dataCast, view) }
                itemView.setOnClickListener { view -> postBookmarkItemClick(dataCast, view) }
            } else {
                itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateBookmark).fadeOut()
            }
        }
    }

    private fun postBookmarkIconClick(data: NewsUpdateData, view: View) {
        EventBus.getDefault().post(BookmarkToggleEvent(data))
    }

    private fun postBookmarkItemClick(data: NewsUpdateData, view: View) {
        EventBus.getDefault().post(NewsOpenEvent(data))
    }
}
