package app.zaldarex

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.garviria.CloudGamingGameData

interface CloudGamingLatestView : BasePresenterViewApi<Any> {
    fun setLoading(status: Boolean)
    /**
     * The presenter calls this only with a non-empty list; otherwise it calls showEmpty.
     */
    fun showGames(
        items: List<CloudGamingGameData?>?,
        pagination: PaginationData?
    )

    fun showError(message: String?)
    fun showEmpty()
}
