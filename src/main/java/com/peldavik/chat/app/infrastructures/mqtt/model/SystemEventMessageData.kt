/*
 * Gson model for the data object of a system event, with JSON snake_case keys mapped to Kotlin
 * properties through SerializedName. It carries room fields, sender fields, the list of users
 * allowed to chat, and nested room, user, subject, target and previous-message objects.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName (type, room, user, subject, target) are matched by their exact
 * Kotlin names. deletedAt and caption are typed Any?, so any JSON shape or null is accepted.
 * previousMessage is a var, so it can be replaced after parsing.
 */
data class SystemEventMessageData(
    @SerializedName("rooms_id")
    val roomsID: Long,
    @SerializedName("fullname")
    val fullname: String,
    @SerializedName("dg_user_id")
    val dgUserID: String,
    @SerializedName("peldavik_users_id")
    val peldavikUsersID: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("unique_id")
    val uniqueID: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("participant_limit")
    val participantLimit: Long,
    @SerializedName("game")
    val game: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("is_public")
    val isPublic: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("deleted_at")
    val deletedAt: Any? = null,
    @SerializedName("caption")
    val caption: Any? = null,
    @SerializedName("invitation_url")
    val invitationURL: String,
    val type: Long,
    @SerializedName("is_chatable")
    val isChatable: Boolean,
    @SerializedName("peldavik_unique_id")
    val peldavikUniqueID: String,
    @SerializedName("peldavik_room_id")
    val peldavikRoomID: Long,
    @SerializedName("channels_id")
    val channelsID: Long,
    @SerializedName("users_can_chat")
    val usersCanChat: List<UsersCanChat> = listOf(),
    val room: Room,
    val user: User,
    val subject: Subject,
    val target: Subject,
    @SerializedName("previous_message")
    var previousMessage: PreviousMessage?,
)
