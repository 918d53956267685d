/*
 * Exposes the signed-in user's values from the user preferences file through getters and two
 * read-write properties. Every access goes straight to SharedPreferences with no caching, so a
 * missing key reads as an empty string.
 */
package com.peldavik.forum.app.infrastructures.sharedpref

/**
 * Only username and avatar can be written here. The ids, fullname and locale are only read from
 * "Peldavik-UserPrefs".
 */
class UserPreferences : BaseSharedPreferences() {
    /**
     * Setting username commits at once through the shared editor, so a get right after it sees the
     * new value.
     */
    var username: String
        get() = getString(USERNAME)
        set(username) = putString(USERNAME, username)

    fun getUserId(): String {
        return getString(USER_ID)
    }

    fun getDGUserId(): String {
        return getString(DG_USER_ID)
    }

    fun getPeldavikUserId(): String {
        return getString(PELDAVIK_USER_ID)
    }

    fun getLocale(): String {
        val locale = getString(KEY_LOCALE)
        // A stored empty locale falls back to "en" just as a missing one does. Any other value is
        // returned unchanged, so "fr" stays "fr".
        return if (locale.isNullOrEmpty()) "en" else locale
    }

    var avatar: String
        get() = getString(AVATAR)
        set(avatar) = putString(AVATAR, avatar)

    fun getFullname(): String {
        return getString(FULLNAME)
    }

    override val namePreferences: String
        get() = NAME_PREF

    companion object {
        private const val NAME_PREF = "Peldavik-UserPrefs"
        private const val USER_ID = "user_id"
        private const val DG_USER_ID = "dg_user_id"
        private const val PELDAVIK_USER_ID = "peldavik_user_id"
        private const val USERNAME = "username"
        private const val AVATAR = "avatar"
        private const val FULLNAME = "fullname"
        private const val KEY_LOCALE = "locale"
        /**
         * The preferences file is opened only on first access. Kotlin's default synchronized lazy
         * mode yields one instance even when several threads ask at once.
         */
        val instance: UserPreferences by lazy { UserPreferences() }
    }
}
