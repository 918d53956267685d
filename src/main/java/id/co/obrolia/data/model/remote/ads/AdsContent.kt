/*
 * Holds one ad's image, link, type and redirect slug, each defaulting to an empty string.
 */
package id.co.obrolia.data.model.remote.ads

data class AdsContent(
    val imageUrl: String = "",
    val linkUrl: String = "",
    val type: String = "",
    val slugRedirect: String = ""
)
