/*
 * Keeps user profile fields in their own preferences file as unencrypted strings and a long, and
 * derives guest status from the stored role string.
 */
package com.peldavik.commons.data.local.cache

import role.DgRole

object UserCache : SharedPreferenceCache("Peldavik-UserPrefs") {
    fun isNotGuest(): Boolean {
        // True for every stored role other than Guest.
        return getDgRole().value != DgRole.Guest.value
    }

    fun getAvatar(): String {
        return getStringData(key = "avatar")
    }

    /**
     * An empty string and Guest's own value both map to Guest. Any other stored string maps to
     * Member.
     */
    fun getDgRole(): DgRole {
        val role = getStringData(key = "dg_role")
        return if (role.isEmpty()) DgRole.Guest
        else when (role) {
            DgRole.Guest.value -> DgRole.Guest
            else -> DgRole.Member
        }
    }

    fun getDgUserId(): String {
        return getStringData(key = "dg_user_id")
    }

    fun getLocale(): String {
        return getStringData(key = "locale")
    }

    fun getUserId(): Long {
        // Returns 0 when no id has been stored.
        return getLongData(key = "user_id")
    }

    fun getUsername(): String {
        return getStringData(key = "username")
    }

    fun setAvatar(value: String) {
        putData(key = "avatar", value = value)
    }

    fun setFullname(value: String) {
        putData(key = "fullname", value = value)
    }

    fun setDgId(dgId: Long) {
        putData(key = "dg_id", value = dgId)
    }

    fun setDgRole(value: DgRole) {
        // Only the role's value string is stored. getDgRole maps it back, so any role other than
        // Guest reads back as Member.
        putData(key = "dg_role", value = value.value)
    }

    fun setDgUserId(value: String) {
        putData(key = "dg_user_id", value = value)
    }

    fun setUsername(value: String) {
        putData(key = "username", value = value)
    }
}
