package id.co.obrolia.model.content_v3.version

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.content_v3.ContentListData

open class ContentVersionListData(

    var versionList: List<ContentVersionData>? = null

) : ContentListData() {

    override fun mapFromResponse(
        response: ContentResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ContentListData? {

        return super.mapFromResponse(response, isLoading, errorMessage, exception)
            .convert(ContentVersionListData::class.java).run {

                // Only the entry keyed "version" is parsed, as a JSON array. A null contentList
                // leaves versionList null. A list without that key also leaves versionList
                // null.
                this.versionList = Gson().fromJson<List<ContentVersionData>>(
                    this.contentList?.firstOrNull { it.key == "version" }?.content,
                    object : TypeToken<List<ContentVersionData?>?>() {}.type
                )

                // The converted instance itself is returned, now holding versionList.
                this

            }

    }

}
