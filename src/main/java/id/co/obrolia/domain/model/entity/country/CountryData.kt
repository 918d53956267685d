/*
 * Country with a public id; its private name is exposed only by toString.
 */
package id.co.obrolia.domain.model.entity.country

class CountryData(
    val id: String,
    private val name: String
) {
    /**
     * Converting the object to a string shows the name, not the id.
     */
    override fun toString(): String {
        return name
    }
}
