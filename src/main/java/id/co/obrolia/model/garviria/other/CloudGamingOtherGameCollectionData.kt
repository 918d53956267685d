package id.co.obrolia.model.garviria.other

import id.co.obrolia.data.remote.response.garviria.CloudGamingGameCollectionResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.garviria.CloudGamingGameCollectionData

/**
 * Section subclass for other games. Its mapping matches the base, converted to this type.
 */
class CloudGamingOtherGameCollectionData : CloudGamingGameCollectionData() {

    override fun mapFromResponse(
        response: CloudGamingGameCollectionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): CloudGamingGameCollectionData {
        return super.mapFromResponse(
            response,
            isLoading,
            errorMessage,
            exception
        ).convert(CloudGamingOtherGameCollectionData::class.java)
    }

}
