/*
 * Builds PhoneNumberHistoryData items from raw phone strings. The list overload drops empty
 * strings and passes each remaining string to the single-item mapper, which creates an unselected
 * item.
 */
package id.co.obrolia.model.transaction.phone_number_history

class PhoneNumberHistoryData(
    var phone: String? = null,
    var isSelected : Boolean? = false
) : PhoneNumberHistoryDataMapper {

    override fun mapFromResponse(
        response: String?,
        loading: Boolean?,
        message: String?,
        e: Throwable?
    ): PhoneNumberHistoryData? {
        // Null is returned only when all four arguments are null, so a non-null phone always
        // produces an item.
        if (response == null &&
            message == null &&
            e == null &&
            loading == null
        ) return null

        return PhoneNumberHistoryData().apply {
            phone  = response
            isSelected  =  false
        }
    }

    fun mapFromResponse(
        response: List<String>?
    ): List<PhoneNumberHistoryData?>? = response?.asSequence()
        ?.filter {
            it.isNotEmpty()
        }
        ?.map {
            mapFromResponse(it)
        }
        ?.toList()

}
