package id.co.obrolia.model.garviria.my_games

import id.co.obrolia.data.remote.response.garviria.GarviRiaGameCollectionResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.garviria.GarviRiaGameCollectionData

/**
 * Open subclass for the my-games section, built on the shared collection mapping.
 */
open class GarviRiaMyGameCollectionData : GarviRiaGameCollectionData() {

    override fun mapFromResponse(
        response: GarviRiaGameCollectionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GarviRiaGameCollectionData {
        return super.mapFromResponse(
            response,
            isLoading,
            errorMessage,
            exception
        ).convert(GarviRiaMyGameCollectionData::class.java)
    }
}
