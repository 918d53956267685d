/*
 * Converts phone numbers between local and country-code forms, reads the user's role from a token
 * or from stored preferences, and opens a logout URL in a Custom Tab. prefs is fetched from the
 * application component when the object is first used, so that component must exist before any
 * member here is called.
 */
package id.co.obrolia.helper.view

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.auth0.android.jwt.JWT
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseConfig
import org.apache.commons.lang3.StringUtils

object PhoneNumberHelper {
    private val prefs = AppApplication.getAppComponent().getAppPreference()

    @JvmStatic
    fun toInternationalNumber(phoneNumber: String): String {
        // An empty string throws on phoneNumber[0]. For example, "08123" becomes "628123" and
        // "+628123" becomes "628123".
        return when (phoneNumber[0]) {
            '0' -> "62" + phoneNumber.substring(1)
            '+' -> phoneNumber.substring(1)
            else -> phoneNumber
        }
    }

    @JvmStatic
    fun stripLeadingZero(phoneNumber: String): String {
        return when (phoneNumber[0]) {
            '0' -> phoneNumber.substring(1)
            else -> phoneNumber
        }
    }

    @JvmStatic
    fun getRoleFromToken(token: String?): String {
        // "member" stays the result when the claim is empty or missing, or when the token fails to
        // parse, since the exception is swallowed.
        var role = "member"

        if(prefs.getAuthType() == "auth0") {
            try {
                val jwt = JWT(token!!)

                if (StringUtils.isNotEmpty(jwt.getClaim(BaseConfig.auth0KeyRole()).asString())) {
                    role = jwt.getClaim(BaseConfig.auth0KeyRole()).asString() ?: role
                }
            } catch (e: Exception) {}
        } else {
            // For any other auth type, the role comes from stored preferences and the token is
            // ignored.
            role = prefs.getUserRole()
        }


        return role
    }

    @JvmStatic
    fun launchAuth0Logout(activity: Activity) {
        // May be null; then no package is set and Android picks the app that opens the URL.
        val packageName = CustomTabsHelper.getBrowserPackageName(activity)
        val intentBuilder = CustomTabsIntent.Builder()
        val customTabsIntent = intentBuilder.build()

        if(StringUtils.isNotEmpty(packageName)) {
            customTabsIntent.intent.setPackage(packageName)
        }

        customTabsIntent.launchUrl(activity, Uri.parse(BaseConfig.auth0LogOutApiUrl(activity.packageName)))
    }

    @JvmStatic
    fun formatPhoneNumber(countryCode: String, phoneNumber: String) : String {
        return when {
            (countryCode.isNotEmpty() && phoneNumber.isNotEmpty()) -> {
                // Numbers starting with '+' or '6' are returned unchanged. Other numbers lose a
                // leading zero and get the country code prefixed, so ("62", "0812") gives "62812".
                // If either input is empty, the result is "".
                when (phoneNumber[0]) {
                    '+', '6' -> phoneNumber
                    else -> countryCode.plus(stripLeadingZero(phoneNumber))
                }
            }
            else -> ""
        }
    }
}
