package id.co.obrolia.model.garviria

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.garviria.CloudGamingPublisherResponse
import id.co.obrolia.model.BaseDataModelV3

/**
 * Parcelable publisher item, written and read as three strings.
 */
class CloudGamingPublisherData(var publisherId: String? = null,
                               var name: String? = null,
                               var vendor: String? = null) :
        BaseDataModelV3(), CloudGamingPublisherMapper, Parcelable {

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<CloudGamingPublisherData> {
            // Reads publisherId, name and vendor in the same order writeToParcel writes them; both
            // sides must change together.
            override fun createFromParcel(source: Parcel): CloudGamingPublisherData = CloudGamingPublisherData(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<CloudGamingPublisherData?> = arrayOfNulls(size)
        }
    }

    override fun mapFromResponse(response: CloudGamingPublisherResponse?, isSuccess: Boolean?, message: String?, throwable: Throwable?): CloudGamingPublisherData? {
        // Returns null only when every input is null; any non-null response yields an item.
        if (response == null && message == null && throwable == null && isSuccess == null) {
            return null
        }

        return CloudGamingPublisherData().apply {
            this.errorMessage = message
            // A null isSuccess is stored as false.
            this.isLoading = isSuccess ?: false
            this.exception = throwable
            this.publisherId = response?.id
            this.name = response?.name
            this.vendor = response?.vendor
        }
    }

    fun mapListFromResponse(list: List<CloudGamingPublisherResponse>?): List<CloudGamingPublisherData?>? {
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
