/*
 * Screen callbacks for genre loading; the genre list and each of its entries may be null.
 */
package garviria

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.garviria.CloudGamingGenreData

interface CloudGenreView : BasePresenterViewApi<Any> {
    fun showLoading(isLoading: Boolean)

    fun showError(errorMessage: String?)

    fun showGenres(items: List<CloudGamingGenreData?>?)
}
