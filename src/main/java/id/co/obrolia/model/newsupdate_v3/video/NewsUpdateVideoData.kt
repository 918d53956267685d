/*
 * Models a playable video item. It maps a VideoResponse into article fields plus a playback URL
 * and source, and it keeps list position and selection for the UI. Only the constructor fields
 * travel through the Parcelable code, in the same order as they are written.
 */
package id.co.obrolia.model.newsupdate_v3.video

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.constants.VideoSourceType
import id.co.obrolia.data.remote.response.discover.VideoResponse
import id.co.obrolia.model.author.AuthorData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.tag.TagData

class NewsUpdateVideoData(
    override var slug: String? = null,
    override var title: String? = null,
    override var datetime: String? = null,
    var url: String? = null,
    var source: VideoSourceType = VideoSourceType.MAXSTREAM,
    var view: Int? = 1,
    var index: Int = 0,
    var isSelected: Boolean = false
) : NewsUpdateData(
    slug = slug,
    title = title,
    datetime = datetime
), Parcelable {
    /**
     * Only a VideoResponse is mapped; any other response, including null, yields an empty item
     * that carries just the loading and error state.
     */
    override fun mapFromResponse(
        response: Any?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateData {
        return if (response is VideoResponse) {
            mapFromVideoResponse(response, loading, errorMessage, exception)
        } else {
            NewsUpdateVideoData().apply {
                this.isLoading = loading ?: false
                this.errorMessage = errorMessage
                this.exception = exception
            }
        }
    }

    override fun mapFromVideoResponse(
        response: VideoResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateData {
        return NewsUpdateVideoData().apply {
            // A null response returns a default item, with source MAXSTREAM and view 1 from the
            // constructor.
            if (response != null) {
                this.articleId = response.videoId
                this.slug = response.detail.slug
                this.title = response.detail.title
                this.image = response.image
                this.datetime = response.publishedDate
                this.type = ArticleType.VIDEO.type
                this.videoType = response.videoType
                // 100 marks this item as a video in list view types; the per-topic list default is
                // 101.
                this.viewType = 100
                this.author = AuthorData().mapFromResponse(response.author)
                this.description = response.detail.desc
                this.tags = TagData().mapFromResponseList(response.tags)?.filterNotNull()
                this.commentCount = response.countComment
                this.url = response.videoUrl
                // The raw source string is matched against each enum's source value; an unknown or
                // null source falls back to YOUTUBE.
                this.source = VideoSourceType.values().find { it.source == response.source } ?: VideoSourceType.YOUTUBE
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsUpdateVideoData> = object : Parcelable.Creator<NewsUpdateVideoData> {
            override fun createFromParcel(parcel: Parcel): NewsUpdateVideoData {
                // Reads must follow the write order exactly. source is rebuilt with valueOf from
                // the enum name, so a missing string throws. view uses a flag: 0 means null, and
                // any other value means the next int is the count.
                return NewsUpdateVideoData(
                    slug = parcel.readString(),
                    title = parcel.readString(),
                    datetime = parcel.readString(),
                    url = parcel.readString(),
                    source = VideoSourceType.valueOf(parcel.readString()!!),
                    view = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    index = parcel.readInt(),
                    isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NewsUpdateVideoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.slug)
        dest.writeString(this.title)
        dest.writeString(this.datetime)
        dest.writeString(this.url)
        // The enum name is written, not its source field, because the reader uses valueOf.
        dest.writeString(this.source.name)
        // When view is non-null, the inner writeInt(1) runs before the outer call receives its
        // value. For example, view 5 writes 1 and then 5, while a null view writes a single 0.
        dest.writeInt(if (view == null) 0 else { dest.writeInt(1); view!!.toInt() })
        dest.writeInt(index)
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
