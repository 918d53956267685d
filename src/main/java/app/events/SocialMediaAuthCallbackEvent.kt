/*
 * Wraps SocialMediaAuthCallbackData. It is not a data class, so equality is by identity.
 */
package app.events

import id.co.obrolia.domain.model.entity.authentication.callback.social_media.SocialMediaAuthCallbackData

class SocialMediaAuthCallbackEvent(
    val data: SocialMediaAuthCallbackData
){
}
