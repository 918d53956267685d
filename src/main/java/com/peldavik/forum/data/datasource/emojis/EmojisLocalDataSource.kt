/*
 * Keeps the emoji list in GameFeedConfigPref rather than in memory, so each read of emojis goes
 * back to the preferences.
 */
package com.peldavik.forum.data.datasource.emojis

import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref
import com.peldavik.forum.domain.entity.emojis.Emojis

class EmojisLocalDataSource constructor(private val preferences: GameFeedConfigPref) {

    var emojis: List<Emojis>
        get() = preferences.getEmojis()
        set(list) {
            preferences.setEmojis(list)
        }

}
