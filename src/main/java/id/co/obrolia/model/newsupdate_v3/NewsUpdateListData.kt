/*
 * Wraps a list of NewsUpdateData items built from discover article, video or related-video list
 * responses, together with pagination and loading state. mapFromResponse picks a mapper by the
 * response's runtime type; each list mapper writes into and returns the receiver itself, while an
 * unrecognised response gets a new empty instance. Item conversion is handed to
 * NewsUpdateData.mapAllFromResponses, so elements of unknown type appear as null entries in list.
 */
package id.co.obrolia.model.newsupdate_v3

import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedVideoResponse
import id.co.obrolia.data.remote.response.discover.DiscoverVideoResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class NewsUpdateListData: BaseDataModelListV3(), NewsUpdateListDataMapper {
    var list: List<NewsUpdateData?>? = null
    var sectionName: String? = null
    var cardName: String? = null
    var topic : String? = null
    /**
     * limit, page and offset start at 0 and are set by none of the mappers here; paging from
     * responses goes into the inherited pagination field instead.
     */
    var limit: Int? = 0
    var page: Int? = 0
    var offset: Int? = 0

    override fun mapFromResponse(
        responseList: Any?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateListData {
        // The matched branches mutate and return this, so reusing one instance for a second
        // response overwrites the first result.
        return when (responseList) {
            is DiscoverArticleResponse -> {
                this.mapFromArticleResponse(
                    response = responseList,
                    isLoading = isLoading,
                    errorMessage = errorMessage,
                    exception = exception
                )
            }
            is DiscoverVideoResponse -> {
                this.mapFromVideoResponse(
                    response = responseList,
                    isLoading = isLoading,
                    errorMessage = errorMessage,
                    exception = exception
                )
            }
            is DiscoverRelatedVideoResponse -> {
                this.mapFromRelatedVideoResponse(
                    response = responseList,
                    isLoading = isLoading,
                    errorMessage = errorMessage,
                    exception = exception
                )
            }
            else -> NewsUpdateListData().apply {
                // A null or unknown response produces a fresh object with a null list that carries
                // only the passed state.
                this.errorMessage = errorMessage
                this.isLoading = isLoading ?: false
                this.exception = exception
            }
        }
    }

    open fun mapFromArticleResponse(
        response: DiscoverArticleResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateListData {
        return apply {
            this.errorMessage = errorMessage
            this.isLoading = isLoading ?: false
            this.exception = exception
            // When the response or its meta is absent, null is passed on to PaginationData's
            // mapping.
            pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
            this.list = NewsUpdateData().mapAllFromResponses(response?.data)
        }
    }

    open fun mapFromRelatedVideoResponse(
        response: DiscoverRelatedVideoResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateListData {
        // Related videos get no pagination mapping, so whatever pagination the receiver already
        // held is kept.
        return apply {
            this.errorMessage = errorMessage
            this.isLoading = isLoading ?: false
            this.exception = exception
            this.list = NewsUpdateData().mapAllFromResponses(response?.data)
        }
    }

    open fun mapFromVideoResponse(
        response: DiscoverVideoResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateListData {
        return apply {
            this.errorMessage = errorMessage
            this.isLoading = isLoading ?: false
            this.exception = exception
            pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
            this.list = NewsUpdateData().mapAllFromResponses(response?.data)
        }
    }
}
