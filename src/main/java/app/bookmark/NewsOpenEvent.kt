/*
 * EventBus message posted when a bookmarked news row is tapped.
 */
package app.bookmark

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class NewsOpenEvent(val newsData: NewsUpdateData)
