/*
 * Declares the participant operations a persistence implementation must offer for rooms: adding,
 * inviting, kicking, banning, suspending and rejecting members, blocking users, and reading each
 * of those lists. Every method returns an RxJava 2 Observable with an out-projected element type,
 * so an implementation may emit any subtype of the named response interface while callers read
 * only that interface. Room-scoped changes take a request object followed by the room id as a
 * separate String. Most list queries take the room id plus a String-to-String options map instead
 * of a request object.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.BanRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.BannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsBannedInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsBlockedResponseInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsRequestJoinResponseInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsSuspendedInterface
import com.peldavik.chat.data.payload.contracts.GetRoomParticipantResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.StatusBlockUserParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.SuspendRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.SuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBanRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBlockUserParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBlockUserParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.UnSuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnsuspendRoomParticipantsResponseInterface

import io.reactivex.Observable

interface RoomParticipantPersistenceInterface {

    /**
     * The request comes first and the room id second, and every room-scoped change in this
     * interface keeps that order.
     */
    fun addParticipants(
        request: AddRoomParticipantsRequestInterface,
        roomId: String
    ): Observable<out AddRoomParticipantsResponseInterface>

    /**
     * Takes no room id, so this call is not scoped to a room by its signature.
     */
    fun blockedUsers(
        request: BlockUserParticipantsRequestInterface,
    ): Observable<out BlockUserParticipantsResponseInterface>

    /**
     * Takes the same request type as blockedUsers, so one request object fits both calls, and only
     * the emitted response type tells them apart.
     */
    fun checkBlockedUsers(
        request: BlockUserParticipantsRequestInterface,
    ): Observable<out StatusBlockUserParticipantsResponseInterface>

    /**
     * Has its own request type, unlike the pair above, and likewise takes no room id.
     */
    fun unBlockedUsers(
        request: UnBlockUserParticipantsRequestInterface
    ): Observable<out UnBlockUserParticipantsResponseInterface>

    /**
     * Any criteria beyond the room id must be encoded as String keys and values in the options
     * map, since no other parameter exists for them.
     */
    fun getParticipants(
        roomId: String, options: Map<String, String>
    ): Observable<out GetRoomParticipantsResponseInterface>

    /**
     * Identifies one participant by two String ids and emits the single-participant response type,
     * not the list type that getParticipants emits.
     */
    fun getParticipantById(
        roomId: String, participantId: String
    ): Observable<out GetRoomParticipantResponseInterface>

    fun banParticipants(
        request: BannedRoomParticipantRequestInterface, roomId: String
    ): Observable<out BanRoomParticipantsResponseInterface>

    fun unBanParticipants(
        request: UnBannedRoomParticipantRequestInterface, roomId: String
    ): Observable<out UnBanRoomParticipantsResponseInterface>

    /**
     * getParticipantsBanned, getParticipantsRequestJoin and getParticipantsSuspended share the
     * (roomId, options) shape of getParticipants, each with its own response type.
     */
    fun getParticipantsBanned(
        roomId: String, options: Map<String, String>
    ): Observable<out GetParticipantsBannedInterface>

    fun rejectParticipants(
        request: RejectRoomParticipantsRequestInterface, roomId: String
    ): Observable<out RejectRoomParticipantsResponseInterface>

    fun getParticipantsRequestJoin(
        roomId: String, options: Map<String, String>
    ): Observable<out GetParticipantsRequestJoinResponseInterface>

    fun suspendParticipants(
        request: SuspendedRoomParticipantRequestInterface, roomId: String
    ): Observable<out SuspendRoomParticipantsResponseInterface>

    fun unsuspendParticipants(
        request: UnSuspendedRoomParticipantRequestInterface, roomId: String
    ): Observable<out UnsuspendRoomParticipantsResponseInterface>

    fun getParticipantsSuspended(
        roomId: String, options: Map<String, String>
    ): Observable<out GetParticipantsSuspendedInterface>

    /**
     * The only list query without a room id, which matches the room-less blocking methods above,
     * so all its criteria come from the options map.
     */
    fun getParticipantsBlocked(
        options: Map<String, String>
    ): Observable<out GetParticipantsBlockedResponseInterface>

    fun inviteParticipants(
        request: InviteRoomParticipantsRequestInterface, roomId: String
    ): Observable<out InviteRoomParticipantsResponseInterface>

    fun kickParticipants(
        request: KickRoomParticipantsRequestInterface, roomId: String
    ): Observable<out KickRoomParticipantsResponseInterface>
}
