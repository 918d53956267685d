/*
 * Holds app settings (last refresh time, a token-refresh flag, a channel-refresh flag, a badge
 * list and report categories) as fields loaded once from injected SharedPreferences when
 * constructed. Lists are stored as JSON through the injected Gson. Callers change the fields and
 * call save() to write them back with apply(), and clear() wipes every key in that preferences
 * file without resetting the fields in memory.
 */
package com.peldavik.chat.app.misc

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peldavik.chat.app.infrastructures.di.components.AndroidComponent
import com.peldavik.chat.data.payload.api.badge.BadgeData
import com.peldavik.chat.domain.ReportCategory
import javax.inject.Inject
import javax.inject.Named

class SettingData {
    @Inject
    lateinit var gson: Gson

    var lastRefresh: Long

    var onRefreshToken: Boolean

    var refreshedChannel: Boolean

    var listBadge: List<BadgeData>

    var listReportCategories: List<ReportCategory>

    @Inject
    @Named("SettingDataPrefs")
    lateinit var sharedPreferences: SharedPreferences

    init {
        // Injection must run first, because every loader below reads sharedPreferences or gson and
        // the lateinit fields would throw otherwise.
        AndroidComponent.getComponent().inject(this)
        lastRefresh = getLastRefreshData()
        onRefreshToken = getOnRefreshTokenData()
        listBadge = getListBadgeData()
        listReportCategories = reportCategoriesData()
        refreshedChannel = getRefreshedChannelData()
    }


    private fun getListBadgeData(): List<BadgeData> {
        // A missing key reads as "". Gson turns that into null, which the safe cast below replaces
        // with an empty list.
        val badgesJson = sharedPreferences.getString("list_badge", "") ?: ""

        val listBadge = try {
            gson.fromJson<List<BadgeData>>(badgesJson, object : TypeToken<List<BadgeData>>() {

            }.type)
        } catch (e: Exception) {
            // Malformed JSON also gives an empty list, and the stored value is left in place.
            listOf<BadgeData>()
        }

        return (listBadge as? List<BadgeData>) ?: listOf<BadgeData>()
    }

    private fun reportCategoriesData(): List<ReportCategory> {
        val dataString = sharedPreferences.getString("list_report_categories", "")
        return try {
            if (dataString != null && !dataString.isNullOrEmpty()) {
                gson.fromJson<List<ReportCategory>>(dataString, object : TypeToken<List<ReportCategory>>() {

                }.type) as List<ReportCategory>
            } else {
                listOf<ReportCategory>()
            }
        } catch (t: IllegalStateException) {
            removeSharedPreferences("list_report_categories")
            listOf<ReportCategory>()
        } catch (t: Throwable) {
            removeSharedPreferences("list_report_categories")
            listOf<ReportCategory>()
        }
    }


    fun save() {
        // apply() commits in memory at once and writes to disk in the background. The categories
        // use an explicit list type so they serialize in the same shape the loader expects.
        sharedPreferences.edit()
            .putLong("last_refresh", lastRefresh)
            .putBoolean("refreshed_channel", refreshedChannel)
            .putString("list_badge", gson.toJson(listBadge))
            .putString("list_report_categories", gson.toJson(
                listReportCategories,
                object : TypeToken<List<ReportCategory>>() {

                }.type
            ))
            .apply()
    }

    private fun getLastRefreshData(): Long {
        return sharedPreferences.getLong("last_refresh", 0)
    }

    private fun getOnRefreshTokenData(): Boolean {
        return sharedPreferences.getBoolean("on_refresh_token", false)
    }

    private fun getRefreshedChannelData(): Boolean {
        return sharedPreferences.getBoolean("refreshed_channel", false)
    }

    private fun removeSharedPreferences(key: String){
        sharedPreferences.edit().remove(key).apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
