package id.co.obrolia.model.garviria.other

import id.co.obrolia.data.remote.response.garviria.GarviRiaGameCollectionResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.garviria.GarviRiaGameCollectionData

/**
 * Section subclass for other games. Its mapping matches the base, converted to this type.
 */
class GarviRiaOtherGameCollectionData : GarviRiaGameCollectionData() {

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
        ).convert(GarviRiaOtherGameCollectionData::class.java)
    }

}
