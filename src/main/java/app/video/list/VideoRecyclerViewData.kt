/*
 * Row model for the video list: one row type wrapping a video, plus three singleton marker rows.
 */
package app.video.list

import id.co.obrolia.domain.model.entity.video.VideoData

sealed class VideoRecyclerViewData {
    class VideoRecyclerViewItem(val item: VideoData) : VideoRecyclerViewData()
    object ServerErrorItem : VideoRecyclerViewData()
    object UnavailableItem : VideoRecyclerViewData()
    object LoadMoreItem : VideoRecyclerViewData()

    companion object {
        /**
         * Wraps each video in order and adds no marker rows.
         */
        fun fromVideos(collection: List<VideoData>): List<VideoRecyclerViewData> {
            return collection.map { VideoRecyclerViewItem(it) }
        }
    }
}
