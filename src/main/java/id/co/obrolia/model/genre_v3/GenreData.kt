/*
 * Maps genre responses, one at a time or as a list, into selectable genre items, and parcels them.
 * Mapping fills only the id and name, so isSelected stays false and viewType stays 100. Fields are
 * written to and read from a Parcel in one fixed order: genreId, name, isSelected, viewType.
 */
package id.co.obrolia.model.genre_v3

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.game.genre.GameGenreResponse

class GenreData(
    var genreId: String? = null,
    var name: String? = null,
    var isSelected: Boolean = false,
    var viewType: Int = 100
): GenreDataMapper, Parcelable {
    override fun mapFromResponse(
        response: GameGenreResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GenreData {
        // The numeric id becomes text, so 7 becomes "7". A null response gives null id and name.
        return GenreData(
            genreId = response?.id?.toString(),
            name = response?.name,
        )
    }

    /**
     * A null list returns null, an empty list returns an empty list, and each element goes through
     * the single-item mapper. The one-argument call relies on defaults for the other parameters
     * declared by the mapper interface.
     */
    fun mapFromResponse(originResponses: List<GameGenreResponse>?): List<GenreData>? {
        return originResponses?.map {
            mapFromResponse(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // This order must match the read order in createFromParcel, or fields land in the
            // wrong properties.
            writeString(genreId)
            writeString(name)
            writeInt(if (isSelected) 1 else 0)
            writeInt(viewType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenreData> =
            object : Parcelable.Creator<GenreData> {
                override fun createFromParcel(parcel: Parcel): GenreData {
                    return GenreData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt()
                    )
                }
                override fun newArray(size: Int): Array<GenreData?> = arrayOfNulls(size)
            }
    }
}
