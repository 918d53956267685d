package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaGenreCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

/**
 * Holds the genres of one collection response, together with its loading and error state.
 */
class GarviRiaGenreCollectionData(
        var genreList: List<GarviRiaGenreData>? = null
): BaseDataModelListV3(), GarviRiaGenreCollectionMapper {

    override fun mapFromResponse(response: GarviRiaGenreCollectionResponse?, isLoading: Boolean?, errorMessage: String?, exception: Throwable?): GarviRiaGenreCollectionData? {
        response.run {
            if (errorMessage != null || exception != null || isLoading != null) {
                return GarviRiaGenreCollectionData().apply {
                    this.errorMessage = errorMessage
                    this.isLoading = isLoading ?: false
                    this.exception = exception

                    // A null response or null data leaves genreList as whatever the genre mapper
                    // gives for null.
                    genreList = GarviRiaGenreData().mapListFromResponse(this@run?.data)?.filterNotNull()
                }
            } else return null
        }
    }
}
