package app.garvono

/**
 * toString labels it GarvoNoEventBackPressedConference instead of the class name.
 */
data class BackPressedConferenceEvent(
    val data: Map<String, Any>?
) {
    override fun toString(): String {
        return "GarvoNoEventBackPressedConference(data=${data})"
    }
}
