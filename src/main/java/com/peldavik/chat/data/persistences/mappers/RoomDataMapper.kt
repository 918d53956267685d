/*
 * Converts room payloads into domain values such as ChatRoom, SearchRoom, RoomInCommon and the
 * join statuses, and turns raw Gson JSON from the chat SDK into PeldavikChatRoom, PeldavikComment
 * and PeldavikRoomMember objects. Each public convert method takes a response interface, checks
 * its concrete type with is or casts it without a check, and hands it to a private API or DB
 * converter. Both converters fill ChatRoom, but with different fields and defaults. For the
 * my-rooms list, the preview of the last message is chosen by message and payload type, and
 * two-language text is serialised to JSON through the injected Gson. The class keeps no state
 * besides that Gson instance, so its methods can be called in any order.
 */
package com.peldavik.chat.data.persistences.mappers

import app.format.orZero

import androidx.core.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.peldavik.chat.app.misc.getCustomTypeFileAttachment
import com.peldavik.chat.data.misc.Utils
import com.peldavik.chat.data.payload.api.room.CheckRoomJoinStatusResponse
import com.peldavik.chat.data.payload.api.room.CreateRoomResponse
import com.peldavik.chat.data.payload.api.room.GameDetailResponse
import com.peldavik.chat.data.payload.api.room.GenerateInvitationIdResponse
import com.peldavik.chat.data.payload.api.room.GetMyRoomsResponse
import com.peldavik.chat.data.payload.api.room.GetRecommendedRoomsResponse
import com.peldavik.chat.data.payload.api.room.GetRoomByUniqueIdResponse
import com.peldavik.chat.data.payload.api.room.GetRoomResponse
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonResponse
import com.peldavik.chat.data.payload.api.room.GetRoomsResponse
import com.peldavik.chat.data.payload.api.room.RoomDetailResponseData
import com.peldavik.chat.data.payload.api.room.StatusJoinedRoomResponse
import com.peldavik.chat.data.payload.contracts.CheckRoomJoinStatusResponseInterface
import com.peldavik.chat.data.payload.contracts.CreateRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.GenerateInvitationIdResponseInterface
import com.peldavik.chat.data.payload.contracts.GetMyRoomsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomByUniqueIdResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomsInCommonResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomsResponseInterface
import com.peldavik.chat.data.payload.contracts.StatusJoinedRoomResponseInterface
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.GameImage
import com.peldavik.chat.domain.GameInfo
import com.peldavik.chat.domain.LastInfoRoom
import com.peldavik.chat.domain.NameLanguage
import com.peldavik.chat.domain.RoomInCommon
import com.peldavik.chat.domain.SearchRoom
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.chat.domain.StatusRoomJoinedItem
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Maps room payloads from the API and the local DB into domain models, and raw Peldavik JSON into
 * SDK models. gson is used only to serialise two-language preview text.
 */
class RoomDataMapper(private val gson: Gson) {

