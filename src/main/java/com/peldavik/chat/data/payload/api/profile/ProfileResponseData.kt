/*
 * Holds the profile fields of a response: fullName, userName, email, progress and havePin are
 * always present, while the nullable fields may be missing.
 */
package com.peldavik.chat.data.payload.api.profile

data class ProfileResponseData(
    val fullName : String,
    val userName : String,
    val phoneNumber : String?,
    val email : String,
    val postalCode : String?,
    val emailSecond : String?,
    val coverPicture : String?,
    val profilePicture : String?,
    val aboutMe : String?,
    val country : String?,
    val city : String?,
    val progress : Long,
    val havePin : Boolean
)
