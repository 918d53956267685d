/*
 * Holds constant preference file names, preference keys and action identifiers, grouped by area.
 * Profile and Settings each give a file name in PREFS and the keys stored in that file, which the
 * preference classes and UserData use together; ObroLia names a separate file and its token keys,
 * and ActionFriend lists friend action names.
 */
package com.peldavik.friend.app.misc

object Config {

    object Profile {
        /**
         * The file name passed to getSharedPreferences by UserPreferences.
         */
        const val PREFS = "Peldavik-UserPrefs"

        /**
         * UserData stores this key as a Long, and UserPreferences.userId reads it as a String.
         */
        const val USER_ID = "user_id"

        const val PELDAVIK_USER_ID = "peldavik_user_id"

        const val FULLNAME = "fullname"

        const val EMAIL = "email"

        const val AVATAR = "avatar"

        const val PHONE = "phone"

        const val IDENTITY_TOKEN = "identity_token"

        const val DG_USER_ID = "dg_user_id"

        const val DG_ACCESS_TOKEN = "dg_access_token"

        const val DG_REFRESH_TOKEN = "dg_refresh_token"

        const val FIREBASE_TOKEN = "firebase_token"

        const val HAS_LOGIN = "has_login"
        const val CAN_GIFT_DG_VOUCHER = "can_gift_dg_voucher"
        const val USER_CALL_NOW = "user_call_now"
        const val USERNAME = "username"
        const val LOCALE = "locale"

        const val IS_DEEP_LINK = "is_deeplink"

        const val DEEP_LINK = "deeplink"

        const val IS_MODULE_CHAT: String = "is_module_chat"
    }

    object Settings {
        /**
         * The file name used by SettingPreferences.
         */
        const val PREFS = "Peldavik-SettingPrefs"

        /**
         * The constant's name mentions users, but its stored value does not, so renaming either
         * side would orphan saved data.
         */
        const val LIST_REPORT_USER_CATEGORIES = "list_report_categories"

        const val LIST_REPORT_FORUM_CATEGORIES = "list_report_forum_categories"
    }

    object ObroLia {
        /**
         * A file name of its own, so these token keys do not clash with the Profile token keys of
         * the same constant names.
         */
        const val PREFS = "id.co.obrolia.auth0"
        const val DG_ACCESS_TOKEN = "id.co.obrolia.auth0_access_token"

        const val DG_REFRESH_TOKEN = "id.co.obrolia.auth0_refresh_token"
    }

    object ActionFriend {
        /**
         * Action names for the friend menu, profile, message and friend-request choices.
         */
        const val ACTION_MENU_FRIEND = "action_menu_friend"
        const val ACTION_PROFILE_FRIEND = "action_profile_friend"
        const val ACTION_MESSAGE_FRIEND = "action_message_friend"
        const val ACTION_ACCEPT_FRIEND_REQUEST = "action_accept_friend_request"
        const val ACTION_IGNORE_FRIEND_REQUEST = "action_ignore_friend_request"
        const val ACTION_CLOSE_FRIEND_REQUEST = "action_close_friend_request"
        const val ACTION_PROFILE_FRIEND_REQUEST = "action_profile_friend_request"
    }
}