    /**
     * Builds the joined-rooms list from the API shape. For each room it derives a preview string
     * and a type for lastInfo, parses the last update time, and marks the room as joined.
     * Two-language previews are JSON text from convertObjectToString; the other previews are raw
     * text or the fixed labels Photos and Video.
     */
    private fun convertMyRoomListFromApi(response: GetMyRoomsResponse): List<ChatRoom> {
        val myRooms = mutableListOf<ChatRoom>()

        // Rooms are appended in the order the response lists them, and an empty data list returns
        // an empty list.
        response.data.data.forEach { apiResponse ->
            val lastComment = PeldavikComment().apply {
                message = apiResponse.lastInfo?.message
            }

            // When lastInfo is null this test is false, and the else branch gives an empty
            // preview. Inside this branch lastInfo is smart-cast to non-null, so payload is read
            // without a safe call.
            val messageReplyType = if (apiResponse.lastInfo?.messageType == "custom") {
                // For tournament, article and video, the id text prefers lang[1] and the en text
                // prefers lang[0]. Promo reverses both preferences. Any other type reads id from
                // lang[0] and en from lang[1] with no fallback. Article and video take desc
                // instead of message. Example: a tournament with lang[0].en.message "A" and
                // lang[1].id.message "B" gives convertObjectToString("B", "A"). Missing text
                // becomes "".
                when (apiResponse.lastInfo.payload.type) {
                    "reply_text" -> apiResponse.lastInfo.message
                    "reply_file_attachment" -> {
                        when (lastComment.getCustomTypeFileAttachment()) {
                            PeldavikComment.Type.IMAGE -> "Photos"
                            PeldavikComment.Type.VIDEO -> "Video"
                            // A null fileName becomes the text null through toString, not an empty
                            // string.
                            PeldavikComment.Type.FILE -> apiResponse.lastInfo.payload.content?.fileName.toString()
                            else -> apiResponse.lastInfo.message
                        }
                    }
                    else -> {
                        // Pick the language entry that is present, falling back to the other index
                        convertObjectToString(
                            when (apiResponse.lastInfo.payload.type) {
                                "tournament" -> apiResponse.lastInfo.payload.content?.lang?.get(if (apiResponse.lastInfo.payload.content?.lang?.get(1)?.id != null) 1 else 0)?.id?.message ?: ""
                                "article" -> apiResponse.lastInfo.payload.content?.lang?.get(if (apiResponse.lastInfo.payload.content?.lang?.get(1)?.id != null) 1 else 0)?.id?.desc ?: ""
                                "promo" -> apiResponse.lastInfo.payload.content?.lang?.get(if (apiResponse.lastInfo.payload.content?.lang?.get(0)?.id != null) 0 else 1)?.id?.message ?: ""
                                "video" -> apiResponse.lastInfo.payload.content?.lang?.get(if (apiResponse.lastInfo.payload.content?.lang?.get(1)?.id != null) 1 else 0)?.id?.desc ?: ""
                                else -> apiResponse.lastInfo.payload.content?.lang?.get(0)?.id?.message ?: ""
                            },
                            when (apiResponse.lastInfo.payload.type) {
                                "tournament" -> apiResponse.lastInfo.payload.content?.lang?.get(if (apiResponse.lastInfo.payload.content?.lang?.get(0)?.en != null) 0 else 1)?.en?.message ?: ""
                                "article" -> apiResponse.lastInfo.payload.content?.lang?.get(if (apiResponse.lastInfo.payload.content?.lang?.get(0)?.en != null) 0 else 1)?.en?.desc ?: ""
                                "promo" -> apiResponse.lastInfo.payload.content?.lang?.get(if (apiResponse.lastInfo.payload.content?.lang?.get(1)?.en != null) 1 else 0)?.en?.message ?: ""
                                "video" -> apiResponse.lastInfo.payload.content?.lang?.get(if (apiResponse.lastInfo.payload.content?.lang?.get(0)?.en != null) 0 else 1)?.en?.desc ?: ""
                                else -> apiResponse.lastInfo.payload.content?.lang?.get(1)?.en?.message ?: ""
                            }
                        )
                    }
                }
            } else {
                // Non-custom messages are handled here. A file attachment shows the payload file
                // name or "". Images and videos show the fixed labels. System events get
                // two-language text, and everything else gets the raw message or "". A null
                // lastInfo reaches the else branch and gives "".
                when (apiResponse.lastInfo?.messageType) {
                    "file_attachment" -> {
                        apiResponse.lastInfo.payload.fileName ?: ""
                    }
                    "file_attachment_image" -> "Photos"
                    "file_attachment_video" -> "Video"
                    "system_event" -> {
                        // For voucher_sent and point_sent_v2, the text is the subject name, a
                        // space, the event body and the object name. The id text joins the names
                        // with " kepada " and the en text with " to ". A null name or body is
                        // concatenated as the text null. Other event types use the body alone,
                        // with "" for null.
                        when (apiResponse.lastInfo.payload.payload?.type) {
                            "voucher_sent" -> convertObjectToString(
                                apiResponse.lastInfo.payload.payload.subjectData?.name + " " + apiResponse.lastInfo.payload.payload.lang?.id?.body + " kepada " + apiResponse.lastInfo.payload.payload.objectData?.name,
                                apiResponse.lastInfo.payload.payload.subjectData?.name + " " + apiResponse.lastInfo.payload.payload.lang?.en?.body + " to " + apiResponse.lastInfo.payload.payload.objectData?.name
                            )
                            "point_sent_v2" -> convertObjectToString(
                                apiResponse.lastInfo.payload.payload.subjectData?.name + " " + apiResponse.lastInfo.payload.payload.lang?.id?.body + " kepada " + apiResponse.lastInfo.payload.payload.objectData?.name,
                                apiResponse.lastInfo.payload.payload.subjectData?.name + " " + apiResponse.lastInfo.payload.payload.lang.en?.body + " to " + apiResponse.lastInfo.payload.payload.objectData?.name
                            )
                            else -> convertObjectToString(apiResponse.lastInfo.payload.payload?.lang?.id?.body ?: "", apiResponse.lastInfo.payload.payload?.lang?.en?.body ?: "")
                        }
                    }
                    else -> {
                        apiResponse.lastInfo?.message ?: ""
                    }
                }
            }

            // The type is chosen from payload.type whatever messageType is. A reply_text payload
            // reports "text", and a reply file reports the file_attachment type that matches its
            // kind. Unmatched file kinds and all other payloads keep lastInfo.messageType, which
            // is null when lastInfo is null.
            val messageReplyTypeCustom = when (apiResponse.lastInfo?.payload?.type) {
                "reply_text" -> "text"
                "reply_file_attachment" -> {
                    when (lastComment.getCustomTypeFileAttachment()) {
                        PeldavikComment.Type.IMAGE -> "file_attachment_image"
                        PeldavikComment.Type.VIDEO -> "file_attachment_video"
                        PeldavikComment.Type.FILE -> "file_attachment"
                        else -> apiResponse.lastInfo.messageType
                    }
                }
                else -> apiResponse.lastInfo?.messageType
            }

            // The update time is parsed with a T-separated pattern, and a missing updatedAt gives
            // 0L. pinnedAt below uses a space-separated pattern. It stays null when the field is
            // absent or when fromString returns null.
            val time = if (apiResponse.lastInfo?.updatedAt != null) Utils.Date.fromLocalDateTimeToMilis(apiResponse.lastInfo.updatedAt, "yyyy-MM-dd'T'HH:mm:ss") else 0L

            // unreadCount must be non-null because of !!. isMuted defaults to false. The one
            // Channel holds the general channel ids, each 0 when missing. The creator name falls
            // back from userName to meta.userName.
            val tempDomain = ChatRoom(
                id = apiResponse.roomsId.toLong(),
                title = apiResponse.name,
                creatorId = apiResponse.creator.usersId,
                creator = apiResponse.creator.userName ?: apiResponse.creator.meta?.userName,
                avatarUrl = apiResponse.avatar,
                unreadCount = apiResponse.unreadCount!!,
                totalParticipant = apiResponse.participantTotal,
                gameName = apiResponse.gameDetail?.name,
                platform = apiResponse.platform,
                isPublic = apiResponse.isPublic,
                isJoined = true,
                isOfficial = apiResponse.isOfficial,
                isSuspended = apiResponse.isSuspended,
                isBanned = apiResponse.isBanned,
                isMuted = apiResponse.isMuted ?: false,
                caption = apiResponse.caption,
                lastInfo = LastInfoRoom(
                    channelName = apiResponse.lastInfo?.channel?.name,
                    message = messageReplyType,
                    lastCommentAt = time,
                    type = messageReplyTypeCustom,
                    qiscsuCommentId = apiResponse.lastInfo?.qiscsuCommentId
                ),
                channels = listOf(
                    Channel(
                        id = apiResponse.generalChannel?.channelId?.toLong() ?: 0,
                        channelRoomId = apiResponse.generalChannel?.channelRoomId?.toLong() ?: 0
                    )
                ),
                pinnedAt = if (apiResponse.pinnedAt != null) Utils.Date.fromString("yyyy-MM-dd HH:mm:ss", apiResponse.pinnedAt)?.time else null
            )
            myRooms.add(tempDomain)
        }
        return myRooms
    }

