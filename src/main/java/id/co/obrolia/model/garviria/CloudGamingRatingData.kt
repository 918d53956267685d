package id.co.obrolia.model.garviria

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.garviria.CloudGamingRatingResponse
import id.co.obrolia.model.BaseDataModelV3

/**
 * Parcelable rating item carried as four strings.
 */
class CloudGamingRatingData(var ratingId: String? = null,
                            var name: String? = null,
                            var description: String? = null,
                            var iconUrl: String? = null) :
        BaseDataModelV3(), CloudGamingRatingMapper, Parcelable {

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<CloudGamingRatingData> {
            // The read order ratingId, name, description, iconUrl must match writeToParcel
            // exactly.
            override fun createFromParcel(source: Parcel): CloudGamingRatingData = CloudGamingRatingData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<CloudGamingRatingData?> = arrayOfNulls(size)
        }
    }

    override fun mapFromResponse(response: CloudGamingRatingResponse?, isSuccess: Boolean?, message: String?, throwable: Throwable?): CloudGamingRatingData? {
        // Returns null only when all four inputs are null; a non-null response always produces an
        // item.
        if (response == null && message == null && throwable == null && isSuccess == null) {
            return null
        }

        return CloudGamingRatingData().apply {
            this.errorMessage = message
            // A null isSuccess is stored as false.
            this.isLoading = isSuccess ?: false
            this.exception = throwable
            this.ratingId = response?.id
            this.name = response?.name
            this.description = response?.description
            this.iconUrl = response?.iconUrl
        }
    }

    fun mapListFromResponse(list: List<CloudGamingRatingResponse>?): List<CloudGamingRatingData?>? {
        // A null list maps to null and an empty list to an empty list. No entry is null, since
        // each element is a non-null response.
        return list?.asSequence()?.map { mapFromResponse(it) }?.toList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(ratingId)
            writeString(name)
            writeString(description)
            writeString(iconUrl)
        }
    }

}
