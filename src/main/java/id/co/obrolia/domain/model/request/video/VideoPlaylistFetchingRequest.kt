/*
 * Single-playlist request identified by slug, carrying the optional access token to the
 * authorization base.
 */
package id.co.obrolia.domain.model.request.video

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class VideoPlaylistFetchingRequest(
    override var accessToken: String? = null,
    val slug: String
) : AuthorizationRequest(accessToken)
