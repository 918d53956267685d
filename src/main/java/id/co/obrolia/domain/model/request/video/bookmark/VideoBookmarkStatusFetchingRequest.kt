/*
 * Carries a video id plus the access token passed up to AuthorizationRequest, for a
 * bookmark-status fetch.
 */
package id.co.obrolia.domain.model.request.video.bookmark

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class VideoBookmarkStatusFetchingRequest(

        override var accessToken: String? = null,

        val id: String

) : AuthorizationRequest(accessToken)
