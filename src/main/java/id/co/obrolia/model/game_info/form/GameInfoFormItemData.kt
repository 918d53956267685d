/*
 * Models one selectable form item, fills its name and id from game info response content, and lets
 * Android pass it through a Parcel. Mapping always builds a new item instead of changing the
 * receiver, and the parcel write and read must keep the same field order.
 */
package id.co.obrolia.model.game_info.form

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.game.GameInfoResponse

class GameInfoFormItemData(
    var isSelected: Boolean = false,
    var name: String = "",
    var id: String = "",
    val viewType: Int = 100,
    var isEnabled: Boolean = true
): GameInfoFormItemDataMapper, Parcelable {

    /**
     * A null response or null fields give empty strings, while isSelected and isEnabled keep their
     * defaults of false and true.
     */
    fun mapFromResponse(
        response: GameInfoResponse.Content?,
        isLoading: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): GameInfoFormItemData {
        return GameInfoFormItemData().apply {
            name = response?.name?: ""
            id = response?.id?: ""
        }
    }

    // Responses that are not form content map to an empty item
    override fun mapFromResponse(
        response: Any?,
        isLoading: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): GameInfoFormItemData {
        // Typed content goes to the overload above; anything else, including null, yields an item
        // with all defaults.
        return if (response is GameInfoResponse.Content) {
            mapFromResponse(response, isLoading, errorMessage, throwable)
        } else {
            GameInfoFormItemData()
        }
    }

    /**
     * A null list maps to null, and each element goes through the Any overload, so entries that
     * are not content become default items instead of being dropped.
     */
    fun mapFromResponse(response: List<Any>?): List<GameInfoFormItemData>? {
        return response?.asSequence()
            ?.map { mapFromResponse(it) }
            ?.toList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeInt(viewType)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameInfoFormItemData> {
        override fun createFromParcel(parcel: Parcel): GameInfoFormItemData {
            // Reads in the same order writeToParcel wrote; the non-null assertions rely on name
            // and id having been written as strings.
            return GameInfoFormItemData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GameInfoFormItemData?> {
            return arrayOfNulls(size)
        }
    }
}
