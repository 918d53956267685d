package com.peldavik.chat.repository

import androidx.paging.PagedList
import com.peldavik.chat.domain.ChatRoom
import io.reactivex.a_2
import io.reactivex.m_2

/**
 * This is separate from the persistences RoomRepository that the use cases import. Room ids here
 * are Long; the use cases pass String ids.
 */
interface RoomRepository {

    /**
     * The one-argument overload yields a PagedList. The params overload yields a plain List.
     */
    fun getMyRooms (refresh: Boolean): m_2<PagedList<ChatRoom>>

    fun getMyRooms (params: Map<String, String>, refresh: Boolean): m_2<List<ChatRoom>>

    fun findMyRooms (query: String): m_2<PagedList<ChatRoom>>
    fun getRoomByLastCommentId (lastCommentId: Long): m_2<ChatRoom>

    fun getMyRoom (roomId: Long, refresh: Boolean): m_2<ChatRoom>


    fun updateMemberCountRoom(roomId: Long, banned: Boolean): a_2
    fun updateRoomBanned(roomId: Long, banned: Boolean): a_2
    fun updateRoomSuspended(roomId: Long, suspended: Boolean): a_2
    fun updateUnreadCountRoom(roomId: Long, count: Boolean): a_2
    /**
     * Unlike updateUnreadCountRoom, this overload takes the count as an Int.
     */
    fun updateUnreadCountByChannel(roomId: Long, count: Int): a_2
    fun updateStatusNotificationRoom(roomId: Long, status: String): a_2
    fun updateLastMessageRoom (
            roomId: Long,
            lastCommentId: String,
            lastMessage: String,
            lastSender: String,
            lastTime: Long,
            lastStatus: String
    ): a_2
}
