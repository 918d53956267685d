/*
 * Converts channel participant responses, from the API or the local database, into domain
 * Participant objects and DataCollection wrappers. Each public method checks for the API class and
 * otherwise casts to the database class, so the argument must be one of the two. Database rows put
 * the stored full name into userName and leave fullName and role at the Participant defaults. API
 * items keep userName and fullName apart, with a null fullName mapped to an empty string.
 */
package com.peldavik.chat.data.persistences.mappers

import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantResponse
import com.peldavik.chat.data.payload.api.participant.GetChannelParticipantsResponse
import com.peldavik.chat.data.payload.contracts.GetChannelParticipantResponseInterface
import com.peldavik.chat.data.payload.contracts.GetChannelParticipantsResponseInterface
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.data.payload.db.participant.GetChannelParticipantResponse as GetChannelParticipantResponseDB
import com.peldavik.chat.data.payload.db.participant.GetChannelParticipantsResponse as GetChannelParticipantsResponseDB

class ChannelParticipantDataMapper {
    fun convertChannelParticipant(gcpri: GetChannelParticipantResponseInterface?): Participant {
        // A null argument or any type other than the two known classes fails at the cast instead
        // of returning a default Participant.
        return if (gcpri is GetChannelParticipantResponse) {
            convertChannelParticipantFromApi(gcpri)
        } else {
            convertChannelParticipantFromDb(gcpri as GetChannelParticipantResponseDB)
        }
    }

    /**
     * Follows the same dispatch as the single conversion, so the same non-null, known-type
     * precondition applies.
     */
    fun convertChannelParticipantList(gcpri: GetChannelParticipantsResponseInterface?): DataCollection<List<Participant>> {
        return if (gcpri is GetChannelParticipantsResponse) {
            convertChannelParticipantListFromApi(gcpri)
        } else {
            convertChannelParticipantListFromDb(gcpri as GetChannelParticipantsResponseDB)
        }
    }

    private fun convertChannelParticipantFromDb(response: GetChannelParticipantResponseDB): com.peldavik.chat.domain.Participant {
        return com.peldavik.chat.domain.Participant(
            id = response.data.uid,
            userName = response.data.fullName,
            avatar = response.data.avatar,
            dgUserId = response.data.dgUserId,
            peldavikUserId = response.data.peldavikUserId,
            canChat = response.data.canChat,
        )
    }

    private fun convertChannelParticipantFromApi(response: GetChannelParticipantResponse): com.peldavik.chat.domain.Participant {
        // Unlike the list conversion, the single API item does not copy role, so it stays at its
        // default.
        return com.peldavik.chat.domain.Participant(
            id = response.data.data.usersId,
            userName = response.data.data.userName,
            avatar = response.data.data.avatar,
            dgUserId = response.data.data.dgUsersId,
            peldavikUserId = response.data.data.peldavikUsersId,
            fullName = response.data.data.fullName ?: "",
            canChat = response.data.data.canChat
        )
    }

    private fun convertChannelParticipantListFromDb(response: GetChannelParticipantsResponseDB): DataCollection<List<com.peldavik.chat.domain.Participant>> {
        val participants: MutableList<com.peldavik.chat.domain.Participant> = ArrayList()

        // Null and empty both return total 0; otherwise total is the number of mapped rows, so 3
        // rows give total 3.
        if (response.data.isNullOrEmpty())
            return DataCollection<List<com.peldavik.chat.domain.Participant>>(total = 0, data = participants)

        for (participant in response.data) {
            val part = com.peldavik.chat.domain.Participant(
                id = participant.uid,
                userName = participant.fullName,
                avatar = participant.avatar,
                dgUserId = participant.dgUserId,
                peldavikUserId = participant.peldavikUserId,
                canChat = participant.canChat
            )

            participants.add(part)
        }

        return DataCollection<List<com.peldavik.chat.domain.Participant>>(total = participants.size, data = participants)
    }

    private fun convertChannelParticipantListFromApi(response: GetChannelParticipantsResponse): DataCollection<List<com.peldavik.chat.domain.Participant>> {
        val participants: MutableList<com.peldavik.chat.domain.Participant> = ArrayList()

        // Only a missing data or inner list short-circuits; an empty list still runs through and
        // reports the total the response carries.
        if (response.data?.data == null)
            return DataCollection<List<com.peldavik.chat.domain.Participant>>(
                total = 0,
                data = participants
            )

        for (item in response.data?.data!!) {
            val participant = com.peldavik.chat.domain.Participant(
                id = item.usersId,
                userName = item.userName,
                avatar = item.avatar,
                dgUserId = item.dgUsersId,
                peldavikUserId = item.peldavikUsersId,
                fullName = item.fullName ?: "",
                canChat = item.canChat,
                role = item.role
            )

            participants.add(participant)
        }

        // total comes from the response, not from participants.size, so it can differ from the
        // number of items mapped here.
        return DataCollection<List<com.peldavik.chat.domain.Participant>>(
            total = response.data?.total,
            data = participants
        )
    }
}
