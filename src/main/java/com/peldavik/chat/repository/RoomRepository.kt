/*
 * Declares room reads as io.reactivex Observables and room field updates as Completables, each
 * keyed by a Long room id. The use cases in this document import the RoomRepository from the
 * data.persistences package, not this interface.
 */
package com.peldavik.chat.repository

import androidx.paging.PagedList
import com.peldavik.chat.domain.ChatRoom
import io.reactivex.Completable
import io.reactivex.Observable

interface RoomRepository {

    /**
     * The overloads differ in their result: refresh alone yields a PagedList, while adding a
     * params map yields a plain List.
     */
    fun getMyRooms (refresh: Boolean): Observable<PagedList<ChatRoom>>

    fun getMyRooms (params: Map<String, String>, refresh: Boolean): Observable<List<ChatRoom>>

    fun findMyRooms (query: String): Observable<PagedList<ChatRoom>>
    fun getRoomByLastCommentId (lastCommentId: Long): Observable<ChatRoom>

    fun getMyRoom (roomId: Long, refresh: Boolean): Observable<ChatRoom>


    fun updateMemberCountRoom(roomId: Long, banned: Boolean): Completable
    fun updateRoomBanned(roomId: Long, banned: Boolean): Completable
    fun updateRoomSuspended(roomId: Long, suspended: Boolean): Completable
    /**
     * Here count is a Boolean, while updateUnreadCountByChannel takes an Int count.
     */
    fun updateUnreadCountRoom(roomId: Long, count: Boolean): Completable
    fun updateUnreadCountByChannel(roomId: Long, count: Int): Completable
    fun updateStatusNotificationRoom(roomId: Long, status: String): Completable
    /**
     * lastCommentId is a String here, while getRoomByLastCommentId takes it as a Long, so callers
     * convert between the two forms.
     */
    fun updateLastMessageRoom (
            roomId: Long,
            lastCommentId: String,
            lastMessage: String,
            lastSender: String,
            lastTime: Long,
            lastStatus: String
    ): Completable
}