    /**
     * Builds the joined-rooms list from rows stored locally. The preview is taken as stored,
     * except that the image and video types are replaced by the Photos and Video labels. The
     * stored type is copied as is.
     */
    private fun convertMyRoomListFromDB(response: com.peldavik.chat.data.payload.db.room.GetMyRoomsResponse): List<ChatRoom> {
        val myRooms = mutableListOf<ChatRoom>()
        response.data.forEach { apiResponse ->
            val message = when (apiResponse.type) {
                "file_attachment_image" -> "Photos"
                "file_attachment_video" -> "Video"
                else -> apiResponse.message ?: ""
            }
            // A null unread count or time becomes 0. isJoined, channels and the game fields are
            // not passed and keep their ChatRoom defaults.
            val tempDomain = ChatRoom(
                id = apiResponse.id,
                title = apiResponse.name,
                creatorId = apiResponse.creatorId,
                creator = apiResponse.creator,
                avatarUrl = apiResponse.avatar,
                unreadCount = apiResponse.unreadCounts ?: 0,
                currentChannelId = apiResponse.currentChannelId,
                totalParticipant = apiResponse.totalMembers,
                isPublic = apiResponse.isPublic,
                isOfficial = apiResponse.isOfficial,
                lastInfo = LastInfoRoom(
                    channelName = apiResponse.lastChannelName,
                    message = message,
                    lastCommentAt = apiResponse.time ?: 0,
                    type = apiResponse.type,
                    qiscsuCommentId = apiResponse.qiscsuCommentId
                ),
                pinnedAt = apiResponse.pinnedAt
            )
            myRooms.add(tempDomain)
        }
        return myRooms
    }

    // this util used for convert my rooms with last_info message to json
    private fun convertObjectToString(id: String?, en: String?): String {
        // Null inputs become "" before serialising. The en text is passed to NameLanguage first
        // and the id text second. Example: convertObjectToString(null, "Hi") serialises
        // NameLanguage("Hi", ""). The JSON text becomes the preview message in
        // convertMyRoomListFromApi.
        return gson.toJson(NameLanguage(en.orEmpty(), id.orEmpty())).toString()
    }

    /**
     * Recommended rooms carry no last message and no unread count. isJoined, participantTotal and
     * participantAvailable must be non-null because of !!. A null region becomes "" and a null
     * isPublic becomes false.
     */
    private fun convertRecommendedRoomListFromApi(response: GetRecommendedRoomsResponse): List<ChatRoom> {
        val recommendedRooms = mutableListOf<ChatRoom>()
        response.data.forEach {
            val domain = ChatRoom(
                id = it.roomsId.toLong(),
                title = it.name,
                creatorId = it.creator.usersId,
                creator = it.creator.userName ?: it.creator.meta?.userName,
                location = it.region ?: "",
                avatarUrl = it.avatar,
                isJoined = it.isJoined!!,
                isPublic = it.isPublic ?: false,
                totalParticipant = it.participantTotal!!,
                hasAvailable = it.participantAvailable!!,
                totalChannel = it.channelTotal,
                caption = it.caption
            )
            recommendedRooms.add(domain)
        }
        return recommendedRooms
    }

    /**
     * Shared by convertRoom, convertCreateRoomResponse and convertRoomByUniqueId for a full room
     * detail. isMuted feeds both isMuted and isRoomMuted. A missing participant limit gives 0
     * here, while convertRoomFromDB uses 1. gameInfo is always set, even without gameDetail,
     * through mappingResponseToDomain.
     */
    private fun convertRoomFromApi(data: RoomDetailResponseData): ChatRoom {
        return ChatRoom(
            id = data.roomsId.toLong(),
            prefixUniqueId = data.uniqueId,
            title = data.name,
            creatorId = data.creator?.usersId,
            creator = data.creator?.userName ?: data.creator?.meta?.userName,
            location = data.location ?: "",
            gameName = data.game,
            platform = data.platform,
            avatarUrl = data.avatar,
            isJoined = data.isParticipant,
            isOfficial = data.isOfficial,
            isPublic = data.isPublic,
            isSuspended = data.isSuspended,
            isBanned = data.isBanned,
            isMuted = data.isMuted,
            totalParticipant = data.participantCount,
            isRoomMuted = data.isMuted,
            hasAvailable = data.participantAvailable,
            maxParticipant = data.participantLimit ?: 0,
            participantHighlights = data.participantHighlights ?: listOf(),
            gameInfo = mappingResponseToDomain(data.gameDetail),
            totalChannel = data.channelTotal,
            caption = data.caption,
            invitationUrl = data.invitationUrl ?: "",
            totalActiveMember = data.totalActiveParticipant,
            totalBannedParticipant = data.totalBannedParticipant,
            totalSuspendedParticipant = data.totalSuspendedParticipant,
            totalRequestJoin = data.totalRequestJoin,
            notificationStatus = data.notificationStatus
        )
    }

