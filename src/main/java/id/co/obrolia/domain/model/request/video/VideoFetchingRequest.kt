/*
 * Single-video request by slug that always sets Accept-Language and exposes the optional channel
 * as its own parameter map.
 */
package id.co.obrolia.domain.model.request.video

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class VideoFetchingRequest(
    override var accessToken: String? = null,
    val slug: String,
    val channel: String? = null
) : AuthorizationRequest(accessToken) {
    /**
     * Must be assigned before headers is read, or the lateinit access throws.
     */
    lateinit var language: String
    override val headers: Map<String, Any> get() = super.headers.toMutableMap().also {
        it["Accept-Language"] = language
    }

    fun getChannelParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()

        // A null or empty channel gives an empty map.
        if (channel.isNullOrEmpty().not()) params["channel"] = channel.orEmpty()

        return params
    }
}
