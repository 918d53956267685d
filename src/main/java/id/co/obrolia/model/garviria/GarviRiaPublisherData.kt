package id.co.obrolia.model.garviria

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.garviria.GarviRiaPublisherResponse
import id.co.obrolia.model.BaseDataModelV3

/**
 * Parcelable publisher item, written and read as three strings.
 */
class GarviRiaPublisherData(var publisherId: String? = null,
                               var name: String? = null,
                               var vendor: String? = null) :
        BaseDataModelV3(), GarviRiaPublisherMapper, Parcelable {

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<GarviRiaPublisherData> {
            // Reads publisherId, name and vendor in the same order writeToParcel writes them; both
            // sides must change together.
            override fun createFromParcel(source: Parcel): GarviRiaPublisherData = GarviRiaPublisherData(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<GarviRiaPublisherData?> = arrayOfNulls(size)
        }
    }

    override fun mapFromResponse(response: GarviRiaPublisherResponse?, isSuccess: Boolean?, message: String?, throwable: Throwable?): GarviRiaPublisherData? {
        // Returns null only when every input is null; any non-null response yields an item.
        if (response == null && message == null && throwable == null && isSuccess == null) {
            return null
        }

        return GarviRiaPublisherData().apply {
            this.errorMessage = message
            // A null isSuccess is stored as false.
            this.isLoading = isSuccess ?: false
            this.exception = throwable
            this.publisherId = response?.id
            this.name = response?.name
            this.vendor = response?.vendor
        }
    }

    fun mapListFromResponse(list: List<GarviRiaPublisherResponse>?): List<GarviRiaPublisherData?>? {
        // A null list in gives null out. Each element is non-null, so no entry in the result is
        // null.
        return list?.asSequence()?.map { mapFromResponse(it) }?.toList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(publisherId)
            writeString(name)
            writeString(vendor)
        }
    }

}
