/*
 * Implements the room persistence contract against the local `AppDatabase` chat room DAO. Room ids
 * arrive as strings and are parsed with `toLong`, so a non-numeric id raises
 * `NumberFormatException`. Reads wrap the DAO call in `fromCallable`, so the query runs only on
 * subscription and a failure reaches the subscriber as an error. Writes convert the DAO's reactive
 * result with `toObservable`. `updateRoom` follows the same insert-then-update pattern as the
 * profile persistence, choosing one of three targeted updates when the room already exists.
 */
package com.peldavik.chat.app.infrastructures.persistences.db

import com.google.gson.JsonElement
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.data.payload.api.room.PeldavikChatRoomWithComments
import com.peldavik.chat.data.payload.contracts.AcceptRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.AddRoomAdminRequestInterface
import com.peldavik.chat.data.payload.contracts.AddRoomAdminResponseInterface
import com.peldavik.chat.data.payload.contracts.CheckRoomJoinStatusResponseInterface
import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.GenerateInvitationIdResponseInterface
import com.peldavik.chat.data.payload.contracts.GetFileListRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.GetMyRoomsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomByUniqueIdResponseInterface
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
import com.peldavik.chat.data.payload.contracts.UpdateStatusNotificationRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateStatusNotificationRoomResponseInterface
import com.peldavik.chat.data.payload.db.entities.ChatRoom
import com.peldavik.chat.data.payload.db.room.CreateRoomResponse
import com.peldavik.chat.data.payload.db.room.DeleteRoomResponse
import com.peldavik.chat.data.payload.db.room.GetMyRoomsResponse
import com.peldavik.chat.data.payload.db.room.GetRoomResponse
import com.peldavik.chat.data.payload.db.room.UpdateRoomResponse
import com.peldavik.chat.data.persistences.contracts.RoomPersistenceInterface
import io.reactivex.Observable
import timber.log.Timber

/**
 * All database access goes through `dbService.chatRoomDao()`, which is fetched again on each call
 * rather than cached.
 */
class RoomDbPersistence(private val dbService: AppDatabase) : RoomPersistenceInterface {

    override fun acceptDirectMessageChat(params: Map<String, String>): Observable<out AcceptRoomResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun addRoomAdmin(id: String, payload: AddRoomAdminRequestInterface): Observable<out AddRoomAdminResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun checkRoomJoinStatus(id: String): Observable<out CheckRoomJoinStatusResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun createRoom(payload: CreateRoomRequestInterface): Observable<CreateRoomResponse> {
        throw Exception("Not implemented")
    }

    override fun deleteRoom(id: String): Observable<DeleteRoomResponse> {
        // `id.toLong()` is evaluated while the Observable is being built, so a bad id throws
        // straight to the caller instead of arriving as an `onError`.
        return dbService.chatRoomDao().deleteRoom(id.toLong()).toObservable()
    }

    override fun generateInvitationId(id: String): Observable<out GenerateInvitationIdResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun getFileListRoom(roomId: String, payload: GetFileListRoomRequestInterface): Observable<JsonElement> {
        throw Exception("Not implemented")
    }

    override fun getMyRooms(params: Map<String, String>): Observable<GetMyRoomsResponse> {
        // Every stored room returned by `getRooms` is wrapped in one response. The params map is
        // not consulted.
        return Observable.fromCallable {
            GetMyRoomsResponse(
                dbService.chatRoomDao().getRooms()
            )
        }
    }

    override fun getOrCreateAcceptDirectMessageChat(params: Map<String, String>): Observable<out AcceptRoomResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun getRecommendedRooms(params: Map<String, String>): Observable<out GetRoomsResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun getRoom(id: String): Observable<GetRoomResponse> {
        // Parsing happens inside the callable here, so a non-numeric id surfaces as an `onError`
        // on subscription.
        return Observable.fromCallable {
            GetRoomResponse(
                dbService.chatRoomDao().getRoom(id.toLong())
            )
        }
    }

    override fun getRoomByUniqueId(uniqueId: String): Observable<out GetRoomByUniqueIdResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun getRoomPeldavik(peldavikRoomId: String): rx.Observable<PeldavikChatRoomWithComments> {
        throw Exception("Not implemented")
    }

