/*
 * Refreshed token set, mapped by property name; expiresIn arrives as a String.
 */
package com.peldavik.forum.data.payload.api.auth

data class DGRefreshTokenResponseData (
    val accessToken: String,
    val refreshToken: String,
    val scope: String,
    val idToken: String,
    val tokenType: String,
    val expiresIn: String
)
