/*
 * Posted on the default EventBus with the clicked item and its bound position.
 */
package videoplaylist

import id.co.obrolia.model.video_playlist.VideoInPlaylistData

class VideoPlaylistClickEvent(val data: VideoInPlaylistData, val position: Int)
