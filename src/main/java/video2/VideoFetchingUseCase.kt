/*
 * Use case contract turning a VideoFetchingRequest into a flow of single VideoData Results.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.request.video.VideoFetchingRequest

interface VideoFetchingUseCase : UseCaseFlowWithParam<VideoFetchingRequest, VideoData>
