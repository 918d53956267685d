package teammate

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.profile.GetProfileData

/**
 * Presenter callbacks. Error messages may arrive null.
 */
interface TeammateSettingView : BasePresenterViewApi<Any> {
    fun showProfile(profile: GetProfileData)
    fun showFetchError(message: String?)
    fun onProfileSaved()
    fun showSaveError(message: String?)
}
