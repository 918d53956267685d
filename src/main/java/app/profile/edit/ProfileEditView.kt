/*
 * Screen-side callbacks the profile edit presenter calls when a username check, image upload, game
 * list load or profile save reports progress or a result.
 */
package app.profile.edit

import id.co.obrolia.model.preferred_post_game.PreferredPostGameListData
import java.io.File

interface ProfileEditView {

    fun showSaveError(message: String)
    fun onProfileSaved()
    fun showUploadedImage(uploadedImage: File)
    fun onLoading(status: Boolean)
    fun showUsernameError(message: String)
    fun showUsernameAvailability(status: Boolean)
    fun showPreferredPostGames(result: PreferredPostGameListData)
}
