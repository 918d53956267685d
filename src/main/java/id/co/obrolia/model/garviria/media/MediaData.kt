/*
 * Wraps a media URL and type as a Parcelable item, built from plain URL strings by the mapper
 * methods. writeToParcel and CREATOR must keep the same field order: url, a presence flag, the
 * type name only when the flag is 1, then viewType.
 */
package id.co.obrolia.model.garviria.media

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.constants.MediaType

class MediaData(
    var url: String? = null,
    var type: MediaType? = MediaType.IMAGE,
    val viewType: Int = 100
) : Parcelable, MediaDataMapper {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        // The 0/1 flag tells CREATOR whether a type name follows, so a null type reads back as
        // null.
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type?.name)
        }
        writeInt(viewType)
    }

    override fun mapFromResponse(
        response: String?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): MediaData {
        val data = MediaData()
        // Every string becomes an IMAGE item with default viewType; the status arguments are
        // ignored.
        data.url = response
        data.type = MediaType.IMAGE
        return data
    }

    fun mapFromResponses(list: List<String>?): List<MediaData>? {
        return list?.map { mapFromResponse(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaData> = object : Parcelable.Creator<MediaData> {
            override fun createFromParcel(source: Parcel): MediaData = MediaData(
                source.readString(),
                source.readInt().let {
                    if (it == 0) null else MediaType.valueOf(source.readString()!!)
                },
                source.readInt()
            )

            override fun newArray(size: Int): Array<MediaData?> = arrayOfNulls(size)
        }
    }
}
