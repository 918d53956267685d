/*
 * Extends the content list mapping so that the text of the entry keyed app_translation is also
 * pulled into its own field.
 */
package id.co.obrolia.model.content_v3.app

import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.content_v3.ContentListData

class ContentAppListData (
    var appTranslation: String? = null
): ContentListData() {

    override fun mapFromResponse(
        data: ContentResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ContentListData? {

        return super.mapFromResponse(data, isLoading, errorMessage, exception).convert(
            ContentAppListData::class.java).apply {

                // find takes the first matching entry; if no key matches, or the list or converted
                // result is null, appTranslation stays null.
                appTranslation = this?.contentList?.find { it.key.equals("app_translation")}?.content

        }

    }

}
