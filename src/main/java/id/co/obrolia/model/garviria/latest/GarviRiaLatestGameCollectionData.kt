package id.co.obrolia.model.garviria.latest

import id.co.obrolia.data.remote.response.garviria.GarviRiaGameCollectionResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.garviria.GarviRiaGameCollectionData

/**
 * Open subclass for the latest-games section. It shares the base collection mapping unchanged.
 */
open class GarviRiaLatestGameCollectionData : GarviRiaGameCollectionData() {

    override fun mapFromResponse(
        response: GarviRiaGameCollectionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GarviRiaGameCollectionData {
        // Base mapping runs first. Its result is then converted to this class, so callers receive
        // the section-specific type.
        return super.mapFromResponse(
            response,
            isLoading,
            errorMessage,
            exception
        ).convert(GarviRiaLatestGameCollectionData::class.java)
    }

}
