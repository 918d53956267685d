package app.ixdemex

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.data.remote.request.matchmaking.profile.FindTeammateProfileSaveRequest
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.model.game_info.GameInfoListData
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.SaveProfileData
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor

/**
 * The presenter is notified through BookmarkCallback. The type of the state object passed back
 * tells it which request a callback belongs to.
 */
class FindTeammatePresenter: BasePresenterImpl<FindTeammateView>(), BookmarkCallback {

    private val requester = GameRemoteInteractor(this, this)

    /**
     * Client-side failures map to the same error callbacks as server failures. A state of any
     * other type is ignored.
     */
    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is GetProfileData -> view?.showProfileError(clientFailureState.errorMessage.orEmpty())
            is GameInfoListData -> view?.showGameInfoError(clientFailureState.errorMessage.orEmpty())
            is SaveProfileData -> view?.showSaveProfileError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is GetProfileData -> view?.showProfileError(failureState.errorMessage.orEmpty())
            is GameInfoListData -> view?.showGameInfoError(failureState.errorMessage.orEmpty())
            is SaveProfileData -> view?.showSaveProfileError(failureState.errorMessage.orEmpty())
        }
    }

    /**
     * The same state object types as in onSuccess arrive here, carrying an isLoading flag.
     */
    override fun onLoading(o: Any?) {
        when (o) {
            is GetProfileData -> view?.showProfileLoading(o.isLoading)
            is GameInfoListData -> view?.showGameInfoLoading(o.isLoading)
            is SaveProfileData -> view?.showSaveProfileLoading(o.isLoading)
        }
    }

    override fun onSuccess(o: Any?) {
        when (o) {
            is GetProfileData -> view?.showProfile(o)
            is GameInfoListData -> handleGameInfoList(o.data)
            is SaveProfileData -> view?.showSaveProfileResult(o.showOnMatchMaking)
        }
    }

    fun loadProfile() {
        // A fresh state object per request; its type is what routes the later callbacks.
        requester.fetchProfile(GetProfileData())
    }

    fun loadGameInfoList() {
        requester.fetchGameInfoCollection(CollectionRequest(), GameInfoListData())
    }

    private fun handleGameInfoList(list: List<GameInfoData>?) {
        // A null list and an empty list both show the empty state, so showGameInfoList only ever
        // gets a non-empty list.
        when (list.isNullOrEmpty()) {
            true -> view?.showEmptyGameInfo()
            else -> view?.showGameInfoList(list)
        }
    }

    fun saveTeammateSetting(showOnMatchMaking: Boolean) {
        val request = FindTeammateProfileSaveRequest()
        // Only this flag is set on the request.
        request.showOnMatchMaking = showOnMatchMaking
        requester.saveFindTeammateProfile(request, SaveProfileData())
    }

}
