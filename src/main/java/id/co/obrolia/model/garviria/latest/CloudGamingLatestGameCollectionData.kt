package id.co.obrolia.model.garviria.latest

import id.co.obrolia.data.remote.response.garviria.CloudGamingGameCollectionResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.garviria.CloudGamingGameCollectionData

/**
 * Open subclass for the latest-games section. It shares the base collection mapping unchanged.
 */
open class CloudGamingLatestGameCollectionData : CloudGamingGameCollectionData() {

    override fun mapFromResponse(
        response: CloudGamingGameCollectionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): CloudGamingGameCollectionData {
        // Base mapping runs first. Its result is then converted to this class, so callers receive
        // the section-specific type.
        return super.mapFromResponse(
            response,
            isLoading,
            errorMessage,
            exception
        ).convert(CloudGamingLatestGameCollectionData::class.java)
    }

}
