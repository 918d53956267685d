/*
 * Parcelable author data for forum content that can tell whether it belongs to the signed-in user
 * and convert itself into a Friends entry.
 */
package com.peldavik.forum.domain.entity.common

import android.os.Parcelable
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.friend.domain.entity.friends.Friends
import kotlinx.parcelize.Parcelize

@Parcelize
data class Creator(
    var userId: String,
    var dgId: String,
    var peldavikUserId: String,
    var fullname: String? = null,
    var username: String? = null,
    var avatar: String? = null
) : Parcelable {

    /**
     * With no access token this stays false even when the cached user id equals userId.
     */
    val isMe: Boolean
        get() = if (AuthCache.getAccessToken().isNotEmpty()) UserCache.getDgUserId() == userId
        else false

    fun toFriend(): Friends {
        // The third argument is always null and the last is the fixed string stranger.
        return Friends(
            this.avatar,
            this.fullname,
            null,
            this.peldavikUserId,
            this.userId,
            this.dgId,
            this.username,
            "stranger"
        )
    }
}
