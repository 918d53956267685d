package id.co.obrolia.model.garviria.featured

import id.co.obrolia.data.remote.response.garviria.CloudGamingGameCollectionResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.garviria.CloudGamingGameCollectionData

/**
 * Each game collection section gets its own subclass. The mapping logic is shared with the base
 * class.
 */
class CloudGamingFeaturedGameCollectionData : CloudGamingGameCollectionData() {

    override fun mapFromResponse(
        response: CloudGamingGameCollectionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): CloudGamingGameCollectionData {
        // Reuses the base mapping, then passes the result through convert with this class as the
        // target type.
        return super.mapFromResponse(
            response,
            isLoading,
            errorMessage,
            exception
        ).convert(CloudGamingFeaturedGameCollectionData::class.java)
    }

}
