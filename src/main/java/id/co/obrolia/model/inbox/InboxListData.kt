/*
 * Turns a whole inbox response into a list of InboxData, plus loading, error and exception state.
 */
package id.co.obrolia.model.inbox

import id.co.obrolia.data.remote.response.inbox.InboxResponse
import id.co.obrolia.model.BaseDataModelListV3

class InboxListData(
    var list: List<InboxData> = emptyList()
): BaseDataModelListV3(), InboxListDataMapper {
    override fun mapFromResponse(
        response: InboxResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): InboxListData {
        return InboxListData(
            list = InboxData().mapFromResponse(response?.data ?: emptyList()) ?: emptyList()
        ).apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
        }
    }
}
