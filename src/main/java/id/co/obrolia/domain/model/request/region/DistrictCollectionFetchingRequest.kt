package id.co.obrolia.domain.model.request.region

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

/**
 * getAccessToken and setAccessToken use this class's own private accessToken, so a value set here
 * is the one read back.
 */
class DistrictCollectionFetchingRequest(
    private var accessToken: String? = null,
) : AuthorizationRequest(accessToken) {

    var language: String = "en"

    override fun getAccessToken(): String? {
        return accessToken
    }

    override fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    fun buildParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["key"] = ""

        return params
    }

}
