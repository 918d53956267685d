package id.co.obrolia.model.garviria.my_games

import id.co.obrolia.data.remote.response.garviria.CloudGamingGameCollectionResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.garviria.CloudGamingGameCollectionData

/**
 * Open subclass for the my-games section, built on the shared collection mapping.
 */
open class CloudGamingMyGameCollectionData : CloudGamingGameCollectionData() {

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
        ).convert(CloudGamingMyGameCollectionData::class.java)
    }
}
