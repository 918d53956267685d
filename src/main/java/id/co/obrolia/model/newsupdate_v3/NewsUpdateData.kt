/*
 * Turns several remote response shapes (related items, discover articles, videos, search articles
 * and search videos) into one flat NewsUpdateData item for display. mapAllFromResponses and
 * mapFromResponse dispatch on the runtime type to the per-shape mappers. Each mapper builds and
 * returns a new instance and leaves its receiver untouched, so any instance, even an empty one,
 * can act as the mapper. The related, article and video mappers also copy the loading, error and
 * exception state from BaseDataModelV3 onto the result.
 */
package id.co.obrolia.model.newsupdate_v3

import id.co.obrolia.constants.ArticleType
import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse
import id.co.obrolia.data.remote.response.discover.VideoResponse
import id.co.obrolia.data.remote.response.general.RelatedModel
import id.co.obrolia.data.remote.response.search_global.article.SearchArticleResponse
import id.co.obrolia.data.remote.response.search_global.video.SearchVideoResponse
import id.co.obrolia.model.BaseDataModelV3
import id.co.obrolia.model.author.AuthorData
import id.co.obrolia.model.tag.TagData

/**
 * The constructor defaults describe an unmapped item: text fields are null, commentCount is 0,
 * bookmarked is false and viewType is 404, while every mapper below sets viewType to 100.
 */
