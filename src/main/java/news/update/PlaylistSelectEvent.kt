package news.update

import id.co.obrolia.model.video_playlist.PlaylistData

/** Posted when a playlist is clicked. */
class PlaylistSelectEvent(val playlist: PlaylistData)
