/*
 * Loads a user's leaderboard point history through DiscoverInteractor and routes each callback to
 * the attached LeaderboardHistoryView. The presenter passes itself as both constructor arguments
 * and sends a fresh UserLeaderboardHistoryPointListData with each request. Every callback acts
 * only when its argument is that type and ignores anything else. The view is reached with view?.,
 * so callbacks arriving while no view is attached do nothing.
 */
package leaderboard.history

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.my_badges.MyBadgesHistoryPointRequest
import id.co.obrolia.model.leaderboard_v3.UserLeaderboardHistoryPointListData
import tournament3.DiscoverInteractor
import app.collection.InteractorCallback

class LeaderboardHistoryPresenter : BasePresenterImpl<LeaderboardHistoryView>(), InteractorCallback {

    private val interactor = DiscoverInteractor(this, this)

    fun loadHistory(request: MyBadgesHistoryPointRequest) {
        interactor.fetchLeaderboardHistory(request, UserLeaderboardHistoryPointListData())
    }

    override fun onLoading(reference: Any?) {
        if (reference is UserLeaderboardHistoryPointListData) {
            view?.showLoading(reference.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        if (successState is UserLeaderboardHistoryPointListData) {
            handleSuccess(data = successState)
        }
    }

    fun handleSuccess(data: UserLeaderboardHistoryPointListData?) {
        // Null data or a null list leads to showEmpty, while an empty but non-null list still goes
        // to showData.
        if (data?.userHistoryPointList != null) {
            view?.showData(data.userHistoryPointList, data.pagination)
        } else {
            view?.showEmpty()
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is UserLeaderboardHistoryPointListData) {
            // A missing error message reaches the view as an empty string, here and in
            // onClientFailure.
            view?.showFailure(failureState.errorMessage.orEmpty())
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is UserLeaderboardHistoryPointListData) {
            view?.showClientFailure(clientFailureState.errorMessage.orEmpty())
        }
    }

}
