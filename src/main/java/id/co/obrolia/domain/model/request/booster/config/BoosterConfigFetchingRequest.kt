package id.co.obrolia.domain.model.request.booster.config

import id.co.obrolia.domain.model.request.content.ContentFetchingRequest

/**
 * Sets translation to "id" at creation, so toMap works without setting it first.
 */
class BoosterConfigFetchingRequest(
    pageName: String = "androidConfig",
    key: String? = "scc_server"
) : ContentFetchingRequest(
    pageName = pageName,
    key = key
) {
    init {
        translation = "id"
    }
}
