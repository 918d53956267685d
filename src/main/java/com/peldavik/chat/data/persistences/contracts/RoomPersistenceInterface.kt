/*
 * Declares the room operations a persistence implementation must offer: fetching rooms by id or
 * unique id, creating, updating, deleting, joining, leaving, muting and pinning rooms, managing
 * admins, handling direct-message chats and invitations, and listing or searching a room's files
 * and messages. Most methods emit a response interface, but getFileListRoom and searchRoomMessage
 * emit a raw Gson JsonElement that callers must interpret themselves. Parameters are a room id, a
 * request object, a String options map or a mix of these, and their order differs from method to
 * method, so signatures need checking when calls are added.
 */
package com.peldavik.chat.data.persistences.contracts

import com.google.gson.JsonElement
import com.peldavik.chat.data.payload.api.room.PeldavikChatRoomWithComments
import com.peldavik.chat.data.payload.contracts.AcceptRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.AddRoomAdminRequestInterface
import com.peldavik.chat.data.payload.contracts.AddRoomAdminResponseInterface
import com.peldavik.chat.data.payload.contracts.CheckRoomJoinStatusResponseInterface
import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.CreateRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.DeleteRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.GenerateInvitationIdResponseInterface
import com.peldavik.chat.data.payload.contracts.GetFileListRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.GetMyRoomsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomByUniqueIdResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomsInCommonRequestInterface
import com.peldavik.chat.data.payload.contracts.GetRoomsInCommonResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomsResponseInterface
import com.peldavik.chat.data.payload.contracts.JoinRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.LeaveRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.MuteRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.RemoveRoomAdminRequestInterface
import com.peldavik.chat.data.payload.contracts.RemoveRoomAdminResponseInterface
import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.StatusJoinedRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.UnmuteRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.UpdateRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.UpdateStatusNotificationRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateStatusNotificationRoomResponseInterface

import io.reactivex.Observable


/**
 * Every method except getRoomPeldavik returns an out-projected response type, so implementations may
 * return any subtype of the named interface.
 */
interface RoomPersistenceInterface {

    /**
     * Looks up by the room id String, while getRoomByUniqueId is the counterpart for the separate
     * unique id and has its own response type.
     */
    fun getRoom(roomId: String): Observable<out GetRoomResponseInterface>

    /**
     * This is the only method whose return type comes from the rx package rather than
     * io.reactivex. Its payload is the concrete PeldavikChatRoomWithComments rather than a response
     * interface.
     */
    fun getRoomPeldavik(roomId: String): rx.Observable<PeldavikChatRoomWithComments>

    fun getRoomByUniqueId(uniqueId: String): Observable<out GetRoomByUniqueIdResponseInterface>

    /**
     * This and getOrCreateAcceptDirectMessageChat have identical signatures and take only an
     * options map, so whatever they act on must be described by its String entries, and callers
     * can tell them apart only by name.
     */
    fun acceptDirectMessageChat(
        options: Map<String, String>
    ): Observable<out AcceptRoomResponseInterface>

    fun getOrCreateAcceptDirectMessageChat(options: Map<String, String>): Observable<out AcceptRoomResponseInterface>

    /**
     * Takes the room id first and the request second, the reverse of updateRoom and of the
     * room-scoped methods in RoomParticipantPersistenceInterface; removeRoomAdmin uses the same
     * order as this method.
     */
    fun addRoomAdmin(
        roomId: String, request: AddRoomAdminRequestInterface
    ): Observable<out AddRoomAdminResponseInterface>

    fun removeRoomAdmin(
        roomId: String, request: RemoveRoomAdminRequestInterface
    ): Observable<out RemoveRoomAdminResponseInterface>

    fun checkRoomJoinStatus(roomId: String): Observable<out CheckRoomJoinStatusResponseInterface>

    fun createRoom(request: CreateRoomRequestInterface): Observable<out CreateRoomResponseInterface>

    fun deleteRoom(roomId: String): Observable<out DeleteRoomResponseInterface>

    fun generateInvitationId(roomId: String): Observable<out GenerateInvitationIdResponseInterface>

    /**
     * Emits an untyped Gson JsonElement, so a change in the returned structure reaches callers
     * without any compile error; searchRoomMessage below works the same way.
     */
    fun getFileListRoom(
        roomId: String, request: GetFileListRoomRequestInterface
    ): Observable<JsonElement>

    fun getMyRooms(options: Map<String, String>): Observable<out GetMyRoomsResponseInterface>

    /**
     * Shares GetRoomsResponseInterface with listRooms, while getMyRooms has a response type of its
     * own.
     */
    fun getRecommendedRooms(options: Map<String, String>): Observable<out GetRoomsResponseInterface>

    /**
     * The only method in this interface that takes both a request object and an options map.
     */
    fun getRoomsInCommon(
        request: GetRoomsInCommonRequestInterface, options: Map<String, String>
    ): Observable<out GetRoomsInCommonResponseInterface>

    /**
     * joinRoom and leaveRoom take only the room id and no request object.
     */
    fun joinRoom(
        roomId: String
    ): Observable<out JoinRoomResponseInterface>

    fun leaveRoom(
        roomId: String
    ): Observable<out LeaveRoomResponseInterface>

    fun listRooms(options: Map<String, String>): Observable<out GetRoomsResponseInterface>

    fun muteRoom(roomId: String): Observable<out MuteRoomResponseInterface>

    fun unmuteRoom(roomId: String): Observable<out UnmuteRoomResponseInterface>

    fun searchRoomMessage(
        roomId: String, request: SearchRoomMessageRequestInterface
    ): Observable<JsonElement>

    /**
     * Neither this method nor statusJoinedRoomByUniqueId has a room id parameter, so a room
     * identifier can reach them only through the options map, and both emit the same response
     * type.
     */
    fun statusJoinedRoomById(
        options: Map<String, String>
    ): Observable<out StatusJoinedRoomResponseInterface>

    fun statusJoinedRoomByUniqueId(
        options: Map<String, String>
    ): Observable<out StatusJoinedRoomResponseInterface>

    fun statusNotificationRoom(
        roomId: String, request: UpdateStatusNotificationRoomRequestInterface
    ): Observable<out UpdateStatusNotificationRoomResponseInterface>

    /**
     * Request first and room id second, unlike addRoomAdmin and statusNotificationRoom.
     */
    fun updateRoom(
        request: UpdateRoomRequestInterface, roomId: String
    ): Observable<out UpdateRoomResponseInterface>

    /**
     * pinnedAt is nullable, so a caller may pin without giving a timestamp, and the implementation
     * decides how null is handled. Pinning and unpinning emit the same GetMyRoomsResponseInterface
     * as getMyRooms rather than a response type of their own.
     */
    fun pinnedRoom(roomId: String, pinnedAt: Long?): Observable<out GetMyRoomsResponseInterface>

    fun unPinnedRoom(roomId: String): Observable<out GetMyRoomsResponseInterface>

}
