/*
 * Wraps each room operation of the persistence layer as an RxJava 1 Observable and reshapes what
 * it emits. Calls whose response body is not needed emit true. The rest pass through one of the
 * RoomDataMapper conversions. The class holds no state of its own and needs no call order. Each
 * method delegates straight to the injected persistence object, so its errors reach the subscriber
 * unchanged as onError.
 */
package com.peldavik.chat.data.persistences.repositories

import androidx.core.util.Pair

import com.peldavik.chat.data.payload.contracts.AddRoomAdminRequestInterface
import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.GetFileListRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.GetRoomsInCommonRequestInterface
import com.peldavik.chat.data.payload.contracts.RemoveRoomAdminRequestInterface
import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateStatusNotificationRoomRequestInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.contracts.RoomPersistenceInterface
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.Observable

/**
 * Both dependencies are injected; every method uses persistence for the call and, where the result
 * is reshaped, mapper for the conversion.
 */
class RoomRepository(
    private val persistence: RoomPersistenceInterface,
    private val mapper: RoomDataMapper
) :
    RepositoryInterface {

    /**
     * The response is dropped and replaced by true, so a subscriber learns of failure only through
     * onError, never through a false value.
     */
    fun acceptDirectMessageChat(params: Map<String, String>) =
        persistence.acceptDirectMessageChat(params).map { true }

    fun addRoomAdmin(
        roomId: String,
        payload: AddRoomAdminRequestInterface
    ) = persistence.addRoomAdmin(roomId, payload).map { true }

    fun checkRoomJoinStatus(id: String) =
        persistence.checkRoomJoinStatus(id).map(mapper::convertCheckRoomJoinStatus)

    fun createRoom(payload: CreateRoomRequestInterface) =
        persistence.createRoom(payload).map(mapper::convertCreateRoomResponse)

    fun deleteRoom(roomId: String) = persistence.deleteRoom(roomId).map { true }

    fun generateInvitationId(roomId: String) =
        persistence.generateInvitationId(roomId).map(mapper::convertInvitation)

    /**
     * Only the data part of the parsed result is emitted, unlike searchRoomMessage, which emits
     * the whole parse result.
     */
    fun getFileListRoom(
        roomId: String,
        payload: GetFileListRoomRequestInterface
    ) = persistence.getFileListRoom(roomId, payload).map { mapper.parseCommentToPeldavikComment(it).data }

    fun getMyRoomList(params: Map<String, String>) =
        persistence.getMyRooms(params).map(mapper::convertMyRoomList)

    fun getOrCreateAcceptDirectMessageChat(params: Map<String, String>) =
        persistence.getOrCreateAcceptDirectMessageChat(params).map { true }

    fun getPeldavikRoomWithComments(peldavikRoomId: String): Observable<Pair<PeldavikChatRoom, List<PeldavikComment>>> =
        persistence.getRoomPeldavik(peldavikRoomId).map {
            // The cast is checked at runtime only against the raw Pair class, because generic
            // element types are erased. A mapper result of another class would throw
            // ClassCastException inside map and arrive as onError.
            mapper.parsePeldavikRoomToPeldavikCommentWithComment(it.data) as Pair<PeldavikChatRoom, List<PeldavikComment>>
        }

    fun getRecommendedRooms(params: Map<String, String>) =
        persistence.getRecommendedRooms(params).map { mapper.convertRoomList(it).data }

    /**
     * If convertRoom returns null, the non-null assertion throws NullPointerException inside map,
     * and the subscriber receives it as an error rather than a null room.
     */
    fun getRoom(roomId: String) = persistence.getRoom(roomId).map { mapper.convertRoom(it)!! }

    fun getRoomByUniqueId(uniqueId: String) =
        persistence.getRoomByUniqueId(uniqueId)
            .map(mapper::convertRoomByUniqueId)

    fun getRoomList(params: Map<String, String>) =
        persistence.listRooms(params).map(mapper::convertRoomList)

    fun getRoomsInCommon(payload: GetRoomsInCommonRequestInterface, params: Map<String, String>) =
        persistence.getRoomsInCommon(payload, params).map(mapper::convertRoomsInCommon)

    fun joinRoom(roomId: String) = persistence.joinRoom(roomId).map { true }

    fun leaveRoom(roomId: String) = persistence.leaveRoom(roomId).map { true }

    fun muteRoom(roomId: String) = persistence.muteRoom(roomId).map { true }

    /**
     * Passes null as the second persistence argument and converts the response with
     * convertMyRoomList. Pinning therefore emits a room list, just as unPinnedRoom does.
     */
    fun pinnedRoom(roomId: String) = persistence.pinnedRoom(roomId, null).map(mapper::convertMyRoomList)

    fun removeRoomAdmin(roomId: String, payload: RemoveRoomAdminRequestInterface) =
        persistence.removeRoomAdmin(roomId, payload).map { true }

    fun searchRoomMessage(
        roomId: String,
        payload: SearchRoomMessageRequestInterface
    ) = persistence.searchRoomMessage(roomId, payload).map(mapper::parseCommentToPeldavikComment)

    /**
     * This method and statusJoinedRoomByUniqueId share convertCheckRoomJoinedStatus and differ
     * only in which persistence lookup the params go to.
     */
    fun statusJoinedRoomById(params: Map<String, String>) =
        persistence.statusJoinedRoomById(params).map(mapper::convertCheckRoomJoinedStatus)

    fun statusJoinedRoomByUniqueId(params: Map<String, String>) =
        persistence.statusJoinedRoomByUniqueId(params).map(mapper::convertCheckRoomJoinedStatus)

    fun unPinnedRoom(roomId: String) =
        persistence.unPinnedRoom(roomId).map(mapper::convertMyRoomList)

    fun unmuteRoom(roomId: String) = persistence.unmuteRoom(roomId).map { true }

    fun updateRoom(payload: UpdateRoomRequestInterface, id: String) =
        persistence.updateRoom(payload, id).map { true }

    /**
     * Delegates to persistence.statusNotificationRoom; the differing name does not change the
     * call, and the response is reduced to true.
     */
    fun updateStatusNotificationRoom(
        roomId: String,
        payload: UpdateStatusNotificationRoomRequestInterface
    ) = persistence.statusNotificationRoom(roomId, payload).map { true }
}
