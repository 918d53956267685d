package id.co.obrolia.model.garviria.featured

import id.co.obrolia.data.remote.response.garviria.GarviRiaGameCollectionResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.garviria.GarviRiaGameCollectionData

/**
 * Each game collection section gets its own subclass. The mapping logic is shared with the base
 * class.
 */
class GarviRiaFeaturedGameCollectionData : GarviRiaGameCollectionData() {

    override fun mapFromResponse(
        response: GarviRiaGameCollectionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GarviRiaGameCollectionData {
        // Reuses the base mapping, then passes the result through convert with this class as the
        // target type.
        return super.mapFromResponse(
            response,
            isLoading,
            errorMessage,
            exception
        ).convert(GarviRiaFeaturedGameCollectionData::class.java)
    }

}
