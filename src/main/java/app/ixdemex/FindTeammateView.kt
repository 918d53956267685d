package app.ixdemex

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.model.profile.GetProfileData

/**
 * Each request kind (profile, game info, save) has its own loading, result and error callbacks, so
 * the screen can show their states separately.
 */
interface FindTeammateView : BasePresenterViewApi<Any> {
    fun showProfileLoading(isLoading: Boolean)
    fun showProfile(profile: GetProfileData?)
    fun showProfileError(errorMessage: String)
    fun showGameInfoLoading(isLoading: Boolean)
    fun showGameInfoList(gameInfo: List<GameInfoData>?)
    fun showEmptyGameInfo()
    fun showGameInfoError(errorMessage: String)
    fun showSaveProfileLoading(isLoading: Boolean)
    fun showSaveProfileError(errorMessage: String)
    fun showSaveProfileResult(profileSaved: Boolean)
}
