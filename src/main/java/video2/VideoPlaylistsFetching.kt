/*
 * Use-case contract whose playlist collection request yields a List of playlist data rather than a
 * single item.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.PlaylistData
import id.co.obrolia.domain.model.request.video.VideoPlaylistCollectionFetchingRequest

interface VideoPlaylistsFetching : UseCaseFlowWithParam<VideoPlaylistCollectionFetchingRequest, List<PlaylistData>>
