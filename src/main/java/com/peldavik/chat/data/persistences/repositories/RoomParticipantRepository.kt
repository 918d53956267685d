/*
 * Adapts room-participant persistence calls into Observables of Boolean or domain types for
 * callers. Moderation actions such as suspend, ban, invite and kick, and block or unblock, forward
 * their payload (plus a room id where needed) and replace every emitted response with true.
 * Lookups pass ids and query parameters through and convert each response with
 * RoomParticipantDataMapper. The class holds no state beyond its two injected collaborators, so
 * its calls need no particular order.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.BannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.SuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBlockUserParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.UnSuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.contracts.RoomParticipantPersistenceInterface
import com.peldavik.chat.data.persistences.mappers.RoomParticipantDataMapper
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.User
import io.reactivex.Observable

class RoomParticipantRepository(private val persistence: RoomParticipantPersistenceInterface, private val mapper: RoomParticipantDataMapper) : RepositoryInterface {

    /**
     * Whatever the server returns is discarded: success is signalled by emitting true, and a
     * failed request surfaces through onError, so callers never receive false from this method.
     */
    fun suspend(payload: SuspendedRoomParticipantRequestInterface, roomId: String): Observable<Boolean> {
        return persistence
            .suspendParticipants(payload, roomId)
            .map { true }
    }

    fun unsuspend(payload: UnSuspendedRoomParticipantRequestInterface, roomId: String): Observable<Boolean> {
        return persistence
            .unsuspendParticipants(payload, roomId)
            .map { true }
    }

    fun ban(payload: BannedRoomParticipantRequestInterface, roomId: String): Observable<Boolean> {
        return persistence
            .banParticipants(payload, roomId)
            .map { true }
    }

    fun unban(payload: UnBannedRoomParticipantRequestInterface, roomId: String): Observable<Boolean> {
        return persistence
            .unBanParticipants(payload, roomId)
            .map { true }
    }

    /**
     * invite and add use distinct payload types and persistence calls, but both still resolve to
     * true on any response.
     */
    fun invite(payload: InviteRoomParticipantsRequestInterface, roomId: String): Observable<Boolean> {
        return persistence
            .inviteParticipants(payload, roomId)
            .map { true }
    }

    fun reject(payload: RejectRoomParticipantsRequestInterface, roomId: String): Observable<Boolean> {
        return persistence
            .rejectParticipants(payload, roomId)
            .map { true }
    }

    fun kick(payload: KickRoomParticipantsRequestInterface, roomId: String): Observable<Boolean> {
        return persistence
            .kickParticipants(payload, roomId)
            .map { true }
    }

    fun add(payload: AddRoomParticipantsRequestInterface, roomId: String): Observable<Boolean> {
        return persistence
            .addParticipants(payload, roomId)
            .map { true }
    }

    /**
     * Unlike the room actions, blocking takes no room id; the target is carried entirely by the
     * payload.
     */
    fun blocked(payload: BlockUserParticipantsRequestInterface): Observable<Boolean> {
        return persistence
            .blockedUsers(payload)
            .map { true }
    }

    /**
     * Takes the same payload type as blocked but only queries the status, mapping the response
     * into a BlockUser instead of collapsing it to true.
     */
    fun checkBlocked(payload: BlockUserParticipantsRequestInterface): Observable<BlockUser> {
        return persistence
            .checkBlockedUsers(payload)
            .map { mapper.convertStatusBlockedUserFromApi(it) }
    }

    fun unBlocked(payload: UnBlockUserParticipantsRequestInterface): Observable<Boolean> {
        return persistence
            .unBlockedUsers(payload)
            .map { true }
    }

    /**
     * params go straight to the persistence layer; the mapper wraps the result in a
     * DataCollection, unlike the other list lookups, which return plain lists.
     */
    fun getParticipants(id: String, params: Map<String, String>): Observable<DataCollection<List<Participant>>> {
        return persistence
            .getParticipants(id, params)
            .map { mapper.convertParticipantList(it) }
    }

    /**
     * Needs both roomId and the participant id; the mapper converts the single response into a
     * Participant.
     */
    fun getParticipantById(roomId: String, id: String): Observable<Participant> {
        return persistence
            .getParticipantById(roomId, id)
            .map { mapper.convertParticipant(it) }
    }

    /**
     * No room id is sent, only params, and the result maps to a list of User rather than
     * Participant.
     */
    fun getParticipansBlocked(params: Map<String, String>): Observable<List<User>> {
        return persistence
            .getParticipantsBlocked(params)
            .map { mapper.convertParticipantBlockedList(it) }
    }

    /**
     * Banned, suspended and join-request lookups share one shape: roomId plus params, each with
     * its own mapper conversion into a list of Participant.
     */
    fun getParticipantsBanned(roomId: String, params: Map<String, String>): Observable<List<Participant>> {
        return persistence
            .getParticipantsBanned(roomId, params)
            .map { mapper.convertParticipantBannedList(it) }
    }

    fun getParticipantsSuspended(roomId: String, params: Map<String, String>): Observable<List<Participant>> {
        return persistence
            .getParticipantsSuspended(roomId, params)
            .map { mapper.convertParticipantSuspendedList(it) }
    }

    fun getParticipantsRequestJoin(roomId: String, params: Map<String, String>): Observable<List<Participant>> {
        return persistence
            .getParticipantsRequestJoin(roomId, params)
            .map { mapper.convertParticipantRequestList(it) }
    }
}
