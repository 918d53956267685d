/*
 * Callback contract taking news update list data; selector and visitSource default to zero.
 */
package app.interactor

import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData

interface NewsUpdateListener {
    fun getDiscoverByCategoryCollection(newsUpdateListData: NewsUpdateListData, selector : Int = 0, visitSource : Int = 0)
}
