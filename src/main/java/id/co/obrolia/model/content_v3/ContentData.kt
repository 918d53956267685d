/*
 * Converts a server content entry, a key with its text, into a ContentData model that also carries
 * load and error state, and maps a list of entries by running each one through the same
 * single-item mapping.
 */
package id.co.obrolia.model.content_v3

import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.model.BaseDataModelV3

open class ContentData (
    var key: String? = null,
    var content: String? = null
): BaseDataModelV3(), ContentDataMapper {
    override fun mapFromResponse(
        data: ContentResponse.Content?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ContentData? {

        var content: ContentData? = null

        // A result is built only when there is data or an error, and isLoading must then be
        // non-null because the !! throws otherwise.
        if( data != null || errorMessage != null || exception != null ) {
            content = ContentData()
            content.errorMessage = errorMessage
            content.exception = exception
            content.isLoading = isLoading!!

            // Content data : Content Object
            content.key = data?.key
            content.content = data?.contents
        }

        return content

    }

    fun mapFromResponseList(data: List<ContentResponse.Content>?): List<ContentData>? {
        return data?.asSequence()
            ?.mapNotNull {
                mapFromResponse(it)
            }?.toList()
    }

}
