package id.co.obrolia.model.garviria

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.garviria.CloudGamingGenreResponse
import id.co.obrolia.model.BaseDataModelV3

/**
 * Parcelable genre item. isSelected and viewType are never set from a response, so mapped items
 * keep false and 100.
 */
open class CloudGamingGenreData(var genreId: String? = null,
                           var name: String? = null,
                           var iconUrl: String? = null,
                           var vendor: String? = null,
                           var isSelected: Boolean = false,
                           var viewType: Int = 100) : BaseDataModelV3(), CloudGamingGenreMapper, Parcelable {

    companion object {
        /**
         * Fields are read in exactly the order writeToParcel writes them. Adding or reordering a
         * field means changing both places.
         */
        @JvmField final val CREATOR = object : Parcelable.Creator<CloudGamingGenreData> {
            override fun createFromParcel(source: Parcel): CloudGamingGenreData = CloudGamingGenreData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt()
            )
            override fun newArray(size: Int): Array<CloudGamingGenreData?> = arrayOfNulls(size)
        }
    }

    override fun mapFromResponse(response: CloudGamingGenreResponse?, isSuccess: Boolean?, message: String?, throwable: Throwable?): CloudGamingGenreData? {
        // Returns null only when all four inputs are null; a non-null response alone is enough to
        // build an item.
        if (response == null && message == null && throwable == null && isSuccess == null) {
            return null
        }

        return CloudGamingGenreData().apply {
            this.errorMessage = message
            // A null isSuccess is stored as false.
            this.isLoading = isSuccess ?: false
            this.exception = throwable
            this.genreId = response?.id
            this.name = response?.name
            this.iconUrl = response?.iconUrl
            this.vendor = response?.vendor
        }
    }

    fun mapListFromResponse(list: List<CloudGamingGenreResponse>?): List<CloudGamingGenreData?>? {
        // A null list gives null and an empty list gives an empty list. Each element is a non-null
        // response, so no mapped entry is null.
        return list?.asSequence()?.map { mapFromResponse(it) }?.toList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(genreId)
            writeString(name)
            writeString(iconUrl)
            writeString(vendor)
            // The Boolean travels as an int, 1 or 0, and is read back as true when non-zero.
            writeInt(if (isSelected) 1 else 0)
            writeInt(viewType)
        }
    }

}
