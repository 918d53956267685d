/*
 * Posted on EventBus by VideoListAdapter when a video row is tapped.
 */
package app.video.list

import id.co.obrolia.domain.model.entity.video.VideoData

class VideoSelectedEvent(val data: VideoData, val position: Int?)
