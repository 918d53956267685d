package id.co.obrolia.data.model.remote.video.playlist

/**
 * Marker interface for responses that map to a list of PlaylistData objects.
 */
interface VideoPlaylistCollectionResponseMapper
