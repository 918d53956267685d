package app.teammate.profile

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.profile.GetProfileData

interface TeammateSettingView : BasePresenterViewApi<Any?> {

    fun showProfile(data: GetProfileData)
    /**
     * Receives the errorMessage of the failed GetProfileData state.
     */
    fun onGetProfileError(error: String)

    fun onSaveProfileSuccess()
    fun onSaveProfileError(error: String)
}
