/*
 * Gives typed access to profile values in the user preferences file. Only username and avatar can
 * be written here; the other values are read-only through this class.
 */
package com.peldavik.friend.app.infrastructures.sharedpref

import com.peldavik.friend.app.misc.Config

class UserPreferences : BaseSharedPreferences() {

    companion object {
        /**
         * A lazily created shared instance; nothing here stops other instances being made, and
         * they all use the same file.
         */
        val instance by lazy { UserPreferences() }
    }

    override val namePreferences: String
        get() = Config.Profile.PREFS

    var username: String
        set(username) = putString(Config.Profile.USERNAME, username)
        get() = getString(Config.Profile.USERNAME)

    val fullname: String
        get() = getString(Config.Profile.FULLNAME)

    var avatar: String
        set(avatar) = putString(Config.Profile.AVATAR, avatar)
        get() = getString(Config.Profile.AVATAR)

    fun getLocale(): String{
        val lang = getString(Config.Profile.LOCALE) ?: "en"
        return lang
    }

    /**
     * Read as text through getString, with an empty string when the key is absent.
     */
    val userId: String
        get() = getString(Config.Profile.USER_ID)

    val peldavikUserId: String
        get() = getString(Config.Profile.PELDAVIK_USER_ID)

    fun getDGUserId(): String {
        return getString(Config.Profile.DG_USER_ID)
    }
}
