/*
 * Adapts the room persistence contract onto four versioned room services, one delegate call per
 * method, with no state beyond the injected services. Request arguments come in as contract
 * interfaces and are downcast to concrete request classes at the call, so only those classes work.
 * Most results keep the service's concrete response type. Some methods declare out-projected
 * interface types instead, so that a service's more specific response fits the contract.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.google.gson.JsonElement
import com.peldavik.chat.app.infrastructures.api.RoomApi
import com.peldavik.chat.app.infrastructures.api.RoomApiV2
import com.peldavik.chat.app.infrastructures.api.RoomApiV3
import com.peldavik.chat.app.infrastructures.api.RoomApiV4
import com.peldavik.chat.data.payload.api.room.AddRoomAdminRequest
import com.peldavik.chat.data.payload.api.room.AddRoomAdminResponse
import com.peldavik.chat.data.payload.api.room.CheckRoomJoinStatusResponse
import com.peldavik.chat.data.payload.api.room.CreateRoomRequest
import com.peldavik.chat.data.payload.api.room.CreateRoomResponse
import com.peldavik.chat.data.payload.api.room.DeleteRoomResponse
import com.peldavik.chat.data.payload.api.room.GenerateInvitationIdResponse
import com.peldavik.chat.data.payload.api.room.GetFileListRoomRequest
import com.peldavik.chat.data.payload.api.room.GetMyRoomsResponse
import com.peldavik.chat.data.payload.api.room.GetRecommendedRoomsResponse
import com.peldavik.chat.data.payload.api.room.GetRoomByUniqueIdResponse
import com.peldavik.chat.data.payload.api.room.GetRoomResponse
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonRequest
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonResponse
import com.peldavik.chat.data.payload.api.room.GetRoomsResponse
import com.peldavik.chat.data.payload.api.room.JoinRoomResponse
import com.peldavik.chat.data.payload.api.room.LeaveRoomResponse
import com.peldavik.chat.data.payload.api.room.MuteRoomResponse
import com.peldavik.chat.data.payload.api.room.PeldavikChatRoomWithComments
import com.peldavik.chat.data.payload.api.room.RemoveRoomAdminRequest
import com.peldavik.chat.data.payload.api.room.RemoveRoomAdminResponse
import com.peldavik.chat.data.payload.api.room.SearchRoomMessageBodyRequest
import com.peldavik.chat.data.payload.api.room.UnmuteRoomResponse
import com.peldavik.chat.data.payload.api.room.UpdateRoomRequest
import com.peldavik.chat.data.payload.api.room.UpdateRoomResponse
import com.peldavik.chat.data.payload.api.room.UpdateStatusNotificationRoomRequest
import com.peldavik.chat.data.payload.contracts.AcceptRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.AddRoomAdminRequestInterface
import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.GetFileListRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.GetMyRoomsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomsInCommonRequestInterface
import com.peldavik.chat.data.payload.contracts.RemoveRoomAdminRequestInterface
import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.StatusJoinedRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.UpdateRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateStatusNotificationRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateStatusNotificationRoomResponseInterface
import com.peldavik.chat.data.persistences.contracts.RoomPersistenceInterface

import io.reactivex.Observable


/**
 * Holds four service versions, and each method is fixed to one of them. createRoom goes to V4.
 * getMyRooms, getRoom and getRoomByUniqueId go to V3. Joining, leaving, listing, updating,
 * getRoomsInCommon and getRoomPeldavik go to V2. Everything else goes to RoomApi. Moving a call to
 * another version means changing its delegate here.
 */
