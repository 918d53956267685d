/*
 * EventBus event carrying the bookmark whose icon was tapped, for removal.
 */
package app.bookmark2

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class BookmarkIconClickEvent(private val newsData: NewsUpdateData) {

    fun getNewsData(): NewsUpdateData = newsData
}
