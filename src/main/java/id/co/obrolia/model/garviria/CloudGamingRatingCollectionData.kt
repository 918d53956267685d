package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingRatingCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

class CloudGamingRatingCollectionData(var ratingList: List<CloudGamingRatingData?>? = null) :
        BaseDataModelListV3(), CloudGamingRatingCollectionMapper {

    override fun mapFromResponse(response: CloudGamingRatingCollectionResponse?, isSuccess: Boolean?, message: String?, throwable: Throwable?): CloudGamingRatingCollectionData? {
        // Only message, throwable and isSuccess decide the null result. A response with those
        // three all null still gives null.
        if (message == null && throwable == null && isSuccess == null) {
            return null
        }

        return CloudGamingRatingCollectionData().apply {
            this.errorMessage = message
            this.isLoading = isSuccess ?: false
            this.exception = throwable
            // Null when the response or its data is null.
            this.ratingList = CloudGamingRatingData().mapListFromResponse(response?.data)
        }
    }

}
