package id.co.obrolia.domain.model.request.content

open class ProviderRegexFetchingRequest(
    pageName: String = "prefix_provider_number",
    key: String? = ""
) : ContentFetchingRequest(
    pageName = pageName,
    key = key
) {
    /**
     * Defaults to "id" so toMap works without setTranslation.
     */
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
