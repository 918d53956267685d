/*
 * Maps inbox entries, one at a time or as a list, into InboxData with view type 100. Each entry's
 * nested message is handed to MessageData's mapper.
 */
package id.co.obrolia.model.inbox

import id.co.obrolia.data.remote.response.inbox.InboxResponse

class InboxData(
    var messageId: String? = null,
    var isRead: Boolean? = null,
    var recipientId: String? = null,
    var message: MessageData? = null,
    val viewType: Int = 100
): InboxDataMapper {
    override fun mapFromResponse(
        response: InboxResponse.Data?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): InboxData {
        // Even for a null response, message is a non-null MessageData, while isRead stays
        // nullable.
        return InboxData(
            messageId = response?.messageId,
            isRead = response?.isRead,
            recipientId = response?.recipientId,
            message = MessageData().mapFromResponse(response?.message),
        )
    }

    fun mapFromResponse(originResponses: List<InboxResponse.Data>?): List<InboxData>? {
        // A null list gives null. Otherwise each element is mapped through a fresh InboxData.
        if (originResponses == null) return null

        return originResponses.map {
            InboxData().mapFromResponse(it)
        }
    }
}
