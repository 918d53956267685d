/*
 * Declares the per-shape mapping methods that NewsUpdateData implements, on top of the generic
 * mapFromResponse it inherits from BaseMapper.ResponseDataMapper. Every parameter has a default
 * here, and Kotlin overrides take their defaults from the interface, so callers such as
 * mapAllFromResponses can pass only the response.
 */
package id.co.obrolia.model.newsupdate_v3

import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse
import id.co.obrolia.data.remote.response.discover.VideoResponse
import id.co.obrolia.data.remote.response.general.RelatedModel
import id.co.obrolia.data.remote.response.search_global.article.SearchArticleResponse
import id.co.obrolia.data.remote.response.search_global.video.SearchVideoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface NewsUpdateDataMapper: BaseMapper.ResponseDataMapper<NewsUpdateData, Any> {
   /**
    * The defaults give isLoading false and no error or exception, so a one-argument call maps
    * content with a plain state; a null response is also accepted.
    */
   fun mapFromRelatedResponse(
      model: RelatedModel? = null,
      isLoading: Boolean? = false,
      errorMessage: String? = null,
      exception: Throwable? = null
   ): NewsUpdateData

   fun mapFromArticleResponse(
      article: DiscoverArticleResponse.Article? = null,
      isLoading: Boolean? = false,
      errorMessage: String? = null,
      exception: Throwable? = null
   ): NewsUpdateData

   fun mapFromSearchVideoResponse(
      response: SearchVideoResponse? = null,
      isLoading: Boolean? = false,
      errorMessage: String? = null,
      exception: Throwable? = null
   ): NewsUpdateData

   fun mapFromVideoResponse(
      response: VideoResponse? = null,
      isLoading: Boolean? = false,
      errorMessage: String? = null,
      exception: Throwable? = null
   ): NewsUpdateData

   fun mapFromSearchResponse(
      response: SearchArticleResponse? = null,
      isLoading: Boolean? = false,
      errorMessage: String? = null,
      exception: Throwable? = null
   ): NewsUpdateData
}
