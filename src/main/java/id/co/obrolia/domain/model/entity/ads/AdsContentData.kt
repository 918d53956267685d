/*
 * Holds an ad's image, link, type and redirect slug, and each field defaults to empty.
 */
package id.co.obrolia.domain.model.entity.ads

data class AdsContentData(
    val imageUrl: String = "",
    val linkUrl: String = "",
    val type: String = "",
    val slugRedirect: String =""
)
