package com.peldavik.forum.app.misc

import android.content.SharedPreferences

/**
 * Holds a snapshot taken at construction; later changes to the stored values are not seen until a
 * new instance is built.
 */
class UserData(private val sharedPreferences: SharedPreferences) {

    /**
     * These "" defaults are overwritten in init; keys that were never stored come back as null.
     */
    var name: String? = ""
    var phone: String? = ""
    var email: String? = ""
    var avatar: String? = ""
    var userId: Long = 0
    var dgUserId: String? = ""
    var dgAccessToken: String? = ""
    var dgRefreshToken: String? = ""

    init {
        initData()
    }

    private fun initData() {
        name = getNameData()
        phone = getPhoneData()
        email = getEmailData()
        avatar = getAvatarData()
        userId = getUserIdData()
        dgUserId = getDGUserIdData()
        dgAccessToken = getDGAccessTokenData()
        dgRefreshToken = getDGRefreshTokenData()
    }

    fun save() {

        val edit = sharedPreferences.edit()

        // Passing a null string to putString removes that key rather than storing an empty value.
        edit.putString(Config.Profile.FULLNAME, name)
            .putString(Config.Profile.PHONE, phone)
            .putString(Config.Profile.EMAIL, email)
            .putString(Config.Profile.AVATAR, avatar)
            .putLong(Config.Profile.USER_ID, userId)
            .putString(Config.Profile.DG_USER_ID, dgUserId)
            .putString(Config.Profile.DG_ACCESS_TOKEN, dgAccessToken)
            .putString(Config.Profile.DG_REFRESH_TOKEN, dgRefreshToken)

        // apply updates the in-memory values at once and writes to disk in the background.
        edit.apply()
    }

    private fun getAvatarData(): String? {
        return sharedPreferences.getString(Config.Profile.AVATAR, null)
    }

    private fun getDGAccessTokenData(): String? {
        return sharedPreferences.getString(Config.Profile.DG_ACCESS_TOKEN, null)
    }

    private fun getDGRefreshTokenData(): String? {
        return sharedPreferences.getString(Config.Profile.DG_REFRESH_TOKEN, null)
    }

    private fun getDGUserIdData(): String? {
        return sharedPreferences.getString(Config.Profile.DG_USER_ID, null)
    }

    private fun getEmailData(): String? {
        return sharedPreferences.getString(Config.Profile.EMAIL, null)
    }

    private fun getNameData(): String? {
        return sharedPreferences.getString(Config.Profile.FULLNAME, null)
    }

    private fun getPhoneData(): String? {
        return sharedPreferences.getString(Config.Profile.PHONE, null)
    }

    private fun getUserIdData(): Long {
        return sharedPreferences.getLong(Config.Profile.USER_ID, 0)
    }

    /**
     * Removes every key in this preferences file, not only the fields above; this object's fields
     * keep their values.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
