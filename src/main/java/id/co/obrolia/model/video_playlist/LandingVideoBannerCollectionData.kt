/*
 * Builds a paged list of landing video banners from a collection response. It copies the request
 * state, reads pagination from the response meta, and hands each item to LandingVideoBannerData's
 * list mapper.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.LandingVideoBannerCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class LandingVideoBannerCollectionData(
    var list: List<LandingVideoBannerData?>? = null
) : BaseDataModelListV3(),
    LandingVideoBannerCollectionDataMapper {

    override fun mapFromResponse(
        response: LandingVideoBannerCollectionResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): LandingVideoBannerCollectionData?{
        // When every input is null there is nothing to show, so null is returned instead of an
        // empty model.
        if (response == null && errorMessage == null && exception == null && loading == null) {
            return null
        }

        return LandingVideoBannerCollectionData().apply {
            this.errorMessage = errorMessage
            this.exception = exception
            this.isLoading = loading ?: false

            this.pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
            // A null response leaves list null, not empty.
            this.list = LandingVideoBannerData().mapListFromResponse(response?.data)

        }
    }
}
