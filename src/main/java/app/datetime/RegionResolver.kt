/*
 * Maps the language codes "id" or "in" to region ID, and any other code to US.
 */
package app.datetime

object RegionResolver {
    fun resolveRegion(language: String): String {
        return when (language.lowercase()) {
            "id", "in" -> "ID"
            else -> "US"
        }
    }
}
