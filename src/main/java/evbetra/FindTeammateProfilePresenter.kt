package evbetra

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.matchmaking.profile.FindTeammateProfileSaveRequest
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.model.profile.SaveProfileData

class FindTeammateProfilePresenter : BasePresenterImpl<ProfileSaveView>(), BookmarkCallback {
    private val profileInteractor = GameRemoteInteractor(this, this)

    fun saveProfile(
        regionId: String,
        regionName: String,
        birthDate: String,
        playDays: List<String>,
        playHours: List<String>
    ) {
        val request = FindTeammateProfileSaveRequest().apply {
            this.regionId = regionId
            this.regionName = regionName
            // Birth date is taken slash-separated and sent in the form reformatSlashToIso returns.
            this.birthDate = DateFormatter.reformatSlashToIso(birthDate)
            this.preferenceTimePlayDay = playDays
            this.preferenceTimePlayHour = playHours
            // Every save sets showOnMatchMaking to true, and no parameter turns it off.
            this.showOnMatchMaking = true
        }
        // A fresh SaveProfileData is the state object. The callbacks below react only to that
        // type.
        profileInteractor.updateFindTeammateProfile(request, SaveProfileData())
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is SaveProfileData) {
            view?.showSaveError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is SaveProfileData) {
            view?.showSaveError(failureState.errorMessage)
        }
    }

    override fun onLoading(loadingState: Any?) {
        if (loadingState is SaveProfileData) {
            // Loading shows the view's loading dialog, not a view-specific method.
            view?.onLoadingDialog(loadingState.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        if (successState is SaveProfileData) {
            view?.showSaveSuccess()
        }
    }
}
