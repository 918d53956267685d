package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaRatingCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

class GarviRiaRatingCollectionData(var ratingList: List<GarviRiaRatingData?>? = null) :
        BaseDataModelListV3(), GarviRiaRatingCollectionMapper {

    override fun mapFromResponse(response: GarviRiaRatingCollectionResponse?, isSuccess: Boolean?, message: String?, throwable: Throwable?): GarviRiaRatingCollectionData? {
        // Only message, throwable and isSuccess decide the null result. A response with those
        // three all null still gives null.
        if (message == null && throwable == null && isSuccess == null) {
            return null
        }

        return GarviRiaRatingCollectionData().apply {
            this.errorMessage = message
            this.isLoading = isSuccess ?: false
            this.exception = throwable
            // Null when the response or its data is null.
            this.ratingList = GarviRiaRatingData().mapListFromResponse(response?.data)
        }
    }

}
