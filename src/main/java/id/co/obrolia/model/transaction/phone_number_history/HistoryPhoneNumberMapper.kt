/*
 * Turns a list of nullable phone strings into HistoryPhoneNumberData objects. Null entries are
 * dropped, each remaining string becomes one object's phone, and a null list gives null instead of
 * an empty list.
 */
package id.co.obrolia.model.transaction.phone_number_history

import id.co.obrolia.model.transaction.transaction_inquiry.HistoryPhoneNumberData

class HistoryPhoneNumberMapper {
    private fun createHistoryPhoneNumber(phoneNumberResponse: String?): HistoryPhoneNumberData {
        return HistoryPhoneNumberData().apply {
            phone = phoneNumberResponse
        }
    }

    fun mapFromHistoryPhoneList(
        historyPhoneList: List<String?>?
    ): List<HistoryPhoneNumberData>? = historyPhoneList?.asSequence()
        ?.filter { data -> data != null }
        ?.map { data -> createHistoryPhoneNumber(data)}
        ?.toList()

}
