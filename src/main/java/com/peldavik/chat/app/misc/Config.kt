/*
 * Holds string constants: preference file names, the keys stored in those files, and other key
 * names grouped by area. Each nested object groups keys by where their values live, so a key
 * belongs with the PREFS name in its own object. What gets stored or matched is a key's string
 * text, not its Kotlin name, so changing a string strands any value written under the old one.
 */
package com.peldavik.chat.app.misc

class Config {
    /**
     * Keys in this object are stored in the "Peldavik-UserPrefs" preferences file. Renaming one
     * leaves the value saved under the old key unreadable.
     */
    object Profile {
        /**
         * A different name here would point at a different file and leave everything saved under
         * this one behind.
         */
        const val PREFS = "Peldavik-UserPrefs"

        /**
         * These DG id and token keys are separate from the ObroLia token keys below, even though
         * two constant names match.
         */
        const val DG_USER_ID = "dg_user_id"
        const val DG_ACCESS_TOKEN = "dg_access_token"
        const val DG_REFRESH_TOKEN = "dg_refresh_token"
        const val HAS_LOGIN = "has_login"
        const val CAN_GIFT_DG_VOUCHER = "can_gift_dg_voucher"
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val USERNAME = "username"
        const val FULLNAME = "fullname"
        const val IDENTITY_TOKEN = "identity_token"


        /*other info*/
        const val AVATAR = "avatar"
        const val LOCALE = "locale"
        const val PELDAVIK_USER_ID = "peldavik_user_id"

        const val FIREBASE_TOKEN = "firebase_token"
        const val USER_CALL_NOW = "user_call_now"
        const val IS_DEEP_LINK = "is_deeplink"
        const val DEEP_LINK = "deeplink"

        const val USER_ID = "user_id"

        /*for modularization chat app*/
        const val IS_MODULE_CHAT = "is_module_chat"

        /*for call when pause job*/
        const val IS_CURRENT_CALL_WHEN_PAUSE_JOB = "is_current_call_when_pause_job"
    }

    /**
     * Keys in this object are stored in the "Peldavik-SettingPrefs" preferences file, separate from
     * the profile keys.
     */
    object Setting {
        /**
         * This file is distinct from Profile.PREFS, so the same key text in both objects still
         * names two different values.
         */
        const val PREFS = "Peldavik-SettingPrefs"
        const val ON_REFRESH_TOKEN = "on_refresh_token"
        const val LIST_BADGE = "list_badge"
        const val LAST_REFRESH = "last_refresh"
        const val REFRESHED_CHANNEL = "refreshed_channel"

        const val LIST_REPORT_CATEGORIES = "list_report_categories"

        /**
         * This is not a key but a fixed image URL. It is the only constant in Setting whose text
         * is itself the value.
         */
        const val DEFAULT_AVATAR = "https://i1.wp.com/cdn.auth0.com/avatars/dg.png?ssl=1"
    }

    /**
     * These are key names only; the room and participant values are stored under them.
     */
    object Worker {
        const val ROOM_ID = "room_id"
        const val PARTICIPANT_ID = "participant_id"
    }

    /**
     * ObroLia.DG_ACCESS_TOKEN and Profile.DG_ACCESS_TOKEN have different strings and live in
     * different files, so they never refer to the same stored entry.
     */
    object ObroLia {
        const val PREFS = "id.co.obrolia.auth0"
        const val DG_ACCESS_TOKEN = "id.co.obrolia.auth0_access_token"
        const val DG_REFRESH_TOKEN = "id.co.obrolia.auth0_refresh_token"
    }

    /**
     * The writing side and the reading side must use the exact same text for each key here. All
     * but the last share one dotted prefix.
     */
    object ActivityConstant {
        const val ACTIVITY_NAME = "id.co.obrolia.activity_name"
        const val CHAT_CHANNEL_ID = "id.co.obrolia.chat_channel_id"
        const val CHAT_ROOM_ID = "id.co.obrolia.chat_room_id"
        const val CHAT_ROOM_PARCEL = "id.co.obrolia.chat_channel_parcel"
        const val CHAT_USER_ID = "id.co.obrolia.chat_user_id"
        const val CHAT_ITEM_TYPE_GIFT = "id.co.obrolia.chat_item_type_gift"
        const val CHAT_ITEM_TYPE_FLASH_SALE = "id.co.obrolia.chat_item_type_flash_sale"
        const val CHAT_ITEM_TYPE = "id.co.obrolia.chat_item_type"
        const val CHAT_ITEM_PRODUCT_SLUG = "id.co.obrolia.chat_item_product_slug"
        const val CHAT_ITEM_PRODUCT_TYPE = "id.co.obrolia.chat_item_product_type"
        const val DEEPLINK_OR_PUSHNOTIF = "id.co.obrolia.deeplink_or_pushnotif"
        const val DEEPLINK_URI = "id.co.obrolia.deeplink.uri"
        const val DEEPLINK_ACTION = "id.co.obrolia.deeplink.action"
        const val PURCHASE_OTHER_ACTIVITY = "id.co.obrolia.purchase_other_activity"
        const val PURCHASE_TELCO_ACTIVITY = "id.co.obrolia.purchase_telco_activity"
        const val PURCHASE_GAME_VOUCHER_ACTIVITY =
            "id.co.obrolia.purchase_game_voucher_activity"
        const val CHAT_ROOM_LIMITED_OFFER_OVER_QUOTA =
            "id.co.obrolia.chat_room_limited_offer_over_quota"
        /**
         * These two keys differ only by the "is." segment, so mixing them up reads a key that was
         * never written.
         */
        const val IS_GO_TO_MESSAGE = "id.co.obrolia.is.go.to.message"
        const val GO_TO_MESSAGE = "id.co.obrolia.go.to.message"

        const val FROM_FIND_OR_DISCOVERY_ROOM = "com.peldavik.chat.from_find_or_discovery_room"
    }

    /**
     * Keys for a product type, a slug and a tournament value.
     */
    object ChatBot {
        const val CHAT_BOT_PRODUCT_TYPE = "id.co.obrolia.chat_bot_product_type"
        const val CHAT_BOT_SLUG = "id.co.obrolia.chat_bot_slug"
        const val CHAT_BOT_TOURNAMENT = "id.co.obrolia.chat_bot_tournament"
    }

    object FriendConstant {
        const val STATUS_FRIEND_SHIP = "id.co.obrolia.status_friend_ship"
    }

    /**
     * Key names that share the same dotted prefix as most of ActivityConstant.
     */
    object FragmentConst {
        const val PN_CHATROOM_PARCEL = "id.co.obrolia.pn_chatroom_parcel"
        const val TAB_CHAT_ROOM = "id.co.obrolia.tab_chat_room"
    }
}
