/*
 * Carries an access token and refresh token pair as an event.
 */
package com.peldavik.chat.app.infrastructures.events

data class TokenRefreshedEvent(
    val accessToken: String,
    val refreshToken: String
)
