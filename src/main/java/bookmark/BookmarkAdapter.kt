/*
 * Binds bookmark rows on top of the news list adapter. Each BookmarkData row shows or hides its
 * bookmark icon from isBookmarked, and taps on the icon or the row are posted to EventBus as
 * BookmarkIconClickEvent or BookmarkItemClickEvent, which BookmarkFragment subscribes to. Rows of
 * any other type get the icon hidden. Removal by slug lets the screen drop rows after an article
 * is unbookmarked.
 */
package bookmark

import android.view.View
import android.widget.ImageView
import id.co.obrolia.R
import app.search.articles.NewsUpdateAdapter
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.bookmark.BookmarkData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import org.greenrobot.eventbus.EventBus

open class BookmarkAdapter : NewsUpdateAdapter() {

    override fun onBindViewHolder(holder: NewsUpdateViewHolder, position: Int) {
        // Base binding runs first, and the icon state and listeners below are applied on top of
        // it.
        super.onBindViewHolder(holder, position)
        holder.itemView.apply {
            getContents()[position]?.let {
                when (it) {
                    is BookmarkData -> {
                        bindBookmarkState(holder, it)

                        findViewById<ImageView>(R.id.imageNewsUpdateBookmark)?.setOnClickListener { view ->
                            postBookmarkIconClick(it, view)
                        }

                        setOnClickListener { view ->
                            postBookmarkItemClick(it, view)
                        }
                    }
                    else -> {
                        findViewById<ImageView>(R.id.imageNewsUpdateBookmark).hide()
                    }
                }
            }
        }
    }

    /**
     * Fades the icon in when bookmarked and out otherwise, so a recycled holder reflects the item
     * it now shows.
     */
    protected fun bindBookmarkState(holder: NewsUpdateViewHolder, bookmark: BookmarkData) {
        holder.itemView.apply {
            if (bookmark.isBookmarked) {
                findViewById<ImageView>(R.id.imageNewsUpdateBookmark).fadeIn()
            } else {
                findViewById<ImageView>(R.id.imageNewsUpdateBookmark).fadeOut()
            }
        }
    }

    /**
     * Removes the first item whose slug equals the given one; a null slug matches an item whose
     * slug is null.
     */
    fun removeBySlug(slug: String?) {
        getContents().indexOfFirst { it.slug == slug }.let {
            if (getContents().size > 0) {
                remove(it)
            }
        }
    }

    /**
     * Each slug removes at most one item, so a slug listed twice can remove two matching rows.
     */
    fun removeBySlugs(slugs: List<String>) {
        slugs.forEach {
            removeBySlug(it)
        }
    }

    private fun postBookmarkIconClick(data: NewsUpdateData, view: View) {
        EventBus.getDefault().post(BookmarkIconClickEvent(data))
    }

    private fun postBookmarkItemClick(data: NewsUpdateData, view: View) {
        EventBus.getDefault().post(BookmarkItemClickEvent(data))
    }

}
