/*
 * Wraps a mapped list of genres together with loading, error and exception state. Each element is
 * delegated to GenreData's list mapper.
 */
package id.co.obrolia.model.genre_v3

import id.co.obrolia.data.remote.response.game.genre.GameGenreCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

open class GenreListData(
    var list: List<GenreData>? = emptyList(),
): BaseDataModelListV3(), GenreListDataMapper {
    override fun mapFromResponse(
        response: GameGenreCollectionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GenreListData? {
        // Null is returned only when all four inputs are null. Any one non-null input yields an
        // object.
        if(
            response == null &&
                isLoading == null &&
                errorMessage == null &&
                exception == null
        ) return null

        // The list is null when the response or its data is null.
        return GenreListData(
            list = GenreData().mapFromResponse(response?.data)
        ).apply {
            this.errorMessage = errorMessage
            this.isLoading = isLoading ?: false
            this.exception = exception
        }
    }
}
