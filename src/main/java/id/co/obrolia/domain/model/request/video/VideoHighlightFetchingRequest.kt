/*
 * Highlight request outside the authorization base that builds its own Authorization header and
 * section parameter map.
 */
package id.co.obrolia.domain.model.request.video

class VideoHighlightFetchingRequest(
    private val accessToken: String? = null,
    private val sectionKey: String = "landing-video"
) {
    fun getAuthHeaders(): Map<String, Any> = mutableMapOf<String, Any>().also {
        if (accessToken.isNullOrEmpty().not()) {
            // Skipped for a null or empty token.
            it["Authorization"] = accessToken!!
        }
    }

    fun getSectionParams(): Map<String, Any> = mutableMapOf<String, Any>().also {
        it["section"] = sectionKey
    }
}
