/*
 * Maps a whole ContentResponse into a ContentListData that holds load and error state plus the
 * entries from its data field, each converted through ContentData.mapFromResponseList.
 */
package id.co.obrolia.model.content_v3

import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.model.BaseDataModelListV3

open class ContentListData (
    var contentList: List<ContentData>? = null
): BaseDataModelListV3(), ContentListDataMapper {
    override fun mapFromResponse(
        data: ContentResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ContentListData? {

        var contentListData: ContentListData? = null

        // Unlike ContentData, a non-null isLoading alone is enough to build a result, so a loading
        // state with null data yields an object whose contentList is null.
        if (data != null || errorMessage != null || exception != null || isLoading != null){

            contentListData = ContentListData()
            contentListData.errorMessage = errorMessage
            contentListData.exception = exception
            isLoading?.let { contentListData.isLoading = it }

            // contentlistdata : : contentList
            val dataContentList = data?.data
            val contentList = ContentData().mapFromResponseList(dataContentList)
            contentListData.contentList = contentList

        }

        return contentListData
    }
}
