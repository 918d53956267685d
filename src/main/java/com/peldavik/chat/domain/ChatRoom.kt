package com.peldavik.chat.domain

import java.io.Serializable

/**
 * A group chat room as the screens see it. Rooms come from several sources (API, database,
 * call payloads, links), each filling the fields it has; the rest keep their defaults.
 */
data class ChatRoom(
    var id: Long = 0,
    var uniqueId: String? = "",
    var title: String? = "",
    var invitationUrl: String? = "",
    var name: String? = "",
    var prefixUniqueId: String? = "",
    var creatorId: Long? = 0,
    var creator: String? = "",
    var location: String? = "",
    var gameName: String? = "",
    var platform: String? = "",
    var avatarUrl: String? = "",
    var imageUrl: String? = "",
    var inviteUrl: String? = "",
    var isJoined: Boolean? = false,
    var isAlreadyJoin: Boolean? = false,
    var isPublic: Boolean? = false,
    var isOfficial: Boolean? = false,
    var isSuspended: Boolean? = false,
    var isBanned: Boolean? = false,
    var isMuted: Boolean? = false,
    var isRoomMuted: Boolean? = false,
    var isSilence: Boolean? = false,
    var isChannelMeet: Boolean? = false,
    var unreadCount: Int? = 0,
    var totalParticipant: Int? = 0,
    var totalJoinedRoom: MutableList<String>? = arrayListOf(),
    var hasAvailable: Int? = 0,
    var maxParticipant: Int? = 0,
    var totalChannel: Int? = 0,
    var participantHighlights: List<String>? = emptyList(),
    var gameInfo: GameInfo? = null,
    var caption: String? = "",
    var lastInfo: LastInfoRoom? = null,
    var channels: List<Channel>? = emptyList(),
    var pinnedAt: Long? = null,
    var currentChannelId: Long? = null,
    var toChannelId: Long? = null,
    var dgChannelId: Long? = null,
    var totalActiveMember: Int? = 0,
    var totalBannedParticipant: Int? = 0,
    var totalSuspendedParticipant: Int? = 0,
    var totalRequestJoin: Int? = 0,
    var notificationStatus: String? = ""
) : Serializable {
    // One value a field: the other names some screens use for the avatar, the member and channel counts
    // and the highlighted members.
    var avatar: String?
        get() = avatarUrl
        set(value) { avatarUrl = value }
    var totalMembers: Int?
        get() = totalParticipant
        set(value) { totalParticipant = value }
    var highlights: List<String>?
        get() = participantHighlights
        set(value) { participantHighlights = value }
    var channelTotal: Int?
        get() = totalChannel
        set(value) { totalChannel = value }

    // Names the screens use for the fields above (payload: region/location, game, participant_limit,
    // participant_available, total_active_participant, notification "all"/"mention"/"mute").
    var region: String?
        get() = location
        set(value) { location = value }
    var game: String?
        get() = gameName
        set(value) { gameName = value }
    var memberLimit: Int?
        get() = maxParticipant
        set(value) { maxParticipant = value }
    var banned: Boolean?
        get() = isBanned
        @JvmName("setBannedAlias") set(value) { isBanned = value }
    var suspended: Boolean?
        get() = isSuspended
        @JvmName("setSuspendedAlias") set(value) { isSuspended = value }
    var totalAvailableMembers: Int?
        get() = hasAvailable
        set(value) { hasAvailable = value }
    val totalActiveParticipant: Int? get() = totalActiveMember
    val isNotificationAll: Boolean get() = notificationStatus == "all"
    val isNotificationOnlyMention: Boolean get() = notificationStatus == "mention"
    val isNotificationNone: Boolean get() = notificationStatus == "mute"

    // Members loaded so far (in memory only; Participant is Parcelable, not Serializable).
    @Transient
    private var participantList: MutableList<Participant>? = null
    val participants: MutableList<Participant>
        get() = participantList ?: mutableListOf<Participant>().also { participantList = it }

    /** The highlighted members' names with each word capitalized (the room list's sub-info line). */
    fun capitalizeEachWordMember(): List<String> = participantHighlights.orEmpty().map { name ->
        name.split(' ').joinToString(" ") { it.replaceFirstChar { c -> c.titlecase(java.util.Locale.getDefault()) } }
    }
}
