/*
 * Open sponsor record with a name, website and optional image, all private and defaulted.
 */
package id.co.obrolia.domain.model.entity.sponsor

open class SponsorData(
    private var name: String = "",
    private var website: String = "",
    private var image: String? = null
)
