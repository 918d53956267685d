/*
 * Use case contract turning a VideoCollectionFetchingRequest into a flow of Results holding
 * VideoData lists.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.request.video.VideoCollectionFetchingRequest

interface VideoCollectionFetchingUseCase :
    UseCaseFlowWithParam<VideoCollectionFetchingRequest, List<VideoData>>
