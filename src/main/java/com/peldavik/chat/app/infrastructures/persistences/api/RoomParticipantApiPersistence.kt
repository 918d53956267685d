/*
 * Adapts the room participant persistence contract to two API services. Each method casts its
 * contract-typed payload to a concrete body request class and forwards it, with room ids and query
 * maps, to one service method. The service's Observable is returned as is, so subscription,
 * threading and error delivery belong to the caller and the services. Most operations go to
 * apiService, while adding participants and listing join requests go to apiServiceV2. No state is
 * kept between calls beyond the two injected services.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.RoomParticipantApi
import com.peldavik.chat.app.infrastructures.api.RoomParticipantApiV2
import com.peldavik.chat.data.payload.api.participant.AddRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.AddRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.BanRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.BannedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.BlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.BlockedUserParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.CheckParticipantBlockedResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsBlockedResponse
import com.peldavik.chat.data.payload.api.participant.GetParticipantsRequestJoinResponse
import com.peldavik.chat.data.payload.api.participant.GetRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.InviteRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.InviteRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.KickRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.RejectRoomParticipantsBodyRequest
import com.peldavik.chat.data.payload.api.participant.SuspendRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.SuspendedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.UnBannedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.UnBlockedUserParticipantsRequest
import com.peldavik.chat.data.payload.api.participant.UnBlockedUserParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.UnSuspendedRoomParticipantBodyRequest
import com.peldavik.chat.data.payload.api.participant.UnbanRoomParticipantsResponse
import com.peldavik.chat.data.payload.api.participant.UnsuspendRoomParticipantsResponse
import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.BannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsBannedInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsSuspendedInterface
import com.peldavik.chat.data.payload.contracts.GetRoomParticipantResponseInterface
import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.SuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBlockUserParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.UnSuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.contracts.RoomParticipantPersistenceInterface

import io.reactivex.Observable

/**
 * Both services are required constructor arguments, and each method is fixed to one of them, so
 * moving an endpoint between versions means changing the call here.
 */
class RoomParticipantApiPersistence constructor(
    private val apiService: RoomParticipantApi,
    private val apiServiceV2: RoomParticipantApiV2
) : RoomParticipantPersistenceInterface {

    /**
     * Routed to the V2 service. The payload must be an AddRoomParticipantsBodyRequest at runtime;
     * any other implementation of the contract makes the cast throw ClassCastException
     * synchronously, before any Observable exists.
     */
    override fun addParticipants(
        payload: AddRoomParticipantsRequestInterface,
        id: String
    ): Observable<AddRoomParticipantsResponse> = apiServiceV2.add(payload as AddRoomParticipantsBodyRequest, id)

    /**
     * Follows the same cast rule as the other payload methods: a BannedRoomParticipantBodyRequest
     * is required, and id is passed through unchanged as the second argument.
     */
    override fun banParticipants(
        payload: BannedRoomParticipantRequestInterface,
        id: String
    ): Observable<BanRoomParticipantsResponse> = apiService.ban(payload as BannedRoomParticipantBodyRequest, id)

    /**
     * Takes no room id; the payload alone is sent to block, and it must be a
     * BlockedUserParticipantsRequest.
     */
    override fun blockedUsers(
        payload: BlockUserParticipantsRequestInterface
    ): Observable<BlockedUserParticipantsResponse> = apiService.block(payload as BlockedUserParticipantsRequest)

    /**
     * Reuses the block request type for the check, so callers build the same
     * BlockedUserParticipantsRequest both to block and to check.
     */
    override fun checkBlockedUsers(
        payload: BlockUserParticipantsRequestInterface
    ): Observable<CheckParticipantBlockedResponse> = apiService.checkBlocked(payload as BlockedUserParticipantsRequest)

    override fun getParticipantById(
        roomId: String,
        id: String
    ): Observable<out GetRoomParticipantResponseInterface> = throw Exception(
        "Not implemented"
    )

    /**
     * The params map is forwarded untouched, so any paging or filtering keys are whatever the
     * caller puts in it; nothing is added here.
     */
    override fun getParticipants(
        id: String,
        params: Map<String, String>
    ): Observable<GetRoomParticipantsResponse> = apiService.getParticipants(id, params)

    /**
     * The Observable is out-projected, so the service may return any subtype of
     * GetParticipantsBannedInterface.
     */
    override fun getParticipantsBanned(
        roomId: String,
        params: Map<String, String>
    ): Observable<out GetParticipantsBannedInterface> = apiService.getParticipantsBanned(roomId, params)

    override fun getParticipantsBlocked(
        params: Map<String, String>
    ): Observable<GetParticipantsBlockedResponse> = apiService.getParticipantsBlocked(params)

    /**
     * This is the second of the two operations routed to apiServiceV2; roomId and params pass
     * through unchanged.
     */
    override fun getParticipantsRequestJoin(
        roomId: String,
        params: Map<String, String>
    ): Observable<GetParticipantsRequestJoinResponse> = apiServiceV2.getParticipantsRequestJoin(roomId, params)

    override fun getParticipantsSuspended(
        roomId: String,
        params: Map<String, String>
    ): Observable<out GetParticipantsSuspendedInterface> = apiService.getParticipantsSuspended(roomId, params)

    override fun inviteParticipants(
        payload: InviteRoomParticipantsRequestInterface,
        id: String
    ): Observable<InviteRoomParticipantsResponse> = apiService.invite(payload as InviteRoomParticipantsBodyRequest, id)

    /**
     * Kick and reject return out-projected interface types, so callers see only the response
     * contracts, not the concrete classes the service produces.
     */
    override fun kickParticipants(
        payload: KickRoomParticipantsRequestInterface,
        id: String
    ): Observable<out KickRoomParticipantsResponseInterface> = apiService.kick(payload as KickRoomParticipantsBodyRequest, id)

    override fun rejectParticipants(
        payload: RejectRoomParticipantsRequestInterface,
        id: String
    ): Observable<out RejectRoomParticipantsResponseInterface> = apiService.reject(payload as RejectRoomParticipantsBodyRequest, id)

    override fun suspendParticipants(
        payload: SuspendedRoomParticipantRequestInterface,
        id: String
    ): Observable<SuspendRoomParticipantsResponse> = apiService.suspend(payload as SuspendedRoomParticipantBodyRequest, id)

    /**
     * The cast requires an UnBannedRoomParticipantBodyRequest, a separate class from the one ban
     * takes.
     */
    override fun unBanParticipants(
        payload: UnBannedRoomParticipantRequestInterface,
        id: String
    ): Observable<UnbanRoomParticipantsResponse> = apiService.unban(payload as UnBannedRoomParticipantBodyRequest, id)

    /**
     * Mirrors blockedUsers: there is no room id, and the payload must be an
     * UnBlockedUserParticipantsRequest.
     */
    override fun unBlockedUsers(
        payload: UnBlockUserParticipantsRequestInterface
    ): Observable<UnBlockedUserParticipantsResponse> = apiService.unblock(payload as UnBlockedUserParticipantsRequest)

    /**
     * Like the other room-scoped moderation calls, id is the second argument after the cast
     * payload.
     */
    override fun unsuspendParticipants(
        payload: UnSuspendedRoomParticipantRequestInterface,
        id: String
    ): Observable<UnsuspendRoomParticipantsResponse> = apiService.unsuspend(payload as UnSuspendedRoomParticipantBodyRequest, id)
}
