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

import io.reactivex.m_2

import rx.c_2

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

    override fun acceptDirectMessageChat(params: Map<String, String>): m_2<out AcceptRoomResponseInterface> =
        apiService.acceptDirectMessageChat(params)

    /**
     * Every as cast in this class throws ClassCastException when given another implementation of
     * the contract. The concrete request types are therefore a precondition of these methods.
     */
    override fun addRoomAdmin(
        id: String,
        payload: AddRoomAdminRequestInterface
    ): m_2<AddRoomAdminResponse> =
        apiService.addRoomAdmin(id, payload as AddRoomAdminRequest)

    override fun checkRoomJoinStatus(id: String): m_2<CheckRoomJoinStatusResponse> =
        apiService.checkRoomJoinStatus(id)

    /**
     * Room creation goes only through the V4 service.
     */
    override fun createRoom(payload: CreateRoomRequestInterface): m_2<CreateRoomResponse> =
        apiServiceV4.createRoom(payload as CreateRoomRequest)

    override fun deleteRoom(id: String): m_2<DeleteRoomResponse> =
        apiService.deleteRoom(id)

    override fun generateInvitationId(id: String): m_2<GenerateInvitationIdResponse> =
        apiService.generateInvitationId(id)

    override fun getFileListRoom(
        roomId: String,
        payload: GetFileListRoomRequestInterface
    ): m_2<JsonElement> =
        apiService.getFileListRoom(roomId, payload as GetFileListRoomRequest)

    override fun getMyRooms(params: Map<String, String>): m_2<GetMyRoomsResponse> =
        apiServiceV3.getMyRooms(params)

    override fun getOrCreateAcceptDirectMessageChat(params: Map<String, String>): m_2<out AcceptRoomResponseInterface> =
        apiService.getOrCreateAcceptDirectMessageChat(params)

    override fun getRecommendedRooms(params: Map<String, String>): m_2<GetRecommendedRoomsResponse> =
        apiService.getRecommendedRooms(params)

    override fun getRoom(id: String): m_2<GetRoomResponse> =
        apiServiceV3.getRoom(id)

    override fun getRoomByUniqueId(uniqueId: String): m_2<GetRoomByUniqueIdResponse> =
        apiServiceV3.getRoomByUniqueId(uniqueId)

    /**
     * This is the only method here that returns c_2 rather than m_2.
     */
    override fun getRoomPeldavik(peldavikRoomId: String):
            c_2<PeldavikChatRoomWithComments> =
        apiServiceV2.getChatRoomPeldavik(peldavikRoomId)

    /**
     * The payload and the query map are sent together, and only the payload is cast.
     */
    override fun getRoomsInCommon(
        payload: GetRoomsInCommonRequestInterface,
        params: Map<String, String>
    ): m_2<GetRoomsInCommonResponse> =
        apiServiceV2.getRoomsInCommon(payload as GetRoomsInCommonRequest, params)

    override fun joinRoom(id: String): m_2<JoinRoomResponse> =
        apiServiceV2.joinRoom(id)

    override fun leaveRoom(id: String): m_2<LeaveRoomResponse> =
        apiServiceV2.leaveRoom(id)

    override fun listRooms(params: Map<String, String>): m_2<GetRoomsResponse> =
        apiServiceV2.listRooms(params)

    override fun muteRoom(id: String): m_2<MuteRoomResponse> =
        apiService.muteRoom(id)

    override fun pinnedRoom(roomId: String, pinnedId: Long?): m_2<out GetMyRoomsResponseInterface> =
        apiService.pinnedRoom(roomId)

    override fun removeRoomAdmin(
        id: String,
        payload: RemoveRoomAdminRequestInterface
    ): m_2<RemoveRoomAdminResponse> =
        apiService.removeRoomAdmin(id, payload as RemoveRoomAdminRequest)

    override fun searchRoomMessage(
        roomId: String,
        payload: SearchRoomMessageRequestInterface
    ): m_2<JsonElement> {
        // This statement-form cast either throws or smart-casts payload to
        // SearchRoomMessageBodyRequest for the next line.
        payload as SearchRoomMessageBodyRequest
        return apiService.searchRoomMessage(roomId, payload)
    }

    /**
     * Lookup by id and lookup by unique id are separate service calls that take the same kind of
     * query map.
     */
    override fun statusJoinedRoomById(params: Map<String, String>): m_2<out StatusJoinedRoomResponseInterface> =
        apiService.getStatusRoomJoinedById(params)

    override fun statusJoinedRoomByUniqueId(params: Map<String, String>): m_2<out StatusJoinedRoomResponseInterface> =
        apiService.getStatusRoomJoinedByUniqueId(params)

    override fun statusNotificationRoom(
        roomId: String,
        payload: UpdateStatusNotificationRoomRequestInterface
    ): m_2<out UpdateStatusNotificationRoomResponseInterface> =
        apiService.updateStatusNotificationRoom(roomId, payload as UpdateStatusNotificationRoomRequest)

    override fun unPinnedRoom(roomId: String): m_2<out GetMyRoomsResponseInterface> =
        apiService.unPinnedRoom(roomId)

    override fun unmuteRoom(id: String): m_2<UnmuteRoomResponse> =
        apiService.unmuteRoom(id)

    /**
     * Mind the argument order: payload comes before id here, while addRoomAdmin and
     * removeRoomAdmin take the id first.
     */
    override fun updateRoom(
        payload: UpdateRoomRequestInterface,
        id: String
    ): m_2<UpdateRoomResponse> =
        apiServiceV2.updateRoom(payload as UpdateRoomRequest, id)
}
