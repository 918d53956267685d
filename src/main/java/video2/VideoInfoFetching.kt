/*
 * Use-case contract mapping a video info fetching request to a flow of video info data.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.info.VideoInfoData
import id.co.obrolia.domain.model.request.video.info.VideoInfoFetchinRequest

interface VideoInfoFetching : UseCaseFlowWithParam<VideoInfoFetchinRequest, VideoInfoData>
