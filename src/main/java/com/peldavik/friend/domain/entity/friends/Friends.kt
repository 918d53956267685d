/*
 * Carries one user's profile and friendship status as a Parcelable, so it can be passed between
 * Android components; the status is mutable and is read through the boolean helpers below.
 */
package com.peldavik.friend.domain.entity.friends

import android.annotation.SuppressLint
import android.os.Parcelable
import com.peldavik.friend.app.infrastructures.sharedpref.UserPreferences
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Friends(
    val avatar: String?,

    val fullname: String?,

    val friendRequestId : String? = null,

    val peldavikUserId: String?,

    val userId: String?,

    val dgId : String?,

    val username: String?,

    var friendshipStatus: String?
) : Parcelable {
    /**
     * Each flag matches the raw status string exactly, so a null or unlisted status leaves all six
     * false.
     */
    val isFriend get() = friendshipStatus == "friend"
    val isWaitingResponse get() = friendshipStatus == "waiting_response"
    val isStranger get() = friendshipStatus == "stranger"
    val isBlocked get() = friendshipStatus == "blocked"
    val isBlocking get() = friendshipStatus == "blocking"
    val isRequested get() = friendshipStatus == "requested"

    /**
     * Compares with the username held by UserPreferences.instance; a null username here is
     * compared as empty.
     */
    val isMyPost get() = UserPreferences.instance.username == username.orEmpty()
}
