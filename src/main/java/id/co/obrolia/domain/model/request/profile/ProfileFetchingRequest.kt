/*
 * Base profile fetch request that builds a Bearer Authorization header from the token.
 */
package id.co.obrolia.domain.model.request.profile

open class ProfileFetchingRequest(
    @Suppress("PropertyName") open val accessToken: String
) {
    /**
     * Open so subclasses such as the CIAM request can add headers on top of this one.
     */
    open fun getHeaders(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["Authorization"] = "Bearer ${this.accessToken}"
        return map
    }

}
