/*
 * Connects the profile edit screen to GameRemoteInteractor. The screen calls the request methods,
 * which give the interactor a new state object. Results come back through onLoading, onSuccess and
 * onFailure, which branch on the object's runtime type and forward to the view. The presenter
 * passes itself as both interactor arguments when it is created. Because view is nullable, updates
 * that arrive with no view attached are dropped.
 */
package app.profile.edit

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.response.profile.ProfileRequest
import id.co.obrolia.model.check_username.CheckUsernameData
import id.co.obrolia.model.preferred_post_game.PreferredPostGameListData
import id.co.obrolia.model.profile.SaveProfileData
import java.io.File

/**
 * ProfileEditPresenter - Handles business logic for profile editing
 */
class ProfileEditPresenter : BasePresenterImpl<ProfileEditView>(), BookmarkCallback {

    /**
     * Results are told apart only by type, so each request must pass a fresh instance of the class
     * its callback branch checks for.
     */
    private val interactor = GameRemoteInteractor(this, this)

    override fun onClientFailure(clientFailureState: Any) {
    }

    /**
     * Only username-check and save failures reach the view, and a null error message is shown as
     * an empty string.
     */
    override fun onFailure(failureState: Any) {
        if (failureState is CheckUsernameData) {
            view?.showUsernameError(failureState.errorMessage.orEmpty())
        } else if (failureState is SaveProfileData) {
            view?.showSaveError(failureState.errorMessage.orEmpty())
        }
    }

    /**
     * A File or any unlisted type falls through every branch, so it never changes the view's
     * loading state.
     */
    override fun onLoading(state: Any?) {
        if (state is CheckUsernameData) {
            view?.onLoading(state.isLoading)
        } else if (state is SaveProfileData) {
            view?.onLoading(state.isLoading)
        } else if (state is PreferredPostGameListData) {
            view?.onLoading(state.isLoading)
        }
    }

    override fun onSuccess(state: Any?) {
        if (state is CheckUsernameData) {
            view?.showUsernameAvailability(state.isUsernameTaken)
        } else if (state is SaveProfileData) {
            view?.onProfileSaved()
        } else if (state is File) {
            view?.showUploadedImage(state)
        } else if (state is PreferredPostGameListData) {
            view?.showPreferredPostGames(state)
        }
    }

    fun checkUsername(username: String) {
        interactor.checkUsername(CheckUsernameData(), username)
    }

    fun uploadImage(actualImage: File) {
        interactor.compressImage(actualImage)
    }

    fun loadPreferredPostGames() {
        interactor.fetchPreferredPosts(PreferredPostGameListData())
    }

    fun saveProfile(
        profileRequest: ProfileRequest,
        profileImage: File?,
        coverImage: File?
    ) {
        interactor.saveProfileWithImages(
            SaveProfileData(),
            profileRequest,
            profileImage,
            coverImage
        )
    }
}
