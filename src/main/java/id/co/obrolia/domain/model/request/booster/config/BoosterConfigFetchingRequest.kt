package id.co.obrolia.domain.model.request.booster.config

import id.co.obrolia.domain.model.request.content.ContentFetchingRequest

/**
 * Overrides the translation accessors with its own field defaulting to "id", so toMap works
 * without first calling setTranslation.
 */
class BoosterConfigFetchingRequest(
    pageName: String = "androidConfig",
    key: String? = "scc_server"
) : ContentFetchingRequest(
    pageName = pageName,
    key = key
) {
    private var translation = "id"

    override fun getKey(): String? {
        return super.getKey()
    }

    override fun getPageName(): String {
        return super.getPageName()
    }

    override fun getTranslation(): String {
        return translation
    }

    override fun setTranslation(translation: String) {
        this.translation = translation
    }
}
