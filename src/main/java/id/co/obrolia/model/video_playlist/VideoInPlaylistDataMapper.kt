/*
 * Combines the single-item and list response mappers, so one implementation converts
 * VideoInPlaylistResponse values into VideoInPlaylistData.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.VideoInPlaylistResponse
import id.co.obrolia.model.mapper.BaseMapper

interface VideoInPlaylistDataMapper :
    BaseMapper.ResponseDataMapper<VideoInPlaylistData, VideoInPlaylistResponse>,
    BaseMapper.ResponseListDataMapper<VideoInPlaylistData, VideoInPlaylistResponse>
