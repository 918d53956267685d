package app.garvono

/**
 * toString labels it GarvoNoEventCustom instead of the class name.
 */
data class CustomEvent(
    val data: Map<String, Any>?
) {
    override fun toString(): String {
        return "GarvoNoEventCustom(data=${data})"
    }
}
