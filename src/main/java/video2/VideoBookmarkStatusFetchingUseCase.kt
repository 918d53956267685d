/*
 * Use case contract mapping a VideoBookmarkStatusFetchingRequest to a flow of Boolean Results.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkStatusFetchingRequest

interface VideoBookmarkStatusFetchingUseCase : UseCaseFlowWithParam<VideoBookmarkStatusFetchingRequest, Boolean>
