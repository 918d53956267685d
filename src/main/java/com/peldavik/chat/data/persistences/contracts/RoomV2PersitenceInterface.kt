/*
 * Splits room access into a Remote contract and a Local contract. Remote is keyed by String room
 * ids and returns RxJava Observables of response interfaces. Local is keyed by Long ids: it reads,
 * saves and updates ChatRoom entities, reports single-field updates as Completables and exposes
 * room lists as Paging DataSource factories. Callers that move data between the two must convert
 * between the String and Long id forms.
 */
package com.peldavik.chat.data.persistences.contracts

import androidx.paging.DataSource

import com.peldavik.chat.data.payload.contracts.GetMyRoomsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetRoomResponseInterface
import com.peldavik.chat.data.payload.contracts.UpdateRoomResponseInterface
import com.peldavik.chat.data.payload.db.entities.ChatRoom

import io.reactivex.Completable
import io.reactivex.Observable

interface RoomV2PersitenceInterface {

    interface Remote {
        fun getMyRooms(options: Map<String, String>): Observable<out GetMyRoomsResponseInterface>
        fun getRoom(roomId: String): Observable<out GetRoomResponseInterface>
    }

    interface Local {
        fun getMyRoom(id: Long): Observable<out GetRoomResponseInterface>
        fun getRoomByLastCommentId(commentId: Long): Observable<out GetRoomResponseInterface>
        fun getMyRooms(): Observable<out GetMyRoomsResponseInterface>
        /**
         * replace defaults to null, and Kotlin lets only the interface declare that default, so
         * implementations can receive null, true or false, and null is a separate value from
         * false.
         */
        fun saveMyRooms(room: ChatRoom, replace: Boolean? = null): Observable<out UpdateRoomResponseInterface>
        fun updateMyRooms(room: ChatRoom): Observable<out UpdateRoomResponseInterface>
        fun updateMyRoom(room: ChatRoom): Observable<out UpdateRoomResponseInterface>

        fun updateRoomBanned(roomId: Long, isBanned: Boolean): Completable
        fun updateRoomSuspended(roomId: Long, isSuspended: Boolean): Completable
        fun updateMemberCount(roomId: Long, count: Int): Completable
        fun updateStatusNotificationRoom(roomId: Long, status: String): Completable
        fun updateLastMessage(roomId: Long, lastMessageId: String, lastMessageUniqueId: String, lastMessageText: String, lastMessageTimestamp: Long, extras: String): Completable
        fun updateUnreadCount(roomId: Long, unReadCount: Int): Completable
        /**
         * Returns a plain Int instead of a Completable, so its result is available as soon as the
         * call returns rather than on subscription, unlike the other update methods.
         */
        fun updateUnreadCountByChannel(roomId: Long, count: Int): Int

        fun getMyListRoom(): DataSource.Factory<Int, ChatRoom>
        fun findMyListRoom(query: String): DataSource.Factory<Int, ChatRoom>
    }

}
