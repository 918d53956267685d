package id.co.obrolia.domain.model.request.collection

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class CollectionRequest(
    private val limit: Long = 0,
    private val page: Long = 0,
    private var accessToken: String? = null
) : AuthorizationRequest(
    accessToken = accessToken
) {
    override fun getAccessToken(): String? {
        return accessToken
    }

    override fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    open fun getLimit(): Long {
        return limit
    }

    open fun getPage(): Long {
        return page
    }

    open fun toMap(): MutableMap<String, Any> {
        val map = hashMapOf<String, Any>()
        // Zero or negative values, including the defaults, are left out. For example, limit 20
        // with page 0 gives only {limit=20}.
        if (getLimit() > 0) {
            map["limit"] = getLimit()
        }
        if (getPage() > 0) {
            map["page"] = getPage()
        }
        return map
    }
}
