/*
 * Bundles a required identity token string with a UserData value.
 */
package com.peldavik.chat.data.payload.api.auth

data class AuthResponseData(
    val peldavikIdentityToken: String,
    val user: UserData
)
