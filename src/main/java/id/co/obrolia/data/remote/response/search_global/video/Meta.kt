/*
 * Page metadata with private fields, typed loosely for canonicalURL, and not Parcelable.
 */
package id.co.obrolia.data.remote.response.search_global.video

data class Meta(

    private var title: String,

    private var keyword: String,

    private var description: String,

    private var canonicalURL: Any
)
