/*
 * Maps a phone-number collection response into one list model. The model carries the loading flag,
 * message and error state along with the phone items, and mapping of each item is delegated to
 * PhoneNumberHistoryData.
 */
package id.co.obrolia.model.transaction.phone_number_history

import id.co.obrolia.data.remote.response.transaction.phone_number.PhoneNumberHistoryCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

class PhoneNumberHistoryListData (
    var phoneNumberList: List<PhoneNumberHistoryData?>? = null
): BaseDataModelListV3(), PhoneNumberHistoryListDataMapper{
    override fun mapFromResponse(
        response: PhoneNumberHistoryCollectionResponse?,
        loading: Boolean?,
        message: String?,
        e: Throwable?
    ): PhoneNumberHistoryListData? {
        // When no response, message, error or loading flag is given, there is nothing to show, so
        // null is returned.
        if (response == null &&
            message == null &&
            e == null &&
            loading == null
        ) return null

        return PhoneNumberHistoryListData().apply {
            errorMessage = message
            exception = e
            isLoading = loading ?: false

            // A null response or a null history list leaves phoneNumberList null, and empty phone
            // strings are left out.
            phoneNumberList = PhoneNumberHistoryData().mapFromResponse(response?.historyPhoneNumber)
        }
    }
}
