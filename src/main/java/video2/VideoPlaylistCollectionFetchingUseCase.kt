/*
 * Use case contract turning a PlaylistVideoCollectionFetchingRequest into a flow of Results
 * holding a playlist's VideoData list.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.request.video.playlist.PlaylistVideoCollectionFetchingRequest

interface VideoPlaylistCollectionFetchingUseCase :
    UseCaseFlowWithParam<PlaylistVideoCollectionFetchingRequest, List<VideoData>>
