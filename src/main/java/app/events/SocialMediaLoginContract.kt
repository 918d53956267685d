/*
 * Social-media login entry point. The four provider-specific parameters default to null, so
 * callers pass only those their provider needs.
 */
package app.events

import id.co.obrolia.constants.SocmedType

interface SocialMediaLoginContract {
    fun logInWithSocialMedia(type: SocmedType, authId: String, deviceId: String,
                             code: String? = null,
                             state: String? = null,
                             oauthToken: String? = null,
                             oauthVerifier: String? = null)
}
