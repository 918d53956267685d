/*
 * Stores two lists of report categories, one for users and one for forums, as JSON strings in the
 * settings file. Each setter serializes the whole list with Gson under its own key. Each getter
 * parses that list back and returns an empty list while the key is unset.
 */
package com.peldavik.forum.app.infrastructures.sharedpref

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import app.report.ReportCategory

@Singleton
class SettingPreferences @Inject constructor() : BaseSharedPreferences() {

    fun getListReportUserCategories(): List<ReportCategory> {
        val json: String = getString(KEY_LIST_REPORT_USER_CATEGORIES)
        // getString turns a missing key into an empty string, so emptiness rather than null marks
        // a list that was never saved.
        return if (json.isEmpty()) {
            emptyList()
        } else Gson().fromJson(
            json,
            object : TypeToken<List<ReportCategory>>() {}.type
        )
    }

    fun setListReportUserCategories(list: List<ReportCategory>) {
        // The explicit List<ReportCategory> type is the same one passed when reading back, so
        // elements are rebuilt as ReportCategory objects and not as generic maps.
        val json = Gson().toJson(list, object : TypeToken<List<ReportCategory>>() {}.type)
        putString(KEY_LIST_REPORT_USER_CATEGORIES, json)
    }

    fun getListReportForumCategories(): List<ReportCategory> {
        val json: String = getString(KEY_LIST_REPORT_FORUM_CATEGORIES)
        return if (json.isEmpty()) {
            emptyList()
        } else Gson().fromJson(
            json,
            object : TypeToken<List<ReportCategory>>() {}.type
        )
    }

    fun setListReportForumCategories(list: List<ReportCategory>) {
        val json = Gson().toJson(list, object : TypeToken<List<ReportCategory>>() {}.type)
        putString(KEY_LIST_REPORT_FORUM_CATEGORIES, json)
    }

    /**
     * This is a getter rather than a stored field because the base constructor reads it before
     * this class's own initialization runs.
     */
    override val namePreferences: String
        get() = NAME_PREF

    companion object {
        private const val NAME_PREF = "Peldavik-SettingPrefs"
        private const val KEY_LIST_REPORT_USER_CATEGORIES = "list_report_categories"
        private const val KEY_LIST_REPORT_FORUM_CATEGORIES = "list_report_forum_categories"
        /**
         * This object is separate from the injected singleton, yet both use the same
         * "Peldavik-SettingPrefs" file.
         */
        val instance: SettingPreferences by lazy { SettingPreferences() }
    }
}
