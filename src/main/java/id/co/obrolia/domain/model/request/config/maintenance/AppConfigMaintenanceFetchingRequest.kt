/*
 * Holds the language for a maintenance config fetch, defaulting to "en".
 */
package id.co.obrolia.domain.model.request.config.maintenance

class AppConfigMaintenanceFetchingRequest(
    private val language: String = "en"
) {
    fun getLanguage(): String {
        return language
    }
}
