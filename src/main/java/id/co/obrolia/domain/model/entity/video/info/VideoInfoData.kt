/*
 * Holds a video's engagement counters and the viewer's like, dislike and influencer flags, and
 * makes them parcelable. writeToParcel sends the five counters as longs and then the three flags
 * as 1 or 0 ints. createFromParcel reads them in the same order, so the private fields are carried
 * along too.
 */
package id.co.obrolia.domain.model.entity.video.info

import android.os.Parcel
import android.os.Parcelable

class VideoInfoData(
    val viewCount: Long = 0,
    private val shareCount: Long = 0,
    val likeCount: Long = 0,
    private val dislikeCount: Long = 0,
    var commentCount: Long = 0,

    var isLiked: Boolean = false,
    private val isDisliked: Boolean = false,
    private val isInfluencerContent: Boolean = false

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(viewCount)
        parcel.writeLong(shareCount)
        parcel.writeLong(likeCount)
        parcel.writeLong(dislikeCount)
        parcel.writeLong(commentCount)

        // Flags are stored as ints, and reading back any nonzero value gives true.
        parcel.writeInt(if (isLiked) 1 else 0)
        parcel.writeInt(if (isDisliked) 1 else 0)
        parcel.writeInt(if (isInfluencerContent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoInfoData> {
        override fun createFromParcel(parcel: Parcel): VideoInfoData {
            // VideoData reads this object inline from its own parcel, so changing the field count
            // or order here shifts every value VideoData reads afterward.
            return VideoInfoData(
                viewCount = parcel.readLong(),
                shareCount = parcel.readLong(),
                likeCount = parcel.readLong(),
                dislikeCount = parcel.readLong(),
                commentCount = parcel.readLong(),

                isLiked = parcel.readInt() != 0,
                isDisliked = parcel.readInt() != 0,
                isInfluencerContent = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
