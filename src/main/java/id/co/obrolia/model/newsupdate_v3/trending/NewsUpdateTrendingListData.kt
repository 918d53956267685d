/*
 * Gives trending news lists their own type by mapping through the parent mapper and converting the
 * result to this subtype.
 */
package id.co.obrolia.model.newsupdate_v3.trending

import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData

class NewsUpdateTrendingListData: NewsUpdateListData() {
    override fun mapFromResponse(
        response: Any?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateListData {
        val result: NewsUpdateTrendingListData = super.mapFromResponse(response, loading, errorMessage, exception).convert()
        return result
    }
}
