/*
 * Extends the profile fetch request with a no-cache header and a _fields query parameter, and
 * keeps the parent's Bearer Authorization header.
 */
package id.co.obrolia.domain.model.request.profile

class ProfileCiamFetchingRequest(
    override val accessToken: String,
) : ProfileFetchingRequest(accessToken) {

    override fun getHeaders(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        // Parent headers are copied first so Authorization is kept, and any parent Cache-Control
        // entry is replaced.
        map.putAll(super.getHeaders())
        map["Cache-Control"] = "no-cache"
        return map
    }

    fun getQueryParams(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["_fields"] = "*,identifiers/*,application/*"
        return map
    }

}
