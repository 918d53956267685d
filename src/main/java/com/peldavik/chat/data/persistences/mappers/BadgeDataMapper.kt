/*
 * Turns badge API responses into a flat list of BadgeData and into Profile rows for local storage.
 * convertToListProfile builds four zero-valued Point entries once per call and copies them for
 * each user. It then merges the user's own point data into that copy and stores the result as a
 * JSON string through Gson. Responses of any other implementing type yield an empty list.
 */
package com.peldavik.chat.data.persistences.mappers

import android.content.Context
import com.google.gson.Gson
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.addOrUpdatePoint
import com.peldavik.chat.app.misc.getStringByLocale
import com.peldavik.chat.data.payload.api.badge.BadgeData
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersResponse
import com.peldavik.chat.data.payload.api.badge.GetListBadgeResponse
import com.peldavik.chat.data.payload.api.badge.Point
import com.peldavik.chat.data.payload.contracts.GetBadgesUsersResponseInterface
import com.peldavik.chat.data.payload.contracts.GetListBadgeResponseInterface
import com.peldavik.chat.data.payload.db.entities.Profile
import java.util.Locale

class BadgeDataMapper(
    private val gson: Gson,
    private val context: Context
) {
    fun convertToListBadgeData(result: GetListBadgeResponseInterface): List<BadgeData> {
        val data = mutableListOf<BadgeData>()
        // Only GetListBadgeResponse carries data; any other implementation of the interface
        // returns the empty list unchanged.
        if (result is GetListBadgeResponse) {
            result.data.data.forEach {
                data.add(it)
            }
        }
        return data
    }

    fun convertToListProfile(result: GetBadgesUsersResponseInterface): List<Profile> {
        val profiles = mutableListOf<Profile>()
        // Each label is resolved with Locale.ENGLISH rather than the default locale, and every
        // entry starts at 0 so users lacking a category still get it in their list.
        val defaultPoints = mutableListOf(
            Point(name = context.getStringByLocale(R.string.label_seasoned_member, Locale.ENGLISH), point = 0),
            Point(name = context.getStringByLocale(R.string.label_friends, Locale.ENGLISH), point = 0),
            Point(name = context.getStringByLocale(R.string.label_comment_replies, Locale.ENGLISH), point = 0),
            Point(name = context.getStringByLocale(R.string.label_thread_creation, Locale.ENGLISH), point = 0)
        )
        if (result is GetBadgeUsersResponse) {
            result.data.data.forEach {
                // A fresh list per user keeps one user's merged points out of the next user's
                // list, though the Point objects inside are the same instances.
                val points = defaultPoints.toMutableList()
                points.addOrUpdatePoint(it.point)
                profiles.add(
                    Profile(
                        userId = it.peldavikUsersId,
                        badge = if (it.badges.isNotEmpty()) it.badges[0].name else null,
                        iconBadged = if (it.badges.isNotEmpty()) it.badges[0].icon else null,
                        badgeDescription = if (it.badges.isNotEmpty()) it.badges[0].description else null,
                        minimumBadgePoint = if (it.badges.isNotEmpty()) it.badges[0].minimumPoint else null,
                        point = if (it.badges.isNotEmpty()) gson.toJson(points) else null
                    )
                )
            }
        }
        return profiles
    }
}
