package com.peldavik.chat.data.persistences.mappers

import com.peldavik.chat.data.misc.Utils
import com.peldavik.chat.data.payload.api.participant.CheckParticipantBlockedResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsBannedResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsBlockedResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsRequestJoinResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsSuspendedResponse
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsResponse
import com.peldavik.chat.data.payload.contracts.GetParticipantsBannedInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsBlockedResponseInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsRequestJoinResponseInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsSuspendedInterface
import com.peldavik.chat.data.payload.contracts.GetRoomParticipantResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.StatusBlockUserParticipantsResponseInterface
import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import com.peldavik.chat.data.payload.db.participant.GetRoomParticipantResponse
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.User

import java.text.ParseException

import annotations.Generated

import org.json.JSONObject

@Generated
class RoomParticipantDataMapper {
    @Throws(ParseException::class)
    fun convertParticipant(result: GetRoomParticipantResponseInterface): Participant {
        return when (result) {
            is GetRoomParticipantResponse -> {
                result
                    .data
                    .let { convertParticipantFromDB(it) }
            }

            else -> {
                Participant(canChat = null)
            }
        }
    }

    @Throws(ParseException::class)
    fun convertParticipantList(result: GetRoomParticipantsResponseInterface): DataCollection<List<Participant>> {
        return when (result) {
            is GetRoomParticipantsResponse -> {
                convertParticipantListFromApi(result)
            }

            else -> {
                convertParticipantListFromDB(result as com.peldavik.chat.data.payload.db.participant.GetRoomParticipantsResponse)
            }
        }
    }

    @Throws(ParseException::class)
    fun convertParticipantBannedList(result: GetParticipantsBannedInterface): List<Participant> {
        return convertParticipantBannedListFromApi(result as GetParticipantsBannedResponse)
    }

    @Throws(ParseException::class)
    fun convertParticipantSuspendedList(result: GetParticipantsSuspendedInterface): List<Participant> {
        return convertParticipantSuspendedListFromApi(result as GetParticipantsSuspendedResponse)
    }

    @Throws(ParseException::class)
    fun convertParticipantRequestList(result: GetParticipantsRequestJoinResponseInterface): List<Participant> {
        return convertParticipantRequestListFromApi(result as GetParticipantsRequestJoinResponse)
    }

    fun convertParticipantBlockedList(result: GetParticipantsBlockedResponseInterface): List<User> {
        return (result as GetParticipantsBlockedResponse)
            .data
            .data
            .map {
                User(
                    avatar = it.blocked.meta.avatar ?: "",
                    createdAt = "",
                    dgUsersId = it.blocked.dgUsersId,
                    userName = it.blocked.meta.userName ?: "",
                    fullName = it.blocked.meta.fullName ?: "",
                    peldavikUsersId = it.blocked.peldavikUsersId,
                    dgId = it.blocked.dgId,
                    usersId = it.blocked.usersId.toInt(),
                )
            }
    }

    fun convertStatusBlockedUserFromApi(result: StatusBlockUserParticipantsResponseInterface): BlockUser {
        val roomOption = (result as CheckParticipantBlockedResponse).data.peldavik.roomOptions

        val jsonObject = JSONObject(roomOption)
        val isBlocked = if (jsonObject.toString() != "{}") {
            jsonObject.optBoolean("is_blocked")
        } else {
            false
        }
        val blockedId = jsonObject.optString("blocked_id")
        val blockerId = jsonObject.optString("blocker_id")
        val statusBlocked = isBlocked
        val allowedChat = jsonObject.optBoolean("is_allowed_chat")

        return BlockUser(blockedId, blockerId, statusBlocked, allowedChat)
    }

    @Throws(ParseException::class)
    private fun convertParticipantListFromApi(
        response: GetRoomParticipantsResponse,
    ): DataCollection<List<Participant>> {
        val participantList = response.data?.data?.mapTo(mutableListOf()) {
            Participant(
                id = it.usersId,
                userName = it.userName ?: "",
                fullName = it.fullName ?: "",
                avatar = it.avatar ?: "",
                dgUserId = it.dgUsersId,
                peldavikUserId = it.peldavikUsersId,
                role = it.role,
                bannedAt = if (!it.bannedAt.isNullOrBlank()) Utils.Date.fromString(
                    "yyyy-MM-dd HH:mm:ss",
                    it.bannedAt!!,
                ) else null,
                suspendedAt = if (!it.suspendedAt.isNullOrBlank()) Utils.Date.fromString(
                    "yyyy-MM-dd HH:mm:ss",
                    it.suspendedAt!!,
                ) else null,
                canChat = null,
            )
        } ?: return DataCollection(
            total = 0,
            data = emptyList(),
        )

        return DataCollection(
            total = response.data?.total,
            data = participantList,
        )
    }

