/*
 * Lists the callbacks that EnterPasswordPresenter calls on the screen: one for each result type in
 * the reset and sign-in chain, plus failure and loading reports. The fragment starts the next
 * request from most of them.
 */
package app.forgotpassword

import id.co.obrolia.model.authentication.AuthenticationData
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.SaveProfileData
import id.co.obrolia.model.profile_ciam.ProfileCiamData
import id.co.obrolia.model.session_token.SessionTokenData

interface EnterPasswordView {
    fun onAuthenticated(response: AuthenticationData)
    fun onProfileFetched(data: GetProfileData)
    fun onPasswordChanged()
    fun onFailure(message: String?)
    fun onLoading(isLoading: Boolean)
    fun onAuthCodeReceived(code: String)
    fun onSessionTokenLoaded(data: SessionTokenData)
    fun onProfileSaved(response: SaveProfileData)
    fun onProfileCiamLoaded(data: ProfileCiamData)
}
