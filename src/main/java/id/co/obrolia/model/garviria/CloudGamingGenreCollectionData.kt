package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingGenreCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

/**
 * Holds the genres of one collection response, together with its loading and error state.
 */
class CloudGamingGenreCollectionData(
        var genreList: List<CloudGamingGenreData>? = null
): BaseDataModelListV3(), CloudGamingGenreCollectionMapper {

    override fun mapFromResponse(response: CloudGamingGenreCollectionResponse?, isLoading: Boolean?, errorMessage: String?, exception: Throwable?): CloudGamingGenreCollectionData? {
        response.run {
            if (errorMessage != null || exception != null || isLoading != null) {
                return CloudGamingGenreCollectionData().apply {
                    this.errorMessage = errorMessage
                    this.isLoading = isLoading ?: false
                    this.exception = exception

                    // A null response or null data leaves genreList as whatever the genre mapper
                    // gives for null.
                    genreList = CloudGamingGenreData().mapListFromResponse(this@run?.data)?.filterNotNull()
                }
            } else return null
        }
    }
}
