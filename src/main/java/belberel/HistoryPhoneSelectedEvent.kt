package belberel

/**
 * Carries the phone of the tapped history item, or null if that item had none.
 */
data class HistoryPhoneSelectedEvent(
    var phone: String? = null
)
