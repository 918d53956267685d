package com.peldavik.chat.app.infrastructures.persistences.db

import androidx.paging.DataSource
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.data.payload.contracts.GetRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.UpdateRoomResponseInterface
import com.peldavik.chat.data.payload.db.entities.ChatRoom
import com.peldavik.chat.data.payload.db.room.GetMyRoomsResponse
import com.peldavik.chat.data.payload.db.room.GetRoomResponse
import com.peldavik.chat.data.payload.db.room.UpdateRoomResponse
import com.peldavik.chat.data.persistences.contracts.RoomV2PersitenceInterface
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date

/**
 * Local room store. Every call goes through chatRoomDao except updateUnreadCountByChannel, which
 * uses channelDao.
 */
class RoomDbV2Persistence(private val dbService: AppDatabase):RoomV2PersitenceInterface.Local {

    override fun findMyListRoom(
        query: String
    ): DataSource.Factory<Int, ChatRoom> {
        // One search, two patterns: "dev" gives "dev%" for names starting with it and "% dev%" for
        // a later word starting with it, as in "team dev".
        val beginQuery = "$query%"
        val middleQuery = "% $query%"
        return dbService.chatRoomDao().findMyRooms(beginQuery, middleQuery)
    }

    override fun saveMyRooms(payload: ChatRoom, isChannel: Boolean?): Observable<out UpdateRoomResponseInterface> {
        // A null isChannel is treated as false.
        val id = (isChannel?.let {isChannel} ?: kotlin.run{
            false
        })
        // A result of -1 from insertRoom takes the update path. The response still carries the
        // insert result, so it holds -1 there.
        return dbService.chatRoomDao().insertRoom(payload as ChatRoom).toObservable().map {
            when(it) {
                -1L -> {
                    // Both update methods call the DAO as soon as they are invoked, so the update
                    // happens here even though the Observable they return is dropped.
                    if (id) {
                        updateMyRooms(payload)
                    } else {
                        updateMyRoom(payload)
                    }
                }
            }
            UpdateRoomResponse(it)
        }
    }

    override fun updateLastMessage(
            roomId: Long, channel: String, type: String, msg: String, commentId: Long, timestamp: String
    ): Completable {
        // A non-numeric timestamp throws NumberFormatException here, before any Completable
        // exists.
        return dbService.chatRoomDao().updateLastMessage(roomId, channel, type, msg, commentId, timestamp.toLong())
    }

    override fun updateMyRoom(payload: ChatRoom): Observable<out UpdateRoomResponseInterface> {
        // Runs on the calling thread when invoked, not on subscription.
        val resultInt = dbService.chatRoomDao().updateRoom(payload as ChatRoom)
        return Observable.just(UpdateRoomResponse(resultInt.toLong()))
    }

    override fun updateMyRooms(payload: ChatRoom): Observable<UpdateRoomResponse> {
        // Null fields get defaults: flags false, one member, no unread, type "text", empty
        // message, channel "general", and the current time in epoch milliseconds.
        val resultInt = dbService.chatRoomDao().updateRooms(
            payload.id,
            payload.name,
            payload.creatorId ,
            payload.creator,
            payload.avatar,
            payload.isPublic?: false,
            payload.isOfficial?: false,
            payload.isJoined?: false,
            payload.isSuspended?: false,
            payload.isBanned?: false,
            payload.isMuted?: false,
            payload.pinnedAt,
            payload.totalMembers?: 1,
            payload.unreadCounts?: 0,
            payload.type?: "text",
            payload.message?: "",
            payload.lastChannelName?: "general",
            payload.time?: Date().getTime()
        )
        return Observable.just(UpdateRoomResponse(resultInt.toLong()))
    }

    override fun getMyListRoom(): DataSource.Factory<Int, ChatRoom> {
        return dbService.chatRoomDao().getMyRooms()
    }

    override fun getMyRoom(roomId: Long): Observable<out GetRoomResponseInterface> {
        return Observable.fromCallable {
            GetRoomResponse(dbService.chatRoomDao().getRoom(roomId))
        }
    }

    override fun getMyRooms(): Observable<GetMyRoomsResponse> {
        return Observable.fromCallable {
            GetMyRoomsResponse(dbService.chatRoomDao().getRooms().map { it })
        }
    }

    override fun getRoomByLastCommentId(roomUniqueId: Long): Observable<out GetRoomResponseInterface> {
        return Observable.fromCallable {
            GetRoomResponse(dbService.chatRoomDao().getRoomByCommentId(roomUniqueId))
        }
    }

    override fun updateMemberCount(roomId: Long, memberCount: Int): Completable {
        return dbService.chatRoomDao().updateMemberCountRoom(roomId, memberCount)
    }

    override fun updateRoomBanned(roomId: Long, isBanned: Boolean): Completable {
        return dbService.chatRoomDao().updateBannedRoom(roomId, isBanned)
    }

    override fun updateRoomSuspended(roomId: Long, isSuspended: Boolean): Completable {
        return dbService.chatRoomDao().updateSuspendRoom(roomId, isSuspended)
    }

    override fun updateStatusNotificationRoom(roomId: Long, s: String): Completable {
        return dbService.chatRoomDao().updateStatusRoomNotification(roomId, s)
    }

    override fun updateUnreadCount(room_id: Long, count: Int): Completable {
        return dbService.chatRoomDao().updateUnreadCountRoom(room_id, count)
    }

    /**
     * Returns the DAO's Int at once instead of a Completable.
     */
    override fun updateUnreadCountByChannel(roomId: Long, unreadCount: Int): Int {
        return dbService.channelDao().updateUnreadCounts(roomId, unreadCount)
    }
}
