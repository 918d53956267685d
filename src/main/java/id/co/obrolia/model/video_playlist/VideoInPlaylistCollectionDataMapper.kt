/*
 * Fixes the mapper contract's types for video-in-playlist collections: the collection response in,
 * the collection data out.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.VideoInPlaylistCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

interface VideoInPlaylistCollectionDataMapper: BaseMapper.ResponseDataMapper<VideoInPlaylistCollectionData,VideoInPlaylistCollectionResponse> {
}