    override fun getRoomsInCommon(
        payload: GetRoomsInCommonRequestInterface,
        params: Map<String, String>
    ): Observable<out GetRoomsInCommonResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun joinRoom(id: String): Observable<out JoinRoomResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun leaveRoom(id: String): Observable<out LeaveRoomResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun listRooms(params: Map<String, String>): Observable<out GetRoomsResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun muteRoom(id: String): Observable<out MuteRoomResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun pinnedRoom(roomId: String, pinnedAt: Long?): Observable<out GetMyRoomsResponseInterface> {
        // Pinning and unpinning share one DAO update. A null `pinnedAt` here has the same effect
        // as calling `unPinnedRoom`.
        return dbService.chatRoomDao().updatePinnedRoom(roomId.toLong(), pinnedAt).toObservable()
    }

    override fun removeRoomAdmin(
        id: String,
        payload: RemoveRoomAdminRequestInterface
    ): Observable<out RemoveRoomAdminResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun searchRoomMessage(roomId: String, payload: SearchRoomMessageRequestInterface): Observable<JsonElement> {
        throw Exception("Not implemented")
    }

    override fun statusJoinedRoomById(params: Map<String, String>): Observable<out StatusJoinedRoomResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun statusJoinedRoomByUniqueId(params: Map<String, String>): Observable<out StatusJoinedRoomResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun statusNotificationRoom(
        roomId: String,
        payload: UpdateStatusNotificationRoomRequestInterface
    ): Observable<out UpdateStatusNotificationRoomResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun unPinnedRoom(roomId: String): Observable<out GetMyRoomsResponseInterface> {
        // Unpinning writes null into the pinned timestamp for the room.
        return dbService.chatRoomDao().updatePinnedRoom(roomId.toLong(), null).toObservable()
    }

    override fun unmuteRoom(id: String): Observable<out UnmuteRoomResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun updateRoom(payload: UpdateRoomRequestInterface, id: String): Observable<UpdateRoomResponse> {
            // The payload must actually be a `ChatRoom`. Any other implementation of the request
            // interface fails the cast with `ClassCastException` before a stream exists. The `id`
            // argument is ignored, and the room's own `id` field is used instead.
            return dbService.chatRoomDao().insertRoom(payload as ChatRoom).toObservable()
                .map {
                    // `row` starts as the insert's result and is replaced by the update's result
                    // when the insert reports -1.
                    var row: Long = it
                    // Only an insert that returns -1 is treated as an existing room. A successful
                    // insert passes its row value straight through to the response.
                    if (row == -1L) {
                        val roomDb = payload
                        row =
                            if (roomDb.isMuted != null) {
                                // Mute changes take priority. If `isMuted` is set, the channel and
                                // other fields in the same payload are not written in this call,
                                // even when `currentChannelId` is also present.
                                dbService.chatRoomDao()
                                    .updateRoomMuteMode(roomDb.id, roomDb.isMuted!!).toLong()
                            } else if (roomDb.currentChannelId != null) {
                                // A channel switch also rewrites the unread count, and a null
                                // count is stored as 0. For example, `currentChannelId` set with
                                // `unreadCounts` null writes that channel with 0 unread.
                                dbService.chatRoomDao()
                                    .updateRoomCurrentChannel(roomDb.id, roomDb.currentChannelId, roomDb.unreadCounts ?: 0).toLong()
                            } else {
                                // With neither `isMuted` nor `currentChannelId` set, every listed
                                // column is overwritten from the payload, including fields that
                                // are null in it.
                                dbService.chatRoomDao().updateRoom(
                                    roomDb.id,
                                    roomDb.uniqueId,
                                    roomDb.name,
                                    roomDb.creatorId,
                                    roomDb.creator,
                                    roomDb.region,
                                    roomDb.avatar,
                                    roomDb.game,
                                    roomDb.platform,
                                    roomDb.isJoined,
                                    roomDb.isPublic,
                                    roomDb.invitationUrl,
                                    roomDb.memberLimit,
                                    roomDb.totalMembers,
                                    roomDb.totalAvailableMembers,
                                    roomDb.unreadCounts,
                                    roomDb.isSuspended,
                                    roomDb.caption,
                                    roomDb.totalActiveParticipant,
                                    roomDb.totalBannedParticipant,
                                    roomDb.totalSuspendedParticipant,
                                    roomDb.totalRequestJoin,
                                    roomDb.notificationStatus
                                ).toLong()
                            }
                    }
                    // The response carries either the insert result or the update result converted
                    // to `Long`. For example, an existing room with `isMuted` true whose mute
                    // update returns 1 yields `UpdateRoomResponse(1)`.
                    UpdateRoomResponse(row)
                }
                .doOnError {
                    // The error is only logged. `doOnError` does not consume it, so it still
                    // reaches the subscriber.
                    Timber.e(it)
                }
    }
}
