package ixdemex

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import app.interactor3.GameInfoCallback
import app.interactor3.SearchInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.matchmaking.FindTeammateCollectionRequest
import id.co.obrolia.data.remote.request.matchmaking.profile.FindTeammateProfileSaveRequest
import id.co.obrolia.model.matchmaking.MatchmakingFindTeammateCollectionData
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.SaveProfileData
import matchmaking.interactor.MatchmakingCallback
import matchmaking.interactor.MatchmakingInteractor

class FindTeammatePresenter: BasePresenterImpl<FindTeammateView>(), MatchmakingCallback , BookmarkCallback,
    GameInfoCallback {
    /**
     * Each interactor gets this presenter twice, for both of its callback roles.
     */
    private val collectionRepository = MatchmakingInteractor(this, this)
    private val profileRepository = GameRemoteInteractor(this, this)
    private val matchmakingRepository = SearchInteractor(this, this)

    /**
     * Sends a page request for the given game, ten teammates per page.
     */
    fun loadCollection(gameId: String, page: Int) {
        collectionRepository.findTeammate(
            FindTeammateCollectionRequest().apply {
                this.gameId = gameId
                this.page = page
                limit = 10
            },
            MatchmakingFindTeammateCollectionData()
        )
    }

    fun loadProfile() {
        profileRepository.fetchProfile(GetProfileData())
    }

    fun saveProfile() {
        profileRepository.saveFindTeammateProfile(
            FindTeammateProfileSaveRequest().apply {
                // Saving always turns showOnMatchMaking on.
                showOnMatchMaking = true
            },
            SaveProfileData()
        )
    }

    /**
     * Every callback routes by the type of the state object. A list state goes to collection
     * views, a profile state to profile views, a save state to save views. Any other type is
     * ignored. Nothing happens when no view is attached.
     */
    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is MatchmakingFindTeammateCollectionData -> view?.showCollectionError(clientFailureState.errorMessage)
            is GetProfileData -> view?.showProfileError(clientFailureState.errorMessage)
            is SaveProfileData -> view?.showSaveError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is MatchmakingFindTeammateCollectionData -> view?.showCollectionError(failureState.errorMessage)
            is GetProfileData -> view?.showProfileError(failureState.errorMessage)
            is SaveProfileData -> view?.showSaveError(failureState.errorMessage)
        }
    }

    override fun onLoading(state: Any?) {
        when (state) {
            is MatchmakingFindTeammateCollectionData -> view?.showCollectionLoading(state.isLoading)
            is GetProfileData -> view?.showProfileLoading(state.isLoading)
            is SaveProfileData -> view?.showSaveLoading(state.isLoading)
        }
    }

    override fun onSuccess(state: Any?) {
        when (state) {
            is MatchmakingFindTeammateCollectionData -> deliverCollection(state)
            is GetProfileData -> view?.showProfile(state)
            is SaveProfileData -> view?.showSaveResult(state.showOnMatchMaking)
        }
    }

    /**
     * A null or empty list shows the empty state, and the pagination is not passed on.
     */
    private fun deliverCollection(data: MatchmakingFindTeammateCollectionData) {
        if (data.profileMatchmaking.isNullOrEmpty()) {
            view?.showEmptyCollection()
        } else {
            // The check above has ruled out null.
            view?.showTeammates(data.profileMatchmaking!!, data.pagination!!)
        }
    }
}
