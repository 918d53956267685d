/*
 * EventBus message asking for the carried news item's bookmark to be toggled.
 */
package app.bookmark

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class BookmarkToggleEvent(val newsData: NewsUpdateData)
