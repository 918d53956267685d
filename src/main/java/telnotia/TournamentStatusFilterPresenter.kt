/*
 * Requests the content list under the key tournament_filter_status and turns the result into
 * status filters for the view. Each callback ignores any state that is not a ContentListData.
 * Loading forwards isLoading to showLoading, and both failure callbacks show the error message, or
 * an empty string when it is null.
 */
package telnotia

import app.content.ContentCallback
import app.content.ContentInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.content_v3.ContentListData
import id.co.obrolia.model.tournament_v3.status_filter.StatusTournamentData

class TournamentStatusFilterPresenter : BasePresenterImpl<TournamentStatusFilterView>(),
        ContentCallback {

    private val contentClient: ContentInteractor = ContentInteractor(this, this)

    override fun onLoading(state: Any?) {
        if (state is ContentListData) {
            view?.showLoading(state.isLoading)
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is ContentListData) {
            view?.showError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is ContentListData) {
            view?.showError(failureState.errorMessage.orEmpty())
        }
    }

    override fun onSuccess(state: Any?) {
        if (state is ContentListData) {
            handleContents(state)
        }
    }

    /**
     * A null contentList returns without updating the view. Otherwise each entry becomes a filter
     * whose key is the entry's key and whose value is its content, kept in list order.
     */
    private fun handleContents(data: ContentListData) {
        val contentList = data.contentList ?: return
        val filters = ArrayList<StatusTournamentData>()
        contentList.forEach { contentData ->
            filters.add(StatusTournamentData().apply {
                key = contentData.key
                value = contentData.content
            })
        }
        view?.showFilters(filters)
    }

    fun loadStatusFilters() {
        contentClient.getContentList(ContentListData(), "tournament_filter_status")
    }
}
