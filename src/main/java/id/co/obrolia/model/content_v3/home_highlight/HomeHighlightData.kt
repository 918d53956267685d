/*
 * Maps discover articles into home highlight items. The base news-update mapping fills the shared
 * fields, then the mobile image, product type, video URL and video source are layered on top. The
 * list method casts each element to an article and maps it.
 */
package id.co.obrolia.model.content_v3.home_highlight

import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class HomeHighlightData(
    var productType: String? = null,
    var videoId: String? = null,
    var videoSource: String? = null
): NewsUpdateData() {

    override fun mapAllFromResponses(data: List<Any>?): List<NewsUpdateData?>? {

        return data?.asSequence()?.map {
            // Every element must be a DiscoverArticleResponse.Article, or the cast throws.
            mapFromArticleResponse(it as DiscoverArticleResponse.Article)
        }?.toList()

    }

    override fun mapFromArticleResponse(
        data: DiscoverArticleResponse.Article?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): HomeHighlightData {

        val highlightData = super.mapFromArticleResponse(data, isLoading, errorMessage, exception)
            .convert(HomeHighlightData::class.java)

        // Overrides whatever image the base mapping set with the mobile image.
        highlightData.image = data?.imageMobile
        highlightData.productType = data?.productType
        // videoId holds the whole videoUrl as given.
        highlightData.videoId = data?.videoUrl

        when {
            // A URL containing maxstream is tagged maxstream; every other URL, including a null
            // one, falls back to youtube.
            data?.videoUrl?.contains("maxstream") == true -> {
                highlightData.videoSource = "maxstream"
            }
            else -> {
                highlightData.videoSource = "youtube"
            }
        }

        return highlightData

    }

}
