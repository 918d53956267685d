package teammate

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.matchmaking.profile.FindTeammateProfileSaveRequest
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.SaveProfileData
import app.interactor2.GameRemoteInteractor
import app.interactor2.BookmarkCallback

class TeammateSettingPresenter : BasePresenterImpl<TeammateSettingView>(), BookmarkCallback {

    /**
     * The presenter is passed twice to receive callbacks. Each result comes back as the request's
     * state object, typed Any.
     */
    private val profileApi = GameRemoteInteractor(this, this)

    fun loadProfile() {
        profileApi.fetchProfile(GetProfileData())
    }

    fun saveTeammateSetting(regionId: String?, regionName: String?) {
        // With a null or empty region id or name, nothing is sent and the view gets no callback at
        // all.
        if (regionId.isNullOrEmpty() || regionName.isNullOrEmpty()) return

        val request = FindTeammateProfileSaveRequest().apply {
            this.regionId = regionId
            this.regionName = regionName
        }

        // SaveProfileData is the marker that routes callbacks to the save handlers.
        profileApi.updateFindTeammateProfile(request, SaveProfileData())
    }

    /**
     * The state's type picks the fetch or the save message; other types are ignored.
     */
    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is GetProfileData -> view?.showFetchError(clientFailureState.errorMessage)
            is SaveProfileData -> view?.showSaveError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is GetProfileData -> view?.showFetchError(failureState.errorMessage)
            is SaveProfileData -> view?.showSaveError(failureState.errorMessage)
        }
    }

    /**
     * Fetch and save both drive the same loading dialog.
     */
    override fun onLoading(loadingState: Any?) {
        when (loadingState) {
            is GetProfileData -> view?.onLoadingDialog(loadingState.isLoading)
            is SaveProfileData -> view?.onLoadingDialog(loadingState.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        when (successState) {
            is GetProfileData -> view?.showProfile(successState)
            is SaveProfileData -> view?.onProfileSaved()
        }
    }
}
