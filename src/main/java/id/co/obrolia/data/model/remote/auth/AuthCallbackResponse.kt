/*
 * Maps a remote authentication response into domain data for either the phone-number flow or the
 * social-media flow. Both conversions need a non-null authId and throw otherwise.
 */
package id.co.obrolia.data.model.remote.auth

import id.co.obrolia.domain.model.entity.authentication.callback.AuthenticationCallbackIOData
import id.co.obrolia.domain.model.entity.authentication.callback.AuthenticationCallbackOutputData
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.entity.authentication.callback.social_media.SocialMediaAuthCallbackData

data class AuthCallbackResponse(
    val authId: String? = null,
    val callbacks: List<CallbackResponse>? = null,
) : Mapper {
    /**
     * Keeps each callback's type and turns both its output and input name/value pairs into
     * AuthenticationCallbackOutputData. Null callbacks give an empty list, while a null output or
     * input stays null.
     */
    fun toPhoneNumberAuthCallbackData() = PhoneNumberAuthCallbackData(
        authId = authId!!,
        callbacks = callbacks?.map {
            AuthenticationCallbackIOData(
                type = it.type,
                output = it.output?.map { output ->
                    AuthenticationCallbackOutputData(
                        name = output.name,
                        value = output.value,
                    )
                },
                input = it.input?.map { output ->
                    AuthenticationCallbackOutputData(
                        name = output.name,
                        value = output.value,
                    )
                }
            )
        } ?: emptyList()
    )

    /**
     * Takes the value of the first entry named "redirectUrl" in the first callback's output, as a
     * string. Throws if callbacks is null or empty, that output is null or no entry matches.
     */
    fun toSocialMediaAuthCallbackData() = SocialMediaAuthCallbackData(
        authId = authId!!,
        authUrl = callbacks!![0].output!!.firstOrNull { it.name == "redirectUrl" }!!.value.toString(),
    )
}
