/*
 * Tests whether a bookmark's slug equals the slug it was built with.
 */
package id.co.obrolia.page.video_v3.detail

import id.co.obrolia.page.discover.bookmark.model.BookmarkSetModel

class BookmarkIdMatcher(private val slug: String) :
    (BookmarkSetModel) -> Boolean {
    override fun invoke(bookmark: BookmarkSetModel) = bookmark.slug == slug
}
