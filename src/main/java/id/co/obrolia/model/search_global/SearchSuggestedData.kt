/*
 * Holds one global-search suggestion as a Parcelable model; because it implements
 * SearchSuggestedDataMapper, any instance, even an empty one, can act as the mapper that builds
 * new instances.
 */
package id.co.obrolia.model.search_global

import android.os.Parcelable
import id.co.obrolia.data.remote.response.IdEnResponse
import kotlinx.parcelize.Parcelize

@Parcelize
open class SearchSuggestedData(
    var type: String? = null,
    var itemId: String? = null,
    var name: IdEnResponse? = null,
    var image: String? = null,
    var slug: IdEnResponse? = null,
    var attribute : List<AttributeData>? = null,
    var viewType : Int = 100,
    var searchKeyword : String? = null
) : Parcelable, SearchSuggestedDataMapper
