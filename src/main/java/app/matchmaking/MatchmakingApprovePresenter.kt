/*
 * Sends a matchmaking approval request for a target id and passes the interactor's callbacks on to
 * the attached view. The interactor is built with this presenter as both of its callback
 * arguments. Each callback acts only when its state is a MatchmakingApproveData and ignores any
 * other state. Nothing is shown while the view is null.
 */
package app.matchmaking

import app.interactor3.GameInfoCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.matchmaking.MatchmakingApproveData
import matchmaking.interactor.MatchmakingCallback
import matchmaking.interactor.MatchmakingInteractor

class MatchmakingApprovePresenter : BasePresenterImpl<ApproveView>(), MatchmakingCallback, GameInfoCallback {
    private val approveInteractor = MatchmakingInteractor(this, this)

    fun approveMatchmaking(dgIdTo: String) {
        // A fresh MatchmakingApproveData goes with each request, which is the type the callbacks
        // below check for.
        approveInteractor.approve(dgIdTo, MatchmakingApproveData())
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is MatchmakingApproveData)
            view?.showError(clientFailureState.errorMessage.orEmpty())
    }

    override fun onFailure(failureState: Any) {
        if (failureState is MatchmakingApproveData)
            view?.showError(failureState.errorMessage.orEmpty())
    }

    override fun onLoading(loadingState: Any?) {
        if (loadingState is MatchmakingApproveData)
            view?.showLoading(loadingState.isLoading)
    }

    override fun onSuccess(successState: Any?) {
        if (successState is MatchmakingApproveData)
            view?.showApproveSuccess(successState)
    }
}
