/*
 * Wraps a news-update record as a video entry, exposed as video.
 */
package app.search2

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class VideoItem(video: NewsUpdateData) {

    val video: NewsUpdateData = video
}