    /**
     * Maps one page of search results; the page total is read separately by convertRoomList.
     */
    private fun convertRoomListFromApi(response: GetRoomsResponse) : List<ChatRoom> {
        val rooms = mutableListOf<ChatRoom>()
        response.data.data.forEach {
            val participantsHighlight = mutableListOf<String>()
            // The highlights are copied into a new mutable list, so a null list becomes an empty
            // one.
            participantsHighlight.addAll(it.participantsHighlight ?: emptyList())
            // A missing participant total defaults to 1 and available slots to 0. isJoined and
            // isPublic default to false.
            val domain = ChatRoom(
                id = it.roomsId.toLong(),
                title = it.name,
                creatorId = it.creator.usersId,
                creator = it.creator.userName ?: it.creator.meta?.userName,
                location = it.region ?: "",
                avatarUrl = it.avatar,
                isJoined = it.isJoined ?: false,
                isPublic = it.isPublic ?: false,
                isOfficial = it.isOfficial,
                isSuspended = it.isSuspended,
                isBanned = it.isBanned,
                totalParticipant = it.participantTotal ?: 1,
                hasAvailable = it.participantAvailable ?: 0,
                participantHighlights = participantsHighlight,
                gameInfo = mappingResponseToDomain(it.gameDetail),
                totalChannel = it.channelTotal,
                caption = it.caption
            )
            rooms.add(domain)
        }
        return rooms
    }

    /**
     * Rooms shared with another user. membersParticipant goes into totalJoinedRoom, next to
     * totalParticipant.
     */
    private fun convertRoomsInCommonFromApi(response: GetRoomsInCommonResponse) : List<ChatRoom> {
        val rooms = mutableListOf<ChatRoom>()
        response.data.data.forEach {
            val domain = ChatRoom(
                id = it.roomsId.toLong(),
                title = it.name,
                creatorId = it.creator.usersId,
                creator = it.creator.userName ?: it.creator.meta?.userName,
                avatarUrl = it.avatar,
                isOfficial = it.isOfficial,
                totalParticipant = it.participantTotal,
                totalJoinedRoom = it.membersParticipant,
                isPublic = it.isPublic
            )
            rooms.add(domain)
        }
        return rooms
    }

    ////// Funcs for peldavik sdk options //////
    //Determine and set comment state

    private fun determineCommentState(comment: PeldavikComment, roomStatus: String?) {
        // The state starts at STATE_ON_PELDAVIK, so a null, empty or unknown status leaves it
        // there. "sent" sets the same value explicitly.
        comment.state = PeldavikComment.STATE_ON_PELDAVIK
        if (roomStatus != null && roomStatus.length > 0) {
            when (roomStatus) {
                "sent" -> comment.state = PeldavikComment.STATE_ON_PELDAVIK
                "delivered" -> comment.state = PeldavikComment.STATE_DELIVERED
                "read" -> comment.state = PeldavikComment.STATE_READ
            }
        }
    }