class RoomApiPersistence(
    private val apiService: RoomApi,
    private val apiServiceV2: RoomApiV2,
    private val apiServiceV3: RoomApiV3,
    private val apiServiceV4: RoomApiV4
) : RoomPersistenceInterface {

    /**
     * This call and getOrCreateAcceptDirectMessageChat take the same kind of query map and declare
     * the same result type. They differ only in the service method they reach, so a caller picks
     * the endpoint by the name it calls.
     */
    override fun acceptDirectMessageChat(params: Map<String, String>): Observable<out AcceptRoomResponseInterface> =
        apiService.acceptDirectMessageChat(params)

    /**
     * The parameter order is id then payload, which is the reverse of updateRoom. The cast throws
     * ClassCastException for any request implementation other than AddRoomAdminRequest.
     */
    override fun addRoomAdmin(
        id: String,
        payload: AddRoomAdminRequestInterface
    ): Observable<AddRoomAdminResponse> =
        apiService.addRoomAdmin(id, payload as AddRoomAdminRequest)

    override fun checkRoomJoinStatus(id: String): Observable<CheckRoomJoinStatusResponse> =
        apiService.checkRoomJoinStatus(id)

    override fun createRoom(payload: CreateRoomRequestInterface): Observable<CreateRoomResponse> =
        apiServiceV4.createRoom(payload as CreateRoomRequest)

    override fun deleteRoom(id: String): Observable<DeleteRoomResponse> =
        apiService.deleteRoom(id)

    override fun generateInvitationId(id: String): Observable<GenerateInvitationIdResponse> =
        apiService.generateInvitationId(id)

    /**
     * The file list comes back as raw JsonElement rather than a typed response, so any parsing is
     * left to the caller.
     */
    override fun getFileListRoom(
        roomId: String,
        payload: GetFileListRoomRequestInterface
    ): Observable<JsonElement> =
        apiService.getFileListRoom(roomId, payload as GetFileListRoomRequest)

    override fun getMyRooms(params: Map<String, String>): Observable<GetMyRoomsResponse> =
        apiServiceV3.getMyRooms(params)

    override fun getOrCreateAcceptDirectMessageChat(params: Map<String, String>): Observable<out AcceptRoomResponseInterface> =
        apiService.getOrCreateAcceptDirectMessageChat(params)

    override fun getRecommendedRooms(params: Map<String, String>): Observable<GetRecommendedRoomsResponse> =
        apiService.getRecommendedRooms(params)

    override fun getRoom(id: String): Observable<GetRoomResponse> =
        apiServiceV3.getRoom(id)

    override fun getRoomByUniqueId(uniqueId: String): Observable<GetRoomByUniqueIdResponse> =
        apiServiceV3.getRoomByUniqueId(uniqueId)

    /**
     * This is the only method here that returns RxJava 1's Observable rather than RxJava 2's.
     */
    override fun getRoomPeldavik(peldavikRoomId: String):
            rx.Observable<PeldavikChatRoomWithComments> =
        apiServiceV2.getChatRoomPeldavik(peldavikRoomId)

    /**
     * This call sends both the cast request object and the params map, unlike the other list
     * calls, which take only a map.
     */
    override fun getRoomsInCommon(
        payload: GetRoomsInCommonRequestInterface,
        params: Map<String, String>
    ): Observable<GetRoomsInCommonResponse> =
        apiServiceV2.getRoomsInCommon(payload as GetRoomsInCommonRequest, params)

    override fun joinRoom(id: String): Observable<JoinRoomResponse> =
        apiServiceV2.joinRoom(id)

    override fun leaveRoom(id: String): Observable<LeaveRoomResponse> =
        apiServiceV2.leaveRoom(id)

    override fun listRooms(params: Map<String, String>): Observable<GetRoomsResponse> =
        apiServiceV2.listRooms(params)

    /**
     * Muting and unmuting stay on RoomApi even though joining and leaving use V2. Moving one of
     * the pair to another version does not move the other.
     */
    override fun muteRoom(id: String): Observable<MuteRoomResponse> =
        apiService.muteRoom(id)

    override fun pinnedRoom(roomId: String, pinnedId: Long?): Observable<out GetMyRoomsResponseInterface> =
        apiService.pinnedRoom(roomId)

    override fun removeRoomAdmin(
        id: String,
        payload: RemoveRoomAdminRequestInterface
    ): Observable<RemoveRoomAdminResponse> =
        apiService.removeRoomAdmin(id, payload as RemoveRoomAdminRequest)

    /**
     * Unlike the other casts in this class, this one is a standalone statement, so the smart cast
     * to SearchRoomMessageBodyRequest carries into the return line.
     */
    override fun searchRoomMessage(
        roomId: String,
        payload: SearchRoomMessageRequestInterface
    ): Observable<JsonElement> {
        payload as SearchRoomMessageBodyRequest
        return apiService.searchRoomMessage(roomId, payload)
    }

    /**
     * Join status can be looked up through two endpoints, by id or by unique id, and each has its
     * own service method. Both calls declare the same out-projected status interface.
     */
    override fun statusJoinedRoomById(params: Map<String, String>): Observable<out StatusJoinedRoomResponseInterface> =
        apiService.getStatusRoomJoinedById(params)

    override fun statusJoinedRoomByUniqueId(params: Map<String, String>): Observable<out StatusJoinedRoomResponseInterface> =
        apiService.getStatusRoomJoinedByUniqueId(params)

    /**
     * Despite the contract name, this calls updateStatusNotificationRoom, so it changes the room's
     * notification setting through the cast request rather than only reading it.
     */
    override fun statusNotificationRoom(
        roomId: String,
        payload: UpdateStatusNotificationRoomRequestInterface
    ): Observable<out UpdateStatusNotificationRoomResponseInterface> =
        apiService.updateStatusNotificationRoom(roomId, payload as UpdateStatusNotificationRoomRequest)

    /**
     * The declared result is the same my-rooms interface type that pinnedRoom returns.
     */
    override fun unPinnedRoom(roomId: String): Observable<out GetMyRoomsResponseInterface> =
        apiService.unPinnedRoom(roomId)

    override fun unmuteRoom(id: String): Observable<UnmuteRoomResponse> =
        apiService.unmuteRoom(id)

    /**
     * The parameter order is payload then id, the reverse of addRoomAdmin and removeRoomAdmin. It
     * is forwarded to V2 in that same order.
     */
    override fun updateRoom(
        payload: UpdateRoomRequestInterface,
        id: String
    ): Observable<UpdateRoomResponse> =
        apiServiceV2.updateRoom(payload as UpdateRoomRequest, id)
}
