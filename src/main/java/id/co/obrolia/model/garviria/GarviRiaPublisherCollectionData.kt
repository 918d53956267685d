package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaPublisherCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

class GarviRiaPublisherCollectionData(var publisherList: List<GarviRiaPublisherData?>? = null) :
        BaseDataModelListV3(), GarviRiaPublisherCollectionMapper {

    override fun mapFromResponse(response: GarviRiaPublisherCollectionResponse?, isSuccess: Boolean?, message: String?, throwable: Throwable?): GarviRiaPublisherCollectionData? {
        // The response itself is not checked here. With message, throwable and isSuccess all null,
        // this returns null even when a response is present.
        if (message == null && throwable == null && isSuccess == null) {
            return null
        }

        return GarviRiaPublisherCollectionData().apply {
            this.errorMessage = message
            this.isLoading = isSuccess ?: false
            this.exception = throwable
            // Stays null when the response or its data is null.
            this.publisherList = GarviRiaPublisherData().mapListFromResponse(response?.data)
        }
    }

}
