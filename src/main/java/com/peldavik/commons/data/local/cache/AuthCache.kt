/*
 * Reads the access and refresh tokens from their own preferences file and decrypts them, so both
 * must be written with putData(isSecured = true).
 */
package com.peldavik.commons.data.local.cache

object AuthCache : SharedPreferenceCache("id.co.obrolia.auth") {
    fun getAccessToken(): String {
        return getStringData("access_token", isSecured = true)
    }

    fun getRefreshToken(): String {
        return getStringData("refresh_token", isSecured = true)
    }
}
