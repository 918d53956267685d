package dortelio

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.profile.GetProfileData

/**
 * Loading state reaches the view through onLoadingDialog, which the presenter calls.
 */
interface TeammateSettingView : BasePresenterViewApi<Any> {

    fun showProfile(data: GetProfileData)

    fun onSaveSuccess()

    fun showProfileError(message: String)

    fun showSaveError(message: String)

}
