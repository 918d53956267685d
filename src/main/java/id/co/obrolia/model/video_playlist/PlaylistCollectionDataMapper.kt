/*
 * Ties PlaylistCollectionData to PlaylistCollectionResponse under BaseMapper's single-response
 * mapper contract.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.PlaylistCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

interface PlaylistCollectionDataMapper: BaseMapper.ResponseDataMapper<PlaylistCollectionData,PlaylistCollectionResponse> {
}
