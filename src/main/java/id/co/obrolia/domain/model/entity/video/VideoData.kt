/*
 * Represents a video as a NewUpdateData with extra source, count, author and tag fields, and
 * flattens the whole object into an Android parcel. writeToParcel writes the inherited fields
 * first and then the video fields, and createFromParcel must read them in exactly that order. Each
 * nullable nested object and the tag list is preceded by a 1 or 0 marker, so the reader knows
 * whether a payload follows. Info, author and tags are written by their own writeToParcel, so
 * their formats become part of this one.
 */
package id.co.obrolia.domain.model.entity.video

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.constants.VideoSourceType
import id.co.obrolia.domain.model.entity.content.author.AuthorData
import id.co.obrolia.domain.model.entity.content.news_update.NewUpdateData
import id.co.obrolia.domain.model.entity.content.tag.TagData
import id.co.obrolia.domain.model.entity.video.info.VideoInfoData
import kotlinx.parcelize.parcelableCreator

/**
 * The overridden properties are also passed to the NewUpdateData constructor, so the parent starts
 * with the same values.
 */
class VideoData(
    override var slug: String,
    override var title: String,
    override val id: String? = null,
    override val publishedDate: String? = null,
    override var isBookmarked: Boolean = false,
    override val topic: String? = null,

    val url: String? = null,
    val type: VideoSourceType = VideoSourceType.MAXSTREAM,
    var viewCount: Long = 0,
    val image: String? = null,
    var info: VideoInfoData? = null,

    val description: String? = null,
    val author: AuthorData? = null,

    val index: Long = 0,
    val tagCollection: List<TagData>? = emptyList()
) : NewUpdateData(
    slug = slug,
    title = title,
    id = id,
    publishedDate = publishedDate,
    isBookmarked = isBookmarked,
    topic = topic
), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeString(publishedDate)
        // Booleans go out as an int, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isBookmarked) 1 else 0)
        parcel.writeString(topic)
        parcel.writeString(url)
        // The enum travels by name and comes back through valueOf, which throws for a name that
        // matches no constant.
        parcel.writeString(type.name)
        parcel.writeLong(viewCount)
        parcel.writeString(image)
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info?.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author?.writeToParcel(parcel, flags)
        }
        parcel.writeLong(index)
        // A null list writes only 0, but an empty list writes 1 and then a size of 0, so the
        // reader can tell null from empty; for two tags the stream is 1, 2, then both tag
        // payloads.
        if (tagCollection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagCollection.size)
            tagCollection.forEach { tag ->
                tag.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoData> {
        override fun createFromParcel(parcel: Parcel): VideoData {

            return VideoData(
                slug = parcel.readString()!!,
                title = parcel.readString()!!,
                id = parcel.readString(),
                publishedDate = parcel.readString(),
                isBookmarked = parcel.readInt() != 0,
                topic = parcel.readString(),

                url = parcel.readString(),
                type = VideoSourceType.valueOf(parcel.readString()!!),
                viewCount = parcel.readLong(),
                image = parcel.readString(),
                info = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the nested info through VideoInfoData's own creator, which consumes
                    // the eight values its writeToParcel wrote: five longs and then three ints.
                    VideoInfoData.createFromParcel(parcel)
                },

                description = parcel.readString(),
                author = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AuthorData>().createFromParcel(parcel)
                },

                index = parcel.readLong(),
                tagCollection = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This size sets how many tag payloads are read next, and the result is always
                    // a new ArrayList, whatever List type the writer held.
                    val _tagSize = parcel.readInt()
                    val _tag = arrayListOf<TagData>()
                    (0 until _tagSize).forEach { _ ->
                        _tag.add(parcelableCreator<TagData>().createFromParcel(parcel))
                    }
                    _tag
                }
            )
        }

        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }
    }
}
