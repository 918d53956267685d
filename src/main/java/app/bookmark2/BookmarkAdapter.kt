/*
 * Extends the news list adapter so that bookmark rows publish EventBus events when tapped, and
 * adds removal of rows by slug. A bookmark row posts an icon event or an item event, which
 * BookmarkFragment handles. Any other row has its bookmark icon faded out.
 */
package app.bookmark2

import android.widget.ImageView
import app.search.articles.NewsUpdateAdapter.NewsUpdateViewHolder
import id.co.obrolia.R.id as ViewIds
import app.search.articles.NewsUpdateAdapter
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.bookmark.BookmarkData
import org.greenrobot.eventbus.EventBus

class BookmarkAdapter : NewsUpdateAdapter() {

    override fun onBindViewHolder(holder: NewsUpdateViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView
        // A row whose content is null keeps only the base binding.
        val data = contents[position] ?: return

        // Both listeners capture this row's data, so each event carries the item bound at this
        // position.
        if (data is BookmarkData) {

            itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateBookmark)
                ?.setOnClickListener {

                    EventBus.getDefault().post(BookmarkIconClickEvent(data))
                }

            itemView.setOnClickListener {

                EventBus.getDefault().post(BookmarkItemClickEvent(data))
            }

        } else {
            itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateBookmark)
                .fadeOut()
        }

    }


    /**
     * Removes the first row with this slug (the video bookmark list's removal result).
     */
    fun removeBySlug(slug: String?) {
        // A null slug matches the first row whose slug is also null. With no match the index is -1
        // and nothing is removed.
        val index = getContents().indexOfFirst { it?.slug == slug }
        if (index >= 0) {
            remove(index)
        }
    }

    /**
     * Removes one row for each slug the detail screen reports as unbookmarked.
     */
    fun removeBySlugs(slugs: List<String>) {
        slugs.forEach { removeBySlug(it) }
    }
}
