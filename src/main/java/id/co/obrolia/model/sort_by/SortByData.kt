/*
 * Holds one sort option, with selection state and a list view type defaulting to 100.
 */
package id.co.obrolia.model.sort_by

class SortByData(
    val id: String? = null,
    val name: String? = null,
    var isSelected: Boolean = false,
    val viewType: Int = 100
) {
}
