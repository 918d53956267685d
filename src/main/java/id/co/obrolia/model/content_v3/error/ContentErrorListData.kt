/*
 * Reuses the generic content list mapping and re-types its result as ContentErrorListData through
 * the convert extension, adding no fields or logic of its own.
 */
package id.co.obrolia.model.content_v3.error

import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.content_v3.ContentListData

open class ContentErrorListData : ContentListData() {

    override fun mapFromResponse(
        data: ContentResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ContentListData? {

        return super.mapFromResponse(data, isLoading, errorMessage, exception).convert(
            ContentErrorListData::class.java)
    }

}
