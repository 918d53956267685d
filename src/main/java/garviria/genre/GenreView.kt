package garviria.genre

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.garviria.GarviRiaGenreData

interface GenreView : BasePresenterViewApi<Any> {
    fun showGenres(genres: List<GarviRiaGenreData>)
    fun showEmpty()
    fun showLoading(isLoading: Boolean)
    fun showError(errorMessage: String)
}
