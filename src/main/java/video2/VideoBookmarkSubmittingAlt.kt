/*
 * Same request and result types as VideoBookmarkSubmitting, declared as its own interface.
 */
package video2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.video.bookmark.VideoBookmarkData
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkSubmittingRequest

interface VideoBookmarkSubmittingAlt : UseCaseFlowWithParam<VideoBookmarkSubmittingRequest, VideoBookmarkData>
