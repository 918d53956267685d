/*
 * Holds phone number history as a nullable list of strings, null by default.
 */
package id.co.obrolia.data.remote.response.transaction.phone_number

data class PhoneNumberHistoryCollectionResponse(
    val historyPhoneNumber: List<String>? = null,
)
