/*
 * Use-case contract turning a video view submitting request into video view data.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.view.VideoViewData
import id.co.obrolia.domain.model.request.video.VideoViewSubmittingRequest

interface VideoViewSubmitting : UseCaseFlowWithParam<VideoViewSubmittingRequest, VideoViewData>
