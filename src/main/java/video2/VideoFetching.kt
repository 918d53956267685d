/*
 * Use-case contract that turns a video fetching request into a flow of video data.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.request.video.VideoFetchingRequest

interface VideoFetching : UseCaseFlowWithParam<VideoFetchingRequest, VideoData>
