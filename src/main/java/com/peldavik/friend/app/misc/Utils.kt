/*
 * Static helpers for building share links and turning the device's country into the app's
 * two-value locale codes.
 */
package com.peldavik.friend.app.misc

import android.content.res.Resources

class Utils {

    companion object {

        /**
         * Fixed to false, so generateShareLink always takes its first branch.
         */
        fun isDebug(): Boolean = false

        fun generateShareLink(data: String) =
            if (!isDebug()) "https://share.example/url/$data" else "https://stage1.share.example/url/$data"

        fun getDeviceLocale(): String {

            // Uses the system country, not the language; for example a country of "ID" becomes
            // "id".
            var locale = Resources.getSystem().configuration.locale.country.lowercase()

            if (locale != "id") {
                // Any country other than "id", such as "us" or "gb", becomes "en".
                locale = "en"
            }

            return locale
        }

        /**
         * Turns "id" into "ID" and every other value, "en" included, into "US".
         */
        fun String.setLocalCountryCode(): String {
            return if (this == "id") "ID" else "US"
        }
    }
}
