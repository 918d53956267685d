package app.teammate.profile

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.matchmaking.profile.FindTeammateProfileSaveRequest
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.SaveProfileData

class TeammateSettingPresenter : BasePresenterImpl<TeammateSettingView>(),
    BookmarkCallback {
    private val requestHandler: GameRemoteInteractor = GameRemoteInteractor(this, this)

    fun saveTeammatePreference(daysPreference: List<String>, timesPreference: List<String>) {
        // If either list is empty, nothing is sent and the view gets no loading, success or error
        // callback.
        if (daysPreference.isNotEmpty() && timesPreference.isNotEmpty()) {
            val request = FindTeammateProfileSaveRequest().also {
                it.preferenceTimePlayDay = daysPreference
                it.preferenceTimePlayHour = timesPreference
            }

            // The SaveProfileData instance is the tag that routes every later callback to the save
            // handlers.
            requestHandler.updateFindTeammateProfile(request, SaveProfileData())
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        // Callbacks are routed by the state's type, and states of any other type are ignored.
        // onFailure maps failures the same way.
        when (clientFailureState) {
            is GetProfileData -> view?.onGetProfileError(clientFailureState.errorMessage.orEmpty())
            is SaveProfileData -> view?.onSaveProfileError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is GetProfileData -> view?.onGetProfileError(failureState.errorMessage.orEmpty())
            is SaveProfileData -> view?.onSaveProfileError(failureState.errorMessage.orEmpty())
        }
    }

    override fun onLoading(state: Any?) {
        when (state) {
            is GetProfileData -> view?.onLoadingDialog(state.isLoading)
            is SaveProfileData -> view?.onLoadingDialog(state.isLoading)
        }
    }

    override fun onSuccess(state: Any?) {
        when (state) {
            is GetProfileData -> view?.showProfile(state)
            is SaveProfileData -> view?.onSaveProfileSuccess()
        }
    }

    fun loadProfile() {
        // The GetProfileData instance routes the result to showProfile or onGetProfileError.
        requestHandler.fetchProfile(GetProfileData())
    }
}
