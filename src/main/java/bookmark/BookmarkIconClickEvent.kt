/*
 * EventBus message carrying the article whose bookmark icon was tapped.
 */
package bookmark

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class BookmarkIconClickEvent(val article: NewsUpdateData)
