/*
 * EventBus event carrying the tapped bookmark row, used to open its video.
 */
package app.bookmark2

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class BookmarkItemClickEvent(private val newsData: NewsUpdateData) {

    fun getNewsData(): NewsUpdateData = newsData
}
