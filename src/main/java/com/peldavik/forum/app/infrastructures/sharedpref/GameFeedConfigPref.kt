package com.peldavik.forum.app.infrastructures.sharedpref

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peldavik.commons.data.local.cache.SharedPreferenceCache
import com.peldavik.forum.domain.entity.emojis.Emojis
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameFeedConfigPref @Inject constructor(
    private val context: Context,
    private val gson: Gson
) : SharedPreferenceCache(PREF) {

    /**
     * Old files are also cleared before every emoji read or write, not only here.
     */
    init {
        removeOldData()
    }

    fun getAll(): Map<String, *> {
        return getPreferences().all
    }

    // Clears preference files left behind by older versions of the app
    private fun removeOldData() {
        val settingPref =
            context.getSharedPreferences("Peldavik-SettingPrefs", Context.MODE_PRIVATE)
        val emojisPref =
            context.getSharedPreferences("Peldavik-EmojisPrefs", Context.MODE_PRIVATE)
        val forumConfigPref =
            context.getSharedPreferences("peldavik_forum_config_pref", Context.MODE_PRIVATE)
        // A file is cleared only when it holds a key with the same name as the file.
        // "Peldavik-SettingPrefs" is also the file SettingPreferences reads and writes.
        if (settingPref.contains("Peldavik-SettingPrefs")) settingPref.edit().clear().apply()
        if (emojisPref.contains("Peldavik-EmojisPrefs")) emojisPref.edit().clear().apply()
        if (forumConfigPref.contains("peldavik_forum_config_pref")) forumConfigPref.edit().clear().apply()
    }

    fun setEmojis(value: List<Emojis>) {
        removeOldData()

        val json =
            gson.toJson(value, object : TypeToken<List<Emojis>>() {}.type)
        putData(EMOJIS, json)
    }

    fun getEmojis(): List<Emojis> {
        removeOldData()

        val json = getStringData(EMOJIS)
        // Nothing stored yet, so return an empty list rather than parse an empty string.
        if (json.isEmpty()) return emptyList()
        return gson.fromJson(json, object : TypeToken<List<Emojis>>() {}.type)
    }

    fun setVideoLimitSize(size: Int) {
        putData(VIDEO_LIMIT_SIZE, size)
    }

    /**
     * A missing key and a stored 0 both give 10, so 0 can never be kept as a limit. The other
     * limit getters follow the same rule with their own defaults.
     */
    fun getVideoLimitSize(): Int {
        val size = getIntData(VIDEO_LIMIT_SIZE, 10)

        return ifZero(size, 10)
    }

    fun setVideoLimitDuration(duration: Int) {
        putData(VIDEO_LIMIT_DURATION, duration)
    }

    fun getVideoLimitDuration(): Int {
        val duration = getIntData(VIDEO_LIMIT_DURATION, 60)

        return ifZero(duration, 60)
    }

    fun setImageLimitSize(size: Int) {
        putData(IMAGE_LIMIT_SIZE, size)
    }

    fun getImageLimitSize(): Int {
        val size = getIntData(IMAGE_LIMIT_SIZE, 5)

        return ifZero(size, 5)
    }

    fun setMaxCharPostCommentContent(size: Int) {
        putData(MAX_CHAR_POST_COMMENT_CONTENT, size)
    }

    fun getMaxCharPostCommentContent(): Int {
        val size = getIntData(MAX_CHAR_POST_COMMENT_CONTENT, 280)

        return ifZero(size, 280)
    }

    fun setMaxCharPostContent(size: Int) {
        putData(MAX_CHAR_POST_CONTENT, size)
    }

    fun getMaxCharPostContent(): Int {
        val size = getIntData(MAX_CHAR_POST_CONTENT, 1000)

        return ifZero(size, 1000)
    }

    /**
     * Only exactly 0 is replaced; negative values pass through unchanged.
     */
    private fun ifZero(size: Int, defaultSize: Int): Int {
        return if (size == 0) defaultSize else size
    }

    companion object {
        private const val PREF = "com.peldavik.forum.pref_game_feed"
        /**
         * Every key starts with the file name, e.g. "com.peldavik.forum.pref_game_feed.emojis".
         */
        private const val EMOJIS = "$PREF.emojis"
        private const val VIDEO_LIMIT_SIZE = "$PREF.video_limit_size"
        private const val VIDEO_LIMIT_DURATION = "$PREF.video_limit_duration"
        private const val IMAGE_LIMIT_SIZE = "$PREF.image_limit_size"
        private const val MAX_CHAR_POST_COMMENT_CONTENT = "$PREF.max_char_post_comment_content"
        private const val MAX_CHAR_POST_CONTENT = "$PREF.max_char_post_content"
    }
}
