/*
 * Screen callbacks GenrePresenter uses to show genres, an error, loading or an empty state.
 */
package app.genre.filter

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.genre_v3.GenreData

interface GenreView : BasePresenterViewApi<Any> {
    fun showGenres(data: List<GenreData>)
    fun showError(error: String)
    fun showLoading(show: Boolean)
    fun showEmpty()
}
