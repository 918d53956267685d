/*
 * Builds a new footer list model from a content response, copying loading and error state and
 * mapping the response items through TopupFooterData.
 */
package id.co.obrolia.model.topup_footer

import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.model.BaseDataModelV3

open class TopupFooterListData: BaseDataModelV3(), TopupFooterListDataMapper {

    var content: List<TopupFooterData?>? = null

    override fun mapFromResponse(
        response: ContentResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TopupFooterListData {
        val listData = TopupFooterListData()
        // A null loading flag is stored as false.
        listData.isLoading = isLoading?: false
        listData.errorMessage = errorMessage
        listData.exception = exception
        listData.content = TopupFooterData().fromContentList(response?.data)

        return listData
    }

}
