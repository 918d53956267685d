package id.co.obrolia.domain.model.request.content

open class ContentFetchingRequest(
    private val pageName: String,
    private val key: String? = null,
) {
    /**
     * Lateinit with no default. getTranslation and toMap throw
     * UninitializedPropertyAccessException unless setTranslation ran first or a subclass overrides
     * the accessors.
     */
    private lateinit var translation: String

    open fun toMap(): MutableMap<String, Any> {
        val map = hashMapOf<String, Any>()
        map["pageName"] = getPageName()
        map["translation"] = getTranslation()
        // A null or empty key is left out of the map. For example, the default "" in
        // ProviderRegexFetchingRequest sends only pageName and translation.
        if (getKey() != null) {
            if (getKey()!!.isNotEmpty()) {
                map["key"] = getKey()!!
            }
        }
        return map
    }

    open fun getKey(): String? {
        return key
    }

    open fun getPageName(): String {
        return pageName
    }

    open fun getTranslation(): String {
        return translation
    }

    open fun setTranslation(translation: String) {
        this.translation = translation
    }
}
