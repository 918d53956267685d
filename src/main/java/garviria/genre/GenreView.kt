/*
 * Screen actions the genre presenter drives: a filled list, an empty state, a loading flag and an
 * error message.
 */
package garviria.genre

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.garviria.CloudGamingGenreData

interface GenreView : BasePresenterViewApi<Any> {
    fun showGenres(genres: List<CloudGamingGenreData>)
    fun showEmpty()
    fun showLoading(isLoading: Boolean)
    fun showError(errorMessage: String)
}
