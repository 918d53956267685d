/*
 * Combines BaseMapper's single-item and list mapper contracts for turning PlaylistResponse into
 * PlaylistData.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.PlaylistResponse
import id.co.obrolia.model.mapper.BaseMapper

interface PlaylistDataMapper: BaseMapper.ResponseDataMapper<PlaylistData,PlaylistResponse>,
    BaseMapper.ResponseListDataMapper<PlaylistData,PlaylistResponse> {
}
