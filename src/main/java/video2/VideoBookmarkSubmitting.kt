/*
 * Use-case contract for bookmarking a video, taking a bookmark submitting request and producing
 * bookmark data.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.bookmark.VideoBookmarkData
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkSubmittingRequest

interface VideoBookmarkSubmitting : UseCaseFlowWithParam<VideoBookmarkSubmittingRequest, VideoBookmarkData>