    @Throws(ParseException::class)
    private fun convertParticipantListFromDB(
        response: com.peldavik.chat.data.payload.db.participant.GetRoomParticipantsResponse,
    ): DataCollection<List<Participant>> {
        val participantList = response.data.asSequence().mapTo(mutableListOf()) {
            convertParticipantFromDB(it)
        }

        return DataCollection(
            total = participantList.size,
            data = participantList,
        )
    }

    @Throws(ParseException::class)
    private fun convertParticipantFromDB(participant: RoomParticipant): Participant {
        val participantData = Participant(
            id = participant.id,
            userName = participant.fullName,
            fullName = participant.fullName,
            avatar = participant.avatar,
            dgUserId = participant.dgUserId,
            peldavikUserId = participant.peldavikUserId,
            role = participant.role,
            bannedAt = if (!participant.bannedAt.isNullOrBlank()) Utils.Date.fromString(
                "yyyy-MM-dd HH:mm:ss",
                participant.bannedAt!!,
            ) else null,
            suspendedAt = if (!participant.suspendedAt.isNullOrBlank()) Utils.Date.fromString(
                "yyyy-MM-dd HH:mm:ss",
                participant.suspendedAt!!,
            ) else null,
            canChat = null,
        )
        return participantData
    }

    @Throws(ParseException::class)
    private fun convertParticipantBannedListFromApi(
        response: GetParticipantsBannedResponse,
    ): List<Participant> {
        val participantList = response.data.data.map {
            Participant(
                id = it.usersId,
                userName = it.userName ?: "",
                fullName = it.fullName ?: "",
                avatar = it.avatar ?: "",
                dgUserId = it.dgUsersId,
                peldavikUserId = it.peldavikUsersId,
                bannedAt = if (!it.bannedAt.isNullOrBlank()) Utils.Date.fromString(
                    "yyyy-MM-dd HH:mm:ss",
                    it.bannedAt!!,
                ) else null,
                suspendedAt = if (!it.suspendedAt.isNullOrBlank()) Utils.Date.fromString(
                    "yyyy-MM-dd HH:mm:ss",
                    it.suspendedAt!!,
                ) else null,
                canChat = null,
            )
        }

        return participantList
    }

    @Throws(ParseException::class)
    private fun convertParticipantSuspendedListFromApi(
        response: GetParticipantsSuspendedResponse,
    ): List<Participant> {
        val participantList = response.data.data.map {
            Participant(
                id = it.usersId,
                userName = it.userName ?: "",
                fullName = it.fullName ?: "",
                avatar = it.avatar ?: "",
                dgUserId = it.dgUsersId,
                peldavikUserId = it.peldavikUsersId,
                bannedAt = if (!it.bannedAt.isNullOrBlank()) Utils.Date.fromString(
                    "yyyy-MM-dd HH:mm:ss",
                    it.bannedAt!!,
                ) else null,
                suspendedAt = if (!it.suspendedAt.isNullOrBlank()) Utils.Date.fromString(
                    "yyyy-MM-dd HH:mm:ss",
                    it.suspendedAt!!,
                ) else null,
                canChat = null,
            )
        }

        return participantList
    }

    @Throws(ParseException::class)
    private fun convertParticipantRequestListFromApi(
        response: GetParticipantsRequestJoinResponse,
    ): List<Participant> {
        val participantList = response.data.data.map {
            Participant(
                id = it.usersId,
                userName = it.userName ?: "",
                fullName = it.fullName ?: "",
                avatar = it.avatar ?: "",
                dgUserId = it.dgUsersId,
                peldavikUserId = it.peldavikUsersId,
                bannedAt = if (!it.bannedAt.isNullOrBlank()) Utils.Date.fromString(
                    "yyyy-MM-dd HH:mm:ss",
                    it.bannedAt!!,
                ) else null,
                suspendedAt = if (!it.suspendedAt.isNullOrBlank()) Utils.Date.fromString(
                    "yyyy-MM-dd HH:mm:ss",
                    it.suspendedAt!!,
                ) else null,
                canChat = null,
            )
        }

        return participantList
    }
}
