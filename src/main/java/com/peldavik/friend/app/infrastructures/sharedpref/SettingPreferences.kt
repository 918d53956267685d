/*
 * Persists two lists of report categories as Gson JSON strings in the settings preferences file.
 * The getters return an empty list until the matching setter has stored something.
 */
package com.peldavik.friend.app.infrastructures.sharedpref

import app.report.ReportCategory

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peldavik.friend.app.misc.Config

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingPreferences @Inject constructor() : BaseSharedPreferences() {

    companion object {

        /**
         * Built on first access and separate from any instance the injector creates, though both
         * read the same file.
         */
        val instance by lazy { SettingPreferences() }
    }

    override val namePreferences: String
        get() = Config.Settings.PREFS

    var listReportUserCategories: List<ReportCategory>
        get() {
            val json = getString(Config.Settings.LIST_REPORT_USER_CATEGORIES)
            // An absent key comes back from getString as empty text, so it is treated as "no list"
            // instead of being handed to Gson.
            if (json.isEmpty()) {
                return listOf()
            }
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type, which erasure would
            // otherwise drop, so Gson builds ReportCategory objects rather than untyped maps.
            val type = object : TypeToken<List<ReportCategory>>() {
            }.type
            return gson.fromJson(json, type)
        }
        set(list) {
            val json = Gson().toJson(
                list,
                object : TypeToken<List<ReportCategory>>() {}.type
            )
            // Written with commit, so the JSON is on disk before the setter returns; the key's
            // stored name is "list_report_categories".
            putString(Config.Settings.LIST_REPORT_USER_CATEGORIES, json)
        }

    var listReportForumCategories: List<ReportCategory>
        get() {
            val json = getString(Config.Settings.LIST_REPORT_FORUM_CATEGORIES)
            if (json.isEmpty()) {
                return listOf()
            }
            val gson = Gson()
            val type = object : TypeToken<List<ReportCategory>>() {
            }.type
            return gson.fromJson(json, type)
        }
        set(list) {
            val json = Gson().toJson(
                list,
                object : TypeToken<List<ReportCategory>>() {}.type
            )
            // Saved under a key of its own so that forum and user category lists never overwrite
            // each other.
            putString(Config.Settings.LIST_REPORT_FORUM_CATEGORIES, json)
        }
}
