/*
 * Carries a video id and access token for a video-info fetch, and adds an Accept-Language header
 * from language on top of the inherited headers.
 */
package id.co.obrolia.domain.model.request.video.info

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class VideoInfoFetchinRequest(

        override var accessToken: String? = null,

        val id: String

) : AuthorizationRequest(accessToken) {

    /**
     * Assign this before reading headers, because an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var language: String

    override val headers: Map<String, Any> get() {
        val header = super.headers.toMutableMap()

        // Overwrites any Accept-Language that super.headers already put in the map.
        header["Accept-Language"] = language

        return header
    }

}
