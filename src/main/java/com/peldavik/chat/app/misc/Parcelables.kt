/*
 * Converts chat rooms, channels, friends and games between domain models and the parcelable forms
 * passed between screens, in both directions where a pair of functions exists. Numeric ids travel
 * as strings in the parcels and are parsed back with toLong, so a round trip only works for ids
 * that are decimal numbers. Each direction copies a chosen subset of fields, and anything not
 * passed takes the target class's constructor default.
 */
package com.peldavik.chat.app.misc

import app.format.orZero
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Friend
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GameImage
import com.peldavik.chat.domain.GamePlatform

/**
 * Parses the string id back to Long, which throws NumberFormatException for a non-numeric id.
 * isGeneral, isNewMessage, isMuted and notificationStatus are carried by the parcel but not
 * restored here.
 */
internal fun ParcelableChatRoom.toDomain(): ChatRoom {
    return ChatRoom(
            id = id.toLong(),
            uniqueId = uniqueId,
            title = title,
            creatorId = creatorId,
            creator = creator,
            isPublic = isPublic,
            isJoined = isJoined,
            isOfficial = isOfficial,
            isSuspended = isSuspended,
            totalParticipant = totalMembers,
            avatarUrl = avatar,
            toChannelId = toChannelId,
            totalChannel = channelTotal,
            caption = caption,
            gameInfo = gameInfo
    )
}

/**
 * Builds a ChatRoom from only the identity, avatar, visibility flags and member count of the room
 * extra; channel, caption and game data are left at their defaults.
 */
internal fun ChatRoomParcel.toDomain(): ChatRoom {
    return ChatRoom(
            id = id.toLong(),
            uniqueId = uniqueId,
            title = title,
            creatorId = creatorId,
            creator = creator,
            avatarUrl = avatar,
            isPublic = isPublic,
            isJoined = isJoined,
            isSuspended = isSuspended,
            totalParticipant = totalMembers
    )
}

/** The host app's room extra opened as a personal (direct) chat: never a group. */
internal fun ChatRoomParcel.toParcelabeChatRoomPersonalChat(): ParcelableChatRoom {
    return ParcelableChatRoom(
            id = id,
            uniqueId = uniqueId,
            isGroup = false,
            isPublic = isPublic,
            isOfficial = isOfficial,
            isSuspended = isSuspended,
            isJoined = isJoined,
            title = title,
            avatar = avatar,
            creatorId = creatorId,
            creator = creator,
            totalMembers = totalMembers
    )
}

/**
 * Always marks the room as a group. A toChannelId of 0, the default, falls back to the room's
 * currentChannelId through orZero, so toChannelId = 0 with currentChannelId = 42 gives 42. A null
 * toChannelId is not equal to 0L, so it is passed through as null.
 */
internal fun ChatRoom.toParcelable(
        isGeneral: Boolean? = false,
        toChannelId: Long? = 0,
        isNewMessage: Boolean? = false
): ParcelableChatRoom {
    return ParcelableChatRoom(
            id = id.toString(),
            uniqueId = uniqueId,
            isGroup = true,
            isPublic = isPublic,
            isOfficial = isOfficial,
            isSuspended = isSuspended,
            isGeneral = isGeneral,
            isJoined = isJoined,
            title = title,
            avatar = avatarUrl,
            creatorId = creatorId,
            creator = creator,
            totalMembers = totalParticipant,
            toChannelId = if (toChannelId == 0L) currentChannelId.orZero() else toChannelId,
            isNewMessage = isNewMessage,
            channelTotal = totalChannel,
            gameInfo = gameInfo,
            caption = caption,
            isMuted = isMuted,
            notificationStatus = notificationStatus
    )
}

/**
 * A direct message becomes a non-group room whose title and creator are both the target's name. No
 * uniqueId or member count is set, so the parcel holds only the id, the target and its block,
 * activity and unread state.
 */
internal fun DirectMessage.toParcelable(): ParcelableChatRoom {
    return ParcelableChatRoom(
            id = id.toString(),
            title = targetName,
            targetId = targetId,
            creator = targetName,
            isPublic = isPublic,
            isOfficial = isOfficial,
            isGroup = false,
            isBlocking = isBlocking,
            isBlockedMe = isAllowChat,
            avatar = targetAvatar,
            targetLastActive = targetLastActive,
            lastActiveDescription = lastActiveDescription,
            unreadCount = unread
    )
}

internal fun Channel.toParcelable(): ParcelableChannel {
    return ParcelableChannel(
            id = id.toString(),
            name = name,
            type = type,
            isGeneral = isGeneralChannel,
            isChatable = isChatable,
            isPublic = isPublic,
            isParticipant = isParticipant,
            canChat = canChat,
            dgRoomId = dgRoomId,
            channelRoomId = channelRoomId,
            uniqueId = uniqueId,
            totalParticipant = totalParticipant
    )
}


internal fun ParcelableChannel.toDomain(): Channel {
    return Channel(
            id = id.toLong(),
            type = type,
            name = name,
            isGeneralChannel = isGeneral,
            isChatable = isChatable,
            isPublic = isPublic,
            canChat = canChat,
            totalParticipant = totalParticipant,
            dgRoomId = dgRoomId,
            channelRoomId = channelRoomId,
            uniqueId = uniqueId
    )
}


internal fun Friend.toParcelable(): ParcelableFriend {
    return ParcelableFriend(
            id = id,
            name = name,
            location = location,
            status = status,
            avatar = avatar
    )
}

/**
 * A null image leaves all three image URLs null instead of failing.
 */
internal fun Game.toParcelable(): ParcelableGame {
    return ParcelableGame(
            id = id,
            title = title,
            totalRooms = totalRooms,
            imageThumb = image?.thumbnail,
            imageDefault = image?.default,
            imageSquare = image?.square,
            platforms = platforms
    )
}

/**
 * Always creates a GameImage, even when all three URLs are null, and only the thumbnail, default
 * and square URLs come from the parcel. platforms is copied into a new mutable list.
 */
internal fun ParcelableGame.toDomain(): Game {
    return Game(
            id = id,
            title = title,
            totalRooms = totalRooms,
            image = GameImage(
                    "",
                    "",
                    default = imageDefault,
                    square = imageSquare,
                    thumbnail = imageThumb
            ),
            platforms = platforms.toMutableList()
    )
}

/**
 * Copies each string in order into a new ArrayList and keeps duplicates, so an empty list yields
 * an empty list. map is used only for the side effect of add.
 */
internal fun List<String>.toParcelableHighligtParticipants(): HighligtParticipants {
    return ArrayList<String>().also {
        this.map(it::add)
    }

}

/**
 * Keeps only each platform's title, in order: two platforms titled "PC" and "Mobile" give ["PC",
 * "Mobile"].
 */
internal fun List<GamePlatform>.toParcelablePlatforms(): Platforms {
    return ArrayList<String>().also {
        this.map {
            gp -> it.add(gp.title)
        }
    }

}
