/*
 * Holds the access token for profile creation and splits headers into an empty base map and a
 * separate Bearer Authorization map.
 */
package id.co.obrolia.domain.model.request.profile

class ProfileCreatingRequest(
    val accessToken: String
) {

    /**
     * Returns a new empty map on each call.
     */
    fun getHeaders(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        return map
    }

    fun getAuthHeaders(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["Authorization"] = "Bearer ${this.accessToken}"
        return map
    }

}
