/*
 * Social media callback data, carrying the auth id and the URL used to authenticate.
 */
package id.co.obrolia.domain.model.entity.authentication.callback.social_media

import id.co.obrolia.domain.model.entity.authentication.callback.AuthenticationCallbackData

class SocialMediaAuthCallbackData(
        val authId: String,
        val authUrl: String
) : AuthenticationCallbackData(authId) {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var socialMediaName: String
}
