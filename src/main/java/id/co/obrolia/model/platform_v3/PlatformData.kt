/*
 * Models a selectable platform that can be filled from either a tournament or a game platform
 * response. It can be passed between Android components as a Parcelable. Mapping methods return
 * new instances rather than changing the receiver. The list mapper sends each element to the
 * matching overload by its runtime type.
 */
package id.co.obrolia.model.platform_v3

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.data.remote.response.game.platform.GamePlatformResponse
import id.co.obrolia.data.remote.response.tournament_v3.platform.TournamentPlatformResponse

/**
 * The fields isSelected and viewType are never set by the mappers, so they keep false and 100
 * unless the caller changes them.
 */
class PlatformData(
    var platformId: String? = null,
    var name: String? = null,
    var isSelected: Boolean = false,
    var viewType: Int = 100
) : PlatformDataMapper, Parcelable {

    override fun mapFromResponse(
        response: TournamentPlatformResponse?,
        loading: Boolean?,
        message: String?,
        err: Throwable?
    ) = PlatformData().apply {
        // A null tournament response gives an empty PlatformData with null id and name, not null.
        response?.let {
            platformId = it.id
            name = it.name
        }
    }

    override fun mapFromResponse(
        response: GamePlatformResponse,
        loading: Boolean?,
        message: String?,
        err: Throwable?
    ) = PlatformData().apply {
        platformId = response.id
        name = response.name
    }

    /**
     * Elements of any other type are dropped. For example, a list with one tournament response,
     * one game response and one String gives two items. A null list gives null.
     */
    fun mapFromResponseList(list: List<Any>?): List<PlatformData>? {
        return list?.mapNotNull {
            when (it) {
                is TournamentPlatformResponse -> mapFromResponse(it)
                is GamePlatformResponse -> mapFromResponse(it)
                else -> null
            }
        }
    }

    /**
     * The write order must match the read order in createFromParcel. The boolean is stored as an
     * int, where 1 means selected.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(platformId)
        writeString(name)
        writeInt(if (isSelected) 1 else 0)
        writeInt(viewType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlatformData> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Reads the fields in write order: id, name, selected flag (any non-zero value is
                // true), then viewType.
                PlatformData(readString(), readString(), readInt() != 0, readInt())
            }

            override fun newArray(size: Int): Array<PlatformData?> = arrayOfNulls(size)
        }
    }
}
