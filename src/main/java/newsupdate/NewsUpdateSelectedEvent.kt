/*
 * Carries the tapped news item from either adapter to EventBus subscribers.
 */
package newsupdate

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class NewsUpdateSelectedEvent(val newsUpdate: NewsUpdateData)
