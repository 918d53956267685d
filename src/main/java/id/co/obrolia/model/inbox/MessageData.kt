/*
 * Maps one inbox message response into MessageData. Text fields are copied as they are. The
 * numeric notification flag becomes a boolean. The author, the creation date and the promo-code
 * config are each built by their own mappers.
 */
package id.co.obrolia.model.inbox

import id.co.obrolia.data.remote.response.inbox.InboxResponse
import id.co.obrolia.model.author.AuthorData
import id.co.obrolia.model.content_v3.DateData

class MessageData(
    var messageId: String? = null,
    var description: String? = null,
    var isNotification: Boolean? = null,
    var subject: String? = null,
    var body: String? = null,
    var type: String? = null,
    var receiveUsername: String? = null,
    var parentMessageId: String? = null,
    var createdBy: AuthorData? = null,
    var createdDate: DateData? = null,
    var label: String? = null,
    var configPromoCode: ConfigPromoCodeData? = null
): MessageDataMapper {
    override fun mapFromResponse(
        response: InboxResponse.Message?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): MessageData {
        // All nested mappers are called even for a null response. configPromoCode is therefore a
        // non-null ConfigPromoCodeData whose fields are all null.
        return MessageData(
            messageId = response?.id,
            description = response?.description,
            isNotification = response?.isNotification == 1,
            subject = response?.subject,
            body = response?.body,
            type = response?.type,
            receiveUsername = response?.receiveUsername,
            parentMessageId = response?.parentMessageId,
            createdBy = AuthorData().mapFromResponse(response?.createdBy),
            createdDate = DateData().mapFromResponse(response?.createdDate),
            label = response?.label,
            configPromoCode = ConfigPromoCodeData().mapFromResponse(response?.configPromoCode)
        )
    }
}
