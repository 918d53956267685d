package dortelio

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.matchmaking.profile.FindTeammateProfileSaveRequest
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.SaveProfileData

class TeammateSettingPresenter : BasePresenterImpl<TeammateSettingView>(), BookmarkCallback {

    private val loader = GameRemoteInteractor(this, this)

    fun loadProfile() {
        // The new GetProfileData serves as a state token. Each callback checks its type to tell a
        // profile fetch from a save.
        loader.fetchProfile(GetProfileData())
    }

    fun saveDate(date: String) {
        val request = FindTeammateProfileSaveRequest().also {
            // The picked date goes through reformatSlashToIso before it is put in the request.
            it.birthDate = DateFormatter.reformatSlashToIso(date)
        }
        loader.updateFindTeammateProfile(request, SaveProfileData())
    }

    /**
     * In all four callbacks, any state that is neither GetProfileData nor SaveProfileData is
     * ignored.
     */
    override fun onLoading(state: Any?) {
        if (state is GetProfileData) {
            view?.onLoadingDialog(state.isLoading)
        } else if (state is SaveProfileData) {
            view?.onLoadingDialog(state.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        if (successState is GetProfileData) {
            view?.showProfile(successState)
        } else if (successState is SaveProfileData) {
            view?.onSaveSuccess()
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is GetProfileData) {
            view?.showProfileError(failureState.errorMessage.orEmpty())
        } else if (failureState is SaveProfileData) {
            view?.showSaveError(failureState.errorMessage.orEmpty())
        }
    }

    /**
     * Client-side failures reach the view the same way as server failures.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is GetProfileData) {
            view?.showProfileError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is SaveProfileData) {
            view?.showSaveError(clientFailureState.errorMessage.orEmpty())
        }
    }

}
