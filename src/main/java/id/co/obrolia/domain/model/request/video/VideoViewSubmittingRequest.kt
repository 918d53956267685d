/*
 * View submission request for an item id, adding Accept-Language to the parent's headers only when
 * a language is set.
 */
package id.co.obrolia.domain.model.request.video

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class VideoViewSubmittingRequest(
    override var accessToken: String? = null,
    val id: String,
    var language: String? = null
) : AuthorizationRequest(accessToken) {
    override val headers: Map<String, Any> get() = super.headers.toMutableMap().also {
        if (language.isNullOrEmpty().not()) it["Accept-Language"] = language!!
    }
}
