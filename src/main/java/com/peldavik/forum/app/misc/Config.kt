/*
 * Holds the app's fixed strings in nested objects under one Config singleton. Each group with a
 * PREFS value pairs that name with the key strings listed beside it. The other groups hold fully
 * qualified class names, and extra keys for the post feed. Nothing here runs logic or keeps state.
 */
package com.peldavik.forum.app.misc

/**
 * Every member is a const val, so the compiler copies each value into the code that uses it, and
 * changing a string changes what every recompiled caller looks up.
 */
object Config {

    object Profile {

        /**
         * The five PREFS values in Config all differ, so key text used under one group never meets
         * the same text under another's PREFS.
         */
        const val PREFS = "Peldavik-UserPrefs"
        const val USER_ID = "user_id"
        /**
         * USER_ID, PELDAVIK_USER_ID and DG_USER_ID are three separate key strings and name three
         * separate entries.
         */
        const val PELDAVIK_USER_ID = "peldavik_user_id"
        const val USERNAME = "username"
        const val EMAIL = "email"
        const val FULLNAME = "fullname"
        const val AVATAR = "avatar"
        const val PHONE = "phone"
        const val HAS_LOGIN = "has_login"
        const val FIREBASE_TOKEN = "firebase_token"
        const val DEEP_LINK = "deeplink"
        const val IS_DEEP_LINK = "is_deeplink"
        const val LOCALE = "locale"
        const val DG_USER_ID = "dg_user_id"
        /**
         * These differ from ObroLia.DG_ACCESS_TOKEN and DG_REFRESH_TOKEN, so the two pairs
         * never name the same entry.
         */
        const val DG_ACCESS_TOKEN = "dg_access_token"
        const val DG_REFRESH_TOKEN = "dg_refresh_token"
        const val IDENTITY_TOKEN = "identity_token"
        const val USER_CALL_NOW = "user_call_now"
        const val IS_MODULE_CHAT = "is_module_chat"
        const val CAN_GIFT_DG_VOUCHER = "can_gift_dg_voucher"

    }

    object Settings {
        const val PREFS = "Peldavik-SettingPrefs"
        const val LIST_REPORT_USER_CATEGORIES = "list_report_categories"
        const val LIST_REPORT_FORUM_CATEGORIES = "list_report_forum_categories"
    }

    object ObroLia {
        const val PREFS = "id.co.obrolia.auth0"
        /**
         * These key strings repeat the PREFS text followed by "_access_token" and
         * "_refresh_token", but they are written out in full rather than built from PREFS, so
         * editing PREFS leaves them unchanged.
         */
        const val DG_ACCESS_TOKEN = "id.co.obrolia.auth0_access_token"
        const val DG_REFRESH_TOKEN = "id.co.obrolia.auth0_refresh_token"
    }

    object FragmentConst {
        /**
         * The value is only a string, so renaming or moving that class is not caught at compile
         * time.
         */
        const val FRAGMENT_TO_REPORT_USER_FRAGMENT =
            "com.peldavik.chat.app.ui.fragments.ReportUserSheetFragment"
    }

    object Emojis {
        const val PREFS = "Peldavik-EmojisPrefs"
        const val EMOJIS = "list_emojis"
    }

    object ForumConfig {
        const val PREFS = "peldavik_forum_config_pref"
        /**
         * Both keys start with a package-style prefix, unlike the short keys in Profile.
         */
        const val LIMIT_MEDIA_IMAGE = "com.peldavik.forum.limit_media_image"
        const val LIMIT_MEDIA_VIDEO = "com.peldavik.forum.limit_media_video"
    }

    object PostFeedNavigation {
        /**
         * Each value spells out a full class name, so moving or renaming that class leaves the
         * string stale.
         */
        const val FROM_LATEST_POST_FEED =
            "com.peldavik.forum.app.ui.fragments.post.feed.latest.LatestPostFeedFragment"
        const val FROM_TRENDING_POST_FEED =
            "com.peldavik.forum.app.ui.fragments.post.feed.trending.TrendingPostFeedFragment"
        const val FROM_MY_PROFILE_POST_FEED =
            "com.peldavik.forum.app.ui.fragments.post.feed.my.MyPostFeedFragment"
        const val FROM_BOOKMARK_POST_FEED =
            "com.peldavik.forum.app.ui.fragments.post.feed.my.MyBookmarkPostFeedFragment"
        const val FROM_OTHER_PROFILE_POST_FEED =
            "com.peldavik.forum.app.ui.fragments.post.feed.friend.FriendPostFeedFragment"
        const val FROM_DEEPLINK_DETAIL_POST_FEED =
            "com.peldavik.forum.app.ui.activities.deeplink.DeepLinkActivity"
    }

    object PostFeedNonLogin {
        /**
         * These four strings are key names only and carry no values of their own.
         */
        const val EXTRA_NEED_REFRESHED_POST = "extra_need_refreshed_post_feed"
        const val EXTRA_NEED_REFRESHED_COMMENT_POST = "extra_need_refreshed_comment_post_feed"
        const val EXTRA_FROM_POST_FEED = "extra_from_post_feed"
        const val EXTRA_NEED_REFRESHED_USER_REACTION = "extra_need_refreshed_user_reaction"
    }

}
