/*
 * EventBus message carrying the article whose row was tapped.
 */
package bookmark

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class BookmarkItemClickEvent(val article: NewsUpdateData)