    /**
     * Parses a comment that carries its own room_id and room_avatar. parsePeldavikComment instead
     * takes the room id from its caller and ignores room_avatar.
     */
    private fun parsePeldavikCommentMediaLink(comment: JsonElement): PeldavikComment {
        val peldavikComment = PeldavikComment()

        // The element must be a JSON object; Gson's asJsonObject throws IllegalStateException
        // otherwise.
        val commentItem = comment.asJsonObject
        // room_id is optional here; when the key is absent, roomId is not assigned.
        if (commentItem.has("room_id")) {
            peldavikComment.roomId = commentItem.get("room_id").asLong
        }
        // The keys id, comment_before_id, message, username, email, user_avatar_url, status and
        // unix_nano_timestamp are required. A missing key makes get return null and the access
        // throws, and a JSON null fails the conversion.
        peldavikComment.id = commentItem.get("id").asLong
        peldavikComment.commentBeforeId = commentItem.get("comment_before_id").asLong
        peldavikComment.message = commentItem.get("message").asString
        peldavikComment.sender = commentItem.get("username").asString
        peldavikComment.senderEmail = commentItem.get("email").asString
        peldavikComment.senderAvatar = commentItem.get("user_avatar_url").asString

        /*
         this for get status message
         named 'status' and possible value: "sent/delivered/read"
        */
        val roomStatus = commentItem.get("status").asString
        determineCommentState(peldavikComment, roomStatus)

        /*
         this for timestamp message
         named 'unix_nano_timestamp' and result of time is nanoseconds,
         so normalize it to milliseconds
        */
        val unixMs = commentItem.get("unix_nano_timestamp").asLong / 1_000_000L
        // Integer division drops the sub-millisecond digits: 1_700_000_000_123_456_789 ns becomes
        // 1_700_000_000_123 ms.
        peldavikComment.time = Date(unixMs)

        // is_deleted, room_name and room_avatar are optional, and each is applied only when its
        // key exists.
        if (commentItem.has("is_deleted")) {
            peldavikComment.setDeleted(commentItem.get("is_deleted").asBoolean)
        }

        if (commentItem.has("room_name")) {
            peldavikComment.roomName = commentItem.get("room_name").asString
        }

        if (commentItem.has("room_avatar")) {
            peldavikComment.roomAvatar = commentItem.get("room_avatar").asString
        }

        if (commentItem.has("room_type")) {
            // A room_type other than "single", unknown values included, marks the comment as a
            // group message. Without the key the flag is not touched.
            peldavikComment.isGroupMessage = "single" != commentItem.get("room_type").asString
        }

        // Prefer unique_id, then unique_temp_id, else the comment id
        if (commentItem.has("unique_id")) {
            peldavikComment.uniqueId = commentItem.get("unique_id").asString
        } else if (commentItem.has("unique_temp_id")) {
            peldavikComment.uniqueId = commentItem.get("unique_temp_id").asString
        } else {
            // The fallback turns the numeric id into text, so id 42 gives "42".
            peldavikComment.uniqueId = peldavikComment.id.toString()
        }

        if (commentItem.has("type")) {
            peldavikComment.rawType = commentItem.get("type").asString
            // The payload is stored as its JSON text before the type check, so a typed comment
            // keeps its raw payload in extraPayload. type is read only after rawType is assigned.
            peldavikComment.extraPayload = commentItem.get("payload").toString()

            if (peldavikComment.type == PeldavikComment.Type.BUTTONS
                || peldavikComment.type == PeldavikComment.Type.REPLY
                || peldavikComment.type == PeldavikComment.Type.CARD) {
                // For buttons, reply and card comments, payload must be a JSON object. Its text,
                // when present and not blank, replaces the message read earlier.
                val payload = commentItem.get("payload").asJsonObject
                // Payload may have no text, so check has text or not first
                if (payload.has("text")) {
                    var content = payload.get("text").asString
                    if (PeldavikTextUtil.isNotBlank(content)) {
                        // Trim characters up to ' ' from both ends
                        var start = 0
                        var end = content.length - 1
                        var startFound = false

                        // start moves forward past every character with a code of at most 32,
                        // including tab and newline. After that, end moves back the same way.
                        // Example: for "  hi \n", start is 2 and end is 3 after the loop, giving
                        // "hi". If every character were whitespace, start would pass end and the
                        // result would be empty.
                        while (start <= end) {
                            val currentChar = content[if (!startFound) start else end]
                            val isWhiteSpace = currentChar.toInt() <= ' '.toInt()
                            if (!startFound) {
                                if (!isWhiteSpace) {
                                    startFound = true
                                } else {
                                    start += 1
                                }
                            } else {
                                if (!isWhiteSpace) {
                                    break
                                }
                                end -= 1
                            }
                        }
                        // subSequence excludes its end index, which is why it is given end + 1.
                        content = content.subSequence(start, end + 1).toString()
                        peldavikComment.message = content
                    }
                }
            }
        }

        // When present and not null, extras must be a JSON object. It is rebuilt as an org.json
        // JSONObject. Only a JSONException is caught; it is logged and extras stays unassigned.
        if (commentItem.has("extras") && !commentItem.get("extras").isJsonNull) {
            try {
                peldavikComment.extras = JSONObject(commentItem.get("extras").asJsonObject.toString())
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }

        // Follows the same rule as extras, for userExtras.
        if (commentItem.has("user_extras") && !commentItem.get("user_extras").isJsonNull) {
            try {
                peldavikComment.userExtras = JSONObject(commentItem.get("user_extras").asJsonObject.toString())
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }

        return peldavikComment
    }

    /**
     * Routes a single-room response. The API type goes to convertRoomFromApi. Anything else, null
     * included, is cast to the DB response, and the cast throws for other types or null. A DB
     * response whose data is null returns null.
     */
    fun convertRoom(grri: GetRoomResponseInterface?): ChatRoom? {
        return if (grri is GetRoomResponse) {
            convertRoomFromApi(grri.data)
        } else {
            val response = grri as com.peldavik.chat.data.payload.db.room.GetRoomResponse
            response.data?.let {
                convertRoomFromDB(it)
            }
        }
    }

    /**
     * Maps a stored room row. region becomes location, and a null member limit gives
     * maxParticipant 1. No lastInfo is built here; convertMyRooms builds one from the same entity
     * type.
     */
    fun convertRoomFromDB(result: com.peldavik.chat.data.payload.db.entities.ChatRoom): ChatRoom {
        return ChatRoom(
            id = result.id,
            prefixUniqueId = result.uniqueId,
            title = result.name,
            creatorId = result.creatorId,
            creator = result.creator,
            location = result.region,
            gameName = result.game,
            platform = result.platform,
            avatarUrl = result.avatar,
            isJoined = result.isJoined,
            isOfficial = result.isOfficial,
            isPublic = result.isPublic,
            isSuspended = result.isSuspended,
            isBanned = result.isBanned,
            isMuted = result.isMuted,
            totalParticipant = result.totalMembers,
            maxParticipant = result.memberLimit ?: 1,
            caption = result.caption,
            unreadCount = result.unreadCounts ?: 0,
            currentChannelId = result.currentChannelId,
            totalActiveMember = result.totalActiveParticipant,
            totalBannedParticipant = result.totalBannedParticipant,
            totalSuspendedParticipant = result.totalSuspendedParticipant,
            totalRequestJoin = result.totalRequestJoin,
            notificationStatus = result.notificationStatus
        )
    }

    /**
     * Reads results.room from an SDK room response; a null element returns null. The keys id,
     * chat_type, room_name, unique_id, avatar_url and participants are required, and so is
     * raw_room_name for single chats. After the room fields come the member list and lastComment.
     */
    fun parsePeldavikChatRoom(element: JsonElement?): PeldavikChatRoom? {
        var peldavikChatRoom: PeldavikChatRoom? = null
        element?.let {
            val roomData = element.asJsonObject.get("results").asJsonObject.get("room").asJsonObject
            peldavikChatRoom = PeldavikChatRoom()
            peldavikChatRoom?.id = roomData.get("id").asLong
            // Any chat_type other than "single" counts as a group. That flag then picks
            // distinctId: unique_id for groups, raw_room_name for single chats. uniqueId is
            // unique_id in both cases.
            peldavikChatRoom?.isGroup = "single" != roomData.get("chat_type").asString
            peldavikChatRoom?.name = roomData.get("room_name").asString
            if (peldavikChatRoom?.isGroup!!) {
                peldavikChatRoom?.distinctId = roomData.get("unique_id").asString
            } else {
                peldavikChatRoom?.distinctId = roomData.get("raw_room_name").asString
            }
            peldavikChatRoom?.uniqueId = roomData.get("unique_id").asString

            try {
                // options arrives as a JSON string, not an object, so it is parsed from asString.
                // A JSON null gives null. A parse failure is logged and leaves options unassigned.
                peldavikChatRoom?.options = if (!roomData.get("options").isJsonNull) JSONObject(roomData.get("options").asString) else null
            } catch (e: JSONException) {
                Timber.e(e)
            }

            peldavikChatRoom?.avatarUrl = roomData.get("avatar_url").asString
            // is_public_channel and room_total_participants are optional, and they are not
            // assigned when absent.
            if (roomData.has("is_public_channel")) {
                peldavikChatRoom?.isChannel = roomData.get("is_public_channel").asBoolean
            }

            if (roomData.has("room_total_participants")) {
                peldavikChatRoom?.memberCount = roomData.get("room_total_participants").asInt
            }

            // Get room members
            val membersElement = roomData.get("participants")
            val members: MutableList<PeldavikRoomMember> = ArrayList()
            // A participants value that is not an array gives an empty member list. Each array
            // item must be an object and is parsed by parsePeldavikRoomMember.
            if (membersElement.isJsonArray) {
                val membersArr = membersElement.asJsonArray
                for(member in membersArr) {
                    val jsonMember = member.asJsonObject
                    members.add(parsePeldavikRoomMember(jsonMember))
                }
            }
            peldavikChatRoom?.member = members

            val commentArray = element.asJsonObject.get("results").asJsonObject.get("comments").asJsonArray
            // An empty comments array leaves lastComment unassigned. Element 0 is parsed with this
            // room's id, because parsePeldavikComment takes the id from its caller rather than
            // from the JSON.
            if (commentArray.size() > 0) {
                val lastComment = commentArray[0]
                peldavikChatRoom?.lastComment = parsePeldavikComment(lastComment, peldavikChatRoom?.id ?: 0)
            }
        }

        return peldavikChatRoom
    }

    /**
     * Parses one SDK comment for a known room, taking roomId from the caller instead of the JSON.
     * Apart from that and room_avatar, it reads the same keys with the same rules as
     * parsePeldavikCommentMediaLink. A change to key handling in one parser has to be made in the
     * other as well to keep them in step.
     */
    fun parsePeldavikComment(jsonElement: JsonElement, roomId: Long): PeldavikComment {
        val peldavikComment = PeldavikComment()

        val commentItem = jsonElement.asJsonObject
        peldavikComment.roomId = roomId
        // The same eight keys are required as in parsePeldavikCommentMediaLink; a missing or
        // JSON-null one throws.
        peldavikComment.id = commentItem.get("id").asLong
        peldavikComment.commentBeforeId = commentItem.get("comment_before_id").asLong
        peldavikComment.message = commentItem.get("message").asString
        peldavikComment.sender = commentItem.get("username").asString
        peldavikComment.senderEmail = commentItem.get("email").asString
        peldavikComment.senderAvatar = commentItem.get("user_avatar_url").asString

        /*
         this for get status message
         named 'status' and possible value: "sent/delivered/read"
        */
        val roomStatus = commentItem.get("status").asString
        determineCommentState(peldavikComment, roomStatus)

        /*
         this for timestamp message
         named 'unix_nano_timestamp' and result of time is nanoseconds,
         so normalize it to milliseconds
        */
        val unixMs = commentItem.get("unix_nano_timestamp").asLong / 1_000_000L
        // The nanosecond value is cut down to whole milliseconds by the division above.
        peldavikComment.time = Date(unixMs)

        if (commentItem.has("is_deleted")) {
            peldavikComment.setDeleted(commentItem.get("is_deleted").asBoolean)
        }

        if (commentItem.has("room_name")) {
            peldavikComment.roomName = commentItem.get("room_name").asString
        }

        if (commentItem.has("room_type")) {
            peldavikComment.isGroupMessage = "single" != commentItem.get("room_type").asString
        }

        // Prefer unique_id, then unique_temp_id, else the comment id
        if (commentItem.has("unique_id")) {
            peldavikComment.uniqueId = commentItem.get("unique_id").asString
        } else if (commentItem.has("unique_temp_id")) {
            peldavikComment.uniqueId = commentItem.get("unique_temp_id").asString
        } else {
            peldavikComment.uniqueId = peldavikComment.id.toString()
        }

        // When type is absent, rawType and extraPayload are not assigned, and the message keeps
        // its top-level value.
        if (commentItem.has("type")) {
            peldavikComment.rawType = commentItem.get("type").asString
            peldavikComment.extraPayload = commentItem.get("payload").toString()

            if (peldavikComment.type == PeldavikComment.Type.BUTTONS
                || peldavikComment.type == PeldavikComment.Type.REPLY
                || peldavikComment.type == PeldavikComment.Type.CARD) {
                val payload = commentItem.get("payload").asJsonObject
                // Payload may have no text, so check has text or not first
                if (payload.has("text")) {
                    var content = payload.get("text").asString
                    if (PeldavikTextUtil.isNotBlank(content)) {
                        // Trim characters up to ' ' from both ends
                        var start = 0
                        var end = content.length - 1
                        var startFound = false

                        // This trim works like the one in parsePeldavikCommentMediaLink. For "\thi
                        // ", start stops at 1 and end at 2, giving "hi".
                        while (start <= end) {
                            val currentChar = content[if (!startFound) start else end]
                            val isWhiteSpace = currentChar.toInt() <= ' '.toInt()
                            if (!startFound) {
                                if (!isWhiteSpace) {
                                    startFound = true
                                } else {
                                    start += 1
                                }
                            } else {
                                if (!isWhiteSpace) {
                                    break
                                }
                                end -= 1
                            }
                        }
                        content = content.subSequence(start, end + 1).toString()
                        peldavikComment.message = content
                    }
                }
            }
        }

        // The extras and user_extras handling matches the other parser: an object is required, and
        // only JSONException is logged.
        if (commentItem.has("extras") && !commentItem.get("extras").isJsonNull) {
            try {
                peldavikComment.extras = JSONObject(commentItem.get("extras").asJsonObject.toString())
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }

        if (commentItem.has("user_extras") && !commentItem.get("user_extras").isJsonNull) {
            try {
                peldavikComment.userExtras = JSONObject(commentItem.get("user_extras").asJsonObject.toString())
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }

        return peldavikComment
    }

    /**
     * Returns the room and every comment in results.comments, as an androidx.core.util.Pair, or
     * null for a null element. The JSON is walked twice: once inside parsePeldavikChatRoom and
     * once in the loop here.
     */
    fun parsePeldavikRoomToPeldavikCommentWithComment(element: JsonElement?): Pair<PeldavikChatRoom?, List<PeldavikComment>>? {
        if (element == null) {
            return null
        }

        val peldavikChatRoom = parsePeldavikChatRoom(element)
        val commentArray = element.asJsonObject.get("results").asJsonObject.get("comments").asJsonArray
        val peldavikComment: MutableList<PeldavikComment> = ArrayList()
        // An empty comments array gives an empty list. Each comment gets the parsed room's id,
        // with 0 as the fallback when the room is null.
        for (jsonElement in commentArray) {
            // The first comment is parsed here again, separately from the lastComment set in
            // parsePeldavikChatRoom.
            peldavikComment.add(parsePeldavikComment(jsonElement, peldavikChatRoom?.id ?: 0))
        }
        return Pair.create(peldavikChatRoom, peldavikComment)
    }

    /**
     * email and username are required. avatar_url, extras, last_comment_received_id and
     * last_comment_read_id are optional and are assigned only when present.
     */
    fun parsePeldavikRoomMember(jsonMember: JsonObject): PeldavikRoomMember {
        val member = PeldavikRoomMember()
        member.email = jsonMember["email"].asString
        member.username = jsonMember["username"].asString
        if (jsonMember.has("avatar_url")) {
            member.avatar = jsonMember["avatar_url"].asString
        }

        // extras must be a JSON object. Only a JSONException from rebuilding it as a JSONObject is
        // caught and logged.
        try {
            if (jsonMember.has("extras")) {
                member.extras = JSONObject(jsonMember["extras"].asJsonObject.toString())
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
        // last_comment_received_id feeds lastDeliveredCommentId, and last_comment_read_id feeds
        // lastReadCommentId.
        if (jsonMember.asJsonObject.has("last_comment_received_id")) {
            member.lastDeliveredCommentId = jsonMember.asJsonObject["last_comment_received_id"].asLong
        }
        if (jsonMember.asJsonObject.has("last_comment_read_id")) {
            member.lastReadCommentId = jsonMember.asJsonObject["last_comment_read_id"].asLong
        }
        return member
    }

    /**
     * Search responses report their total from data.total, or 0 if it is null. Recommended
     * responses always report 0 next to their rooms. Any other type, or null, gives an empty
     * SearchRoom.
     */
    fun convertRoomList(grri: GetRoomsResponseInterface?): SearchRoom {
        return when (grri) {
            is GetRoomsResponse -> {
                SearchRoom(grri.data.total ?: 0,
                    convertRoomListFromApi(grri))
            }
            is GetRecommendedRoomsResponse -> {
                SearchRoom(0,
                    convertRecommendedRoomListFromApi(grri))
            }
            else -> {
                SearchRoom(0, emptyList())
            }
        }
    }

    /**
     * Only the API response type is mapped; anything else, null included, gives RoomInCommon(0,
     * empty list).
     */
    fun convertRoomsInCommon(gricri: GetRoomsInCommonResponseInterface?): RoomInCommon {
        return when (gricri) {
            is GetRoomsInCommonResponse -> {
                RoomInCommon(gricri.data.total ?: 0,
                    convertRoomsInCommonFromApi(gricri))
            }
            else -> {
                RoomInCommon(0, emptyList())
            }
        }
    }

    /**
     * Unlike convertRoomList, there is no empty fallback. Anything that is not the API type, null
     * included, is cast to the DB response and throws if it is not one.
     */
    fun convertMyRoomList(gmrri: GetMyRoomsResponseInterface?): List<ChatRoom> {
        return when (gmrri) {
            is GetMyRoomsResponse -> {
                convertMyRoomListFromApi(gmrri)
            }
            else -> {
                convertMyRoomListFromDB(gmrri as com.peldavik.chat.data.payload.db.room.GetMyRoomsResponse)
            }
        }
    }

    /**
     * Maps one stored row into a ChatRoom with lastInfo, using the same Photos and Video labels as
     * convertMyRoomListFromDB. It also copies suspension, ban, mute and caption, which that list
     * form does not. qiscsuCommentId is left out of lastInfo.
     */
    fun convertMyRooms(room: com.peldavik.chat.data.payload.db.entities.ChatRoom) = room.run {
        val message = when (type) {
            "file_attachment_image" -> "Photos"
            "file_attachment_video" -> "Video"
            else -> this.message ?: ""
        }
        ChatRoom(
            id = id,
            title = name,
            creatorId = creatorId,
            creator = creator,
            avatarUrl = avatar,
            unreadCount = unreadCounts ?: 0,
            currentChannelId = currentChannelId,
            totalParticipant = totalMembers,
            isPublic = isPublic,
            isOfficial = isOfficial,
            isSuspended = isSuspended,
            isBanned = isBanned,
            caption = caption,
            isMuted = isMuted,
            lastInfo = LastInfoRoom(
                channelName = lastChannelName,
                message = message,
                lastCommentAt = time ?: 0,
                type = type
            ),
            pinnedAt = pinnedAt
        )
    }

    /**
     * Returns the invitation id for the API type, and "" for anything else, null included.
     */
    fun convertInvitation(giiri: GenerateInvitationIdResponseInterface?): String {
        return when (giiri) {
            is GenerateInvitationIdResponse -> {
                giiri.data.data.invitationId
            }
            else -> {
                ""
            }
        }
    }

    /**
     * The response is cast without a type check, so any other type or null throws. The suspend and
     * ban statuses are each copied into code, title and body.
     */
    fun convertCheckRoomJoinedStatus(sjrri: StatusJoinedRoomResponseInterface?): StatusRoomJoined {
        val data = sjrri as StatusJoinedRoomResponse
        return StatusRoomJoined(
            statusSuspend = StatusRoomJoinedItem(
                code = data.data.suspendStatus.code,
                title = data.data.suspendStatus.title,
                body = data.data.suspendStatus.body
            ),
            statusBanned = StatusRoomJoinedItem(
                code = data.data.bannedStatus.code,
                title = data.data.bannedStatus.title,
                body = data.data.bannedStatus.body
            ),
        )
    }

    /**
     * Starts from an empty ChatRoom() and replaces it by type. The API response gives a full room;
     * the DB response gives a room with only its id. Other types and null return the empty room.
     */
    fun convertCreateRoomResponse(crri: CreateRoomResponseInterface?): ChatRoom {
        var chatRoom = ChatRoom()
        if (crri is CreateRoomResponse) {
            chatRoom = convertRoomFromApi(crri.data)
        } else if (crri is com.peldavik.chat.data.payload.db.room.CreateRoomResponse) {
            chatRoom = ChatRoom(
                id = crri.id
            )
        }
        return chatRoom
    }

    /**
     * Cast without a type check, like convertCheckRoomJoinedStatus; the data is then mapped by
     * convertRoomFromApi.
     */
    fun convertRoomByUniqueId(grbuiri: GetRoomByUniqueIdResponseInterface?): ChatRoom {
        return convertRoomFromApi((grbuiri as GetRoomByUniqueIdResponse).data)
    }

    /**
     * A null response still gives a GameInfo: id 0L, name "", empty platforms, and an image whose
     * fields are all null. The id is always 0L, whatever the response holds.
     */
    fun mappingResponseToDomain(response: GameDetailResponse?): GameInfo {
        return GameInfo(
            0L,
            name = response?.name ?: "",
            image = mappingResponseToGameImage(response),
            platforms = ArrayList()
        )
    }

    /**
     * logo maps to logo, cardGame to banner, and teaser to default.
     */
    fun mappingResponseToGameImage(response: GameDetailResponse?): GameImage {
        return GameImage(
            logo = response?.logo,
            banner = response?.cardGame,
            default = response?.teaser
        )
    }

    /**
     * Cast without a type check. A null data or status gives "".
     */
    fun convertCheckRoomJoinStatus(crjsri: CheckRoomJoinStatusResponseInterface?): String {
        return (crjsri as CheckRoomJoinStatusResponse).data?.status ?: ""
    }

    /**
     * Reads results.comments and results.total; a null element gives a zero total and no comments.
     * Each comment goes through parsePeldavikCommentMediaLink, so it keeps its own room_id and
     * room_avatar.
     */
    fun parseCommentToPeldavikComment(element: JsonElement?): DataCollection<List<PeldavikComment>> {
        return if (element == null) {
            DataCollection(0, data = listOf())
        } else {
            val commentArray = element.asJsonObject.get("results").asJsonObject.get("comments").asJsonArray
            val peldavikComment = mutableListOf<PeldavikComment>()
            for (jsonElement in commentArray) {
                peldavikComment.add(parsePeldavikCommentMediaLink(jsonElement))
            }
            // total is read as a string and converted with toInt, so it may arrive as a JSON
            // number or as numeric text. Non-numeric text throws NumberFormatException.
            val total = element.asJsonObject.get("results").asJsonObject.get("total").asString
            // total_hide is optional. get returns null for a missing key, the safe call keeps it
            // null, and that value goes to orZero for totalHide.
            val waitingApprovalComments = element.asJsonObject.get("results").asJsonObject.get("total_hide")?.asInt
            DataCollection(
                total = total.toInt(),
                data = peldavikComment,
                totalHide = waitingApprovalComments.orZero(),
            )
        }
    }
}