open class NewsUpdateData(
   open var articleId: String? = null,
   open var slug: String? = null,
   open var title: String? = null,
   open var datetime: String? = null,
   var topic: String? = null,
   var image: String? = null,
   var type: String? = null,
   var videoType: String? = null,
   var viewers: String? = null,
   var author: AuthorData? = null,
   var description: String? = null,
   var tags: List<TagData>? = null,
   var viewType: Int? = 404,
   var commentCount: Int = 0,
   var isBookmarked: Boolean = false,
   private var isLiked: Boolean = false
): BaseDataModelV3(), NewsUpdateDataMapper{

   /**
    * Maps a mixed list element by element, keeping its order and length; an element of an
    * unrecognised type becomes a null entry instead of being dropped, and a null list gives null.
    * Each call relies on the interface's default arguments, so mapped items carry isLoading false
    * and no error.
    */
   open fun mapAllFromResponses(list: List<Any>?): List<NewsUpdateData?>? {
      return list?.asSequence()?.map {
         when (it) {
            is RelatedModel -> {
               mapFromRelatedResponse(it)
            }
            is DiscoverArticleResponse.Article -> {
               mapFromArticleResponse(it)
            }
            is VideoResponse -> {
               mapFromVideoResponse(it)
            }
            is SearchArticleResponse -> {
               mapFromSearchResponse(it)
            }
            is SearchVideoResponse -> {
               mapFromSearchVideoResponse(it)
            }
            else -> {
               null
            }
         }
      }?.toList()
   }

   /**
    * Only VideoResponse and DiscoverArticleResponse get content here; any other type, including
    * RelatedModel, the search responses or null, yields an empty item that holds just the loading
    * and error state.
    */
   override fun mapFromResponse(
      response: Any?,
      isLoading: Boolean?,
      errorMessage: String?,
      exception: Throwable?
   ): NewsUpdateData {
      return when (response) {
         is VideoResponse -> {
            this.mapFromVideoResponse(
               response = response,
               isLoading = isLoading,
               errorMessage = errorMessage,
               exception = exception
            )
         }
         is DiscoverArticleResponse.Article -> {
            this.mapFromArticleResponse(
               article = response,
               isLoading = isLoading,
               errorMessage = errorMessage,
               exception = exception
            )
         }
         else -> NewsUpdateData().apply {
            // A null isLoading is read as not loading.
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
         }
      }
   }

   override fun mapFromRelatedResponse(
      model: RelatedModel?,
      isLoading: Boolean?,
      errorMessage: String?,
      exception: Throwable?
   ): NewsUpdateData {
      // The inner block runs only for a non-null model, so a null model returns a default item
      // without the passed loading, error or exception state.
      return NewsUpdateData().apply{ model?.let { response ->
         this.articleId = response.videoId.toString()
         this.slug = response.detail.slug
         this.title = response.detail.title
         this.image = response.image
         this.datetime = response.publishedDate
         // A missing category title falls back to a dash.
         this.topic = response.category.translation.title ?: "-"
         this.type = ArticleType.VIDEO.type
         this.videoType = response.videoType
         this.viewType = 100
         this.viewers = response.view
         this.author = AuthorData().mapFromResponse(response.author)
         this.description = response.detail.desc
         // Null entries from TagData's list mapping are dropped.
         this.tags = TagData().mapFromResponseList(response.tags)?.filterNotNull()
         this.isLoading = isLoading ?: false
         this.exception = exception
         this.errorMessage = errorMessage
      }
   } }

   override fun mapFromArticleResponse(
      article: DiscoverArticleResponse.Article?,
      isLoading: Boolean?,
      errorMessage: String?,
      exception: Throwable?
   ): NewsUpdateData {
      // Unlike the video mappers, this one leaves author, description, tags and commentCount at
      // their defaults.
      return  NewsUpdateData().apply {  article?.let {  response ->
         this.articleId = response.id
         // The top-level slug and title win, and the translation values are used only when those
         // are null.
         this.slug = response.slug ?: response.translation.slug
         this.title = response.title ?: response.translation.title
         this.image = response.image
         this.datetime = response.publishedDate
         // Topic prefers the category's translated name, then its plain name, then a dash; a null
         // category also ends at the dash.
         this.topic = response.category?.translation?.name ?: response.category?.name ?: "-"
         this.type = response.type
         this.videoType = response.videoType
         this.viewers = response.view
         this.viewType = 100
         this.isLoading = isLoading ?: false
         this.exception = exception
         this.errorMessage = errorMessage
      } } }

   override fun mapFromSearchVideoResponse(
      response: SearchVideoResponse?,
      isLoading: Boolean?,
      errorMessage: String?,
      exception: Throwable?
   ): NewsUpdateData {
      return NewsUpdateData().apply {
         response?.let{
            this.articleId = it.videoId.toString()
            // first throws NoSuchElementException when no detail entry matches response.locale, so
            // slug and title require a locale match while topic does not.
            this.slug = it.detail.data.first { data ->
               data.locale == response.locale
            }.slug
            this.title = it.detail.data.first { data ->
               data.locale == response.locale
            }.title
            this.image = it.image
            this.datetime = it.publishedDate
            this.type = ArticleType.VIDEO.type
            this.viewType = 100
            // Without a category for the locale, the item is returned without a topic
            this.topic = it.category.data.data.firstOrNull { data ->
               data.locale == response.locale
            }?.name ?: return this
         }
      }
   }

   override fun mapFromVideoResponse(
      response: VideoResponse?,
      isLoading: Boolean?,
      errorMessage: String?,
      exception: Throwable?
   ): NewsUpdateData {
      return NewsUpdateData().apply{ response?.let { data ->
         this.articleId = data.videoId
         this.slug = data.detail.slug
         this.title = data.detail.title
         this.image = data.image
         this.datetime = data.publishedDate
         this.topic = data.category.translation.title ?: "-"
         this.type = ArticleType.VIDEO.type
         this.videoType = data.videoType
         this.viewType = 100
         this.author = AuthorData().mapFromResponse(data.author)
         this.description = data.detail.desc
         this.tags = TagData().mapFromResponseList(data.tags)?.filterNotNull()
         // This is the only mapper that fills commentCount.
         this.commentCount = data.countComment
         this.viewers = data.view
         this.isLoading = isLoading ?: false
         this.exception = exception
         this.errorMessage = errorMessage
      } } }

   override fun mapFromSearchResponse(
      response: SearchArticleResponse?,
      isLoading: Boolean?,
      errorMessage: String?,
      exception: Throwable?
   ): NewsUpdateData {
      return NewsUpdateData().apply {
         response?.let {
            this.articleId = it.articleId.toString()
            // The locale rule matches the search video mapper: a missing translation for
            // response.locale makes first throw, and type is fixed to the article type.
            this.slug = it.translation.data.first { data ->
               data.locale == response.locale
            }.slug
            this.title = it.translation.data.first { data ->
               data.locale == response.locale
            }.title
            this.image = it.image
            this.datetime = it.publishedDate
            this.type = ArticleType.ARTICLE.type
            this.viewType = 100
            // Without a category for the locale, the item is returned without a topic
            this.topic = it.category.translation.data.firstOrNull { data ->
               data.locale == response.locale
            }?.name ?: return this
         }
      }
   }
}
