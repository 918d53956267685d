/*
 * Six required token fields, with expiresIn held as a String rather than a number.
 */
package com.peldavik.chat.data.payload.api.auth

data class DGRefreshTokenResponseData (
	val accessToken : String,
	val refreshToken : String,
	val scope : String,
	val idToken : String,
	val tokenType : String,
	val expiresIn : String
)
