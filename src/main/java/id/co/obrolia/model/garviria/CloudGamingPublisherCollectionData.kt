package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingPublisherCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

class CloudGamingPublisherCollectionData(var publisherList: List<CloudGamingPublisherData?>? = null) :
        BaseDataModelListV3(), CloudGamingPublisherCollectionMapper {

    override fun mapFromResponse(response: CloudGamingPublisherCollectionResponse?, isSuccess: Boolean?, message: String?, throwable: Throwable?): CloudGamingPublisherCollectionData? {
        // The response itself is not checked here. With message, throwable and isSuccess all null,
        // this returns null even when a response is present.
        if (message == null && throwable == null && isSuccess == null) {
            return null
        }

        return CloudGamingPublisherCollectionData().apply {
            this.errorMessage = message
            this.isLoading = isSuccess ?: false
            this.exception = throwable
            // Stays null when the response or its data is null.
            this.publisherList = CloudGamingPublisherData().mapListFromResponse(response?.data)
        }
    }

}
