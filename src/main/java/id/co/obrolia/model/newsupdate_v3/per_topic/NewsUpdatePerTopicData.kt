/*
 * Gives per-topic news items their own type: mapping defers entirely to the parent and converts
 * the result to this subtype. The Parcelable implementation carries no fields, so an instance
 * rebuilt from a parcel is a new default object.
 */
package id.co.obrolia.model.newsupdate_v3.per_topic

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class NewsUpdatePerTopicData : NewsUpdateData(), Parcelable {
    override fun mapFromResponse(
        response: Any?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateData {
        return super.mapFromResponse(response, loading, errorMessage, exception).convert<NewsUpdatePerTopicData>()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsUpdatePerTopicData> = object : Parcelable.Creator<NewsUpdatePerTopicData> {
            override fun createFromParcel(parcel: Parcel): NewsUpdatePerTopicData {
                // This int is the marker written by writeToParcel; it is read only to keep the
                // parcel position in step and is then discarded.
                parcel.readInt()
                return NewsUpdatePerTopicData()
            }

            override fun newArray(size: Int): Array<NewsUpdatePerTopicData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the marker int is written, so nothing of the item's state crosses the parcel.
        dest.writeInt(1)
    }
}
