/*
 * Maps category responses into selectable topic items and moves them between Android components as
 * Parcelables. mapFromResponseList sends each element through mapFromResponse. writeToParcel and
 * CREATOR must stay in step, field by field.
 */
package id.co.obrolia.model.topic_v3

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.discover.category.DiscoverCategoryResponse

class NewsUpdateTopicData(
        var id: String? = null,
        var slug: String? = null,
        var name: String? = null,
        var image: String? = null,
        var isSelected: Boolean = false,
        val viewType: Int = 100
): Parcelable, NewsUpdateTopicDataMapper {

    /**
     * The loading, error and exception arguments are neither used nor passed on.
     */
    override fun mapFromResponseList(list: List<DiscoverCategoryResponse>?, loading: Boolean?, errorMessage: String?, exception: Throwable?): List<NewsUpdateTopicData>? {
        return list?.map { mapFromResponse(it) }
    }

    /**
     * The state arguments are ignored, and each call returns a new instance with isSelected false
     * and viewType 100.
     */
    override fun mapFromResponse(response: DiscoverCategoryResponse?, loading: Boolean?, errorMessage: String?, exception: Throwable?): NewsUpdateTopicData {
        return NewsUpdateTopicData().apply {
            // With a null response or categoryId, the nullable toString call gives the text "null"
            // rather than a null id.
            this.id = response?.categoryId.toString()
            this.name = response?.translation?.name
            this.slug = response?.slug
            this.image = response?.image
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is id, slug, name, image, isSelected, viewType, and createFromParcel reads
     * back in exactly that order. isSelected goes out as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(slug)
        out.writeString(name)
        out.writeString(image)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(viewType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsUpdateTopicData> = object : Parcelable.Creator<NewsUpdateTopicData> {

            override fun createFromParcel(parcel: Parcel): NewsUpdateTopicData {
                return NewsUpdateTopicData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<NewsUpdateTopicData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
