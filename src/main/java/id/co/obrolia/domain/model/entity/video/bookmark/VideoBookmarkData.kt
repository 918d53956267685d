/*
 * Holds a video's bookmark flag, optional info and optional slug, without parcel support.
 */
package id.co.obrolia.domain.model.entity.video.bookmark

import id.co.obrolia.domain.model.entity.video.info.VideoInfoData

class VideoBookmarkData(
    private val isBookmarked: Boolean = false,
    val info: VideoInfoData? = null,
    var slug: String? = null
) {
}
