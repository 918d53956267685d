/*
 * Open base for regions holding an id and a name; toString returns only the name.
 */
package id.co.obrolia.domain.model.entity.region

open class RegionData(
    open val id: String,
    open val name: String
) {
    override fun toString(): String {
        return name
    }
}
