/*
 * Callbacks through which LandingLoginPresenter reports social auth loading, failure and success
 * to the screen.
 */
package app.login

import id.co.obrolia.domain.model.entity.authentication.callback.social_media.SocialMediaAuthCallbackData

interface LandingView {
    fun showLoading(isLoading: Boolean)
    fun showSocialMediaAuthError()
    fun showSocialMediaAuthSuccess(data: SocialMediaAuthCallbackData)
}
