/*
 * Use case contract turning a VideoPlaylistFetchingRequest into a flow of PlaylistData Results.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.PlaylistData
import id.co.obrolia.domain.model.request.video.VideoPlaylistFetchingRequest

interface VideoPlaylistFetchingUseCase : UseCaseFlowWithParam<VideoPlaylistFetchingRequest, PlaylistData>
