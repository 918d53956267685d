/*
 * Reduces the device's system locale to one of two lowercase codes: "id" for an Indonesian region
 * and "en" for any other region.
 */
package app.datetime

import android.content.res.Resources
import android.os.Build
import app.format.orDefault
import java.util.Locale

object CountryCodeProvider {

    /**
     * Reads the first system locale on API 24 and above, and the legacy single locale below that.
     * The country is lowercased, and any value other than "id" becomes "en".
     */
    fun getCountryCode(): String {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                Resources.getSystem().configuration.locales[0].country.lowercase()
            else -> Resources.getSystem().configuration.locale.country.lowercase()
        }.takeIf { it == "id" } ?: "en"
    }

    private val defaultLocale = Locale(getCountryCode().orDefault("en"), getCountryCode())
}
