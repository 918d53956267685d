/*
 * Base content request that maps page name, translation and an optional key to a query map;
 * subclasses supply defaults.
 */
package id.co.obrolia.domain.model.request.content

open class ContentFetchingRequest(
    open val pageName: String,
    open val key: String? = null,
) {
    /**
     * Lateinit with no default. toMap throws UninitializedPropertyAccessException unless
     * translation was set first.
     */
    lateinit var translation: String

    open fun toMap(): MutableMap<String, Any> {
        val map = hashMapOf<String, Any>()
        map["pageName"] = pageName
        map["translation"] = translation
        // A local copy lets the compiler smart-cast the open key; a null or empty key is left out
        // of the map.
        val key = key
        if (key != null) {
            if (key.isNotEmpty()) {
                map["key"] = key
            }
        }
        return map
    }
}
