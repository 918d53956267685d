/*
 * Keeps a list of BookmarkSetModel items in a private property and declares no other members.
 */
package app.bookmark3

import id.co.obrolia.page.discover.bookmark.model.BookmarkSetModel

class BookmarkSetListHolder(private val bookmarkSetList: ArrayList<BookmarkSetModel>) {}
