/*
 * Holds one news update, set once at construction and read-only afterwards.
 */
package app.feed

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class NewsUpdateHolder(newsUpdate: NewsUpdateData) {
    
    val newsUpdate: NewsUpdateData
    
    init {
        this.newsUpdate = newsUpdate
    }
    
}
