package playlist

/** EventBus event: the "view all" footer of the playlist row (the video landing screen opens the playlists). */
class PlaylistViewAllEvent
