package com.peldavik.chat.app.infrastructures.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peldavik.chat.data.payload.db.entities.ChatRoom
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ChatRoomDao {

    /**
     * IGNORE keeps an existing row with the same key unchanged, so refreshed data must go through
     * the update queries.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRoom(chatRoom: ChatRoom): Single<Long>

    @Query("SELECT * FROM chat_rooms WHERE chat_room_id = :roomId")
    fun getRoom(roomId: Long): ChatRoom?

    @Query("SELECT * FROM chat_rooms WHERE peldavik_comments_id = :peldavikCommentId")
    fun getRoomByCommentId(peldavikCommentId: Long): ChatRoom?

    @Query("SELECT * FROM chat_rooms WHERE is_joined = 1 AND  (name LIKE :queryFirst OR name LIKE :queryMid) ORDER BY time DESC ")
    fun findMyRooms(queryFirst: String, queryMid: String): DataSource.Factory<Int, ChatRoom>

    /**
     * "pinned_at IS NULL" is 0 for pinned and 1 for unpinned rooms, so pinned rooms come first,
     * earliest pin first. Unpinned rooms then follow by newest time. Example: pinned 200 and 100,
     * unpinned times 50 and 80 give 100, 200, 80, 50. Only joined rooms are listed.
     */
    @Query("SELECT * FROM chat_rooms \n" +
            "WHERE is_joined = 1\n" +
            "ORDER BY\n" +
            "pinned_at IS NULL,\n" +
            "pinned_at ASC,\n" +
            "time DESC")
    fun getMyRooms(): DataSource.Factory<Int, ChatRoom>

    /**
     * Unlike getMyRooms, this includes rooms not joined and ignores pinning.
     */
    @Query("SELECT * FROM chat_rooms ORDER BY time DESC")
    fun getRooms(): List<ChatRoom>

    @Update
    fun updateRoom(chatRoom: ChatRoom): Int

    /**
     * Writes room detail and participant totals but leaves pinned_at, is_muted and the
     * last-message columns untouched.
     */
    @Query("UPDATE chat_rooms SET name = :name, creator_id = :creatorId, creator = :creator, region = :region, avatar = :avatar, game = :game, platform = :platform, is_joined = :isJoined, is_public = :isPublic, invitation_url = :invitationUrl, member_limit = :memberLimit, total_members = :totalMembers, total_available_members = :totalAvailableMembers, unread_counts = :unreadCounts, is_suspended = :isSuspended, room_caption = :caption, unique_id = :uniqueId, total_active_participant = :totalActiveParticipant, total_banned_participant = :totalBannedParticipant, total_suspended_participant = :totalSuspendedParticipant, total_request_join = :totalRequestJoin, notification_status = :notificationStatus WHERE chat_room_id = :id")
    fun updateRoom(id: Long,
                   name: String?,
                   creatorId: String?,
                   creator: Long,
                   region: String?,
                   avatar: String?,
                   game: String?,
                   platform: String?,
                   isJoined: String?,
                   isPublic: Boolean?,
                   invitationUrl: Boolean?,
                   memberLimit: String?,
                   totalMembers: Int?,
                   totalAvailableMembers: Int?,
                   unreadCounts: Int?,
                   isSuspended: Int?,
                   caption: Boolean?,
                   uniqueId: String?,
                   totalActiveParticipant: Int?,
                   totalBannedParticipant: Int?,
                   totalSuspendedParticipant: Int?,
                   totalRequestJoin: Int?,
                   notificationStatus: String?
    ): Int

    /**
     * Writes summary fields including pinned_at and the last message, but leaves room_caption,
     * unique_id and the participant totals untouched.
     */
    @Query("UPDATE chat_rooms SET name = :name, creator_id = :creatorId, creator = :creator, avatar = :avatar, is_official = :isOfficial, is_public = :isPublic, is_joined = :isJoined, is_banned = :isBanned, is_suspended = :isSuspended, is_muted = :isMuted, pinned_at = :pinnedAt, total_members = :totalMembers, unread_counts = :unreadCounts, type = :typeMessage, last_channel_name = :channelLastName, message = :lastMessage, time = :timestamp WHERE chat_room_id = :id")
    fun updateRooms(id: Long,
                   name: String,
                   creatorId: Long,
                   creator: String,
                   avatar: String,
                   isOfficial: Boolean,
                   isPublic: Boolean,
                   isJoined: Boolean,
                   isBanned: Boolean,
                   isSuspended: Boolean,
                   isMuted: Boolean,
                   pinnedAt: Long?,
                   totalMembers: Int,
                   unreadCounts: Int,
                   typeMessage: String,
                   channelLastName: String,
                   lastMessage: String,
                   timestamp: Long): Int

    /**
     * A null currentChannel stores NULL in current_channel.
     */
    @Query("UPDATE chat_rooms SET current_channel = :currentChannel, unread_counts = :unreadCounts WHERE chat_room_id = :id")
    fun updateRoomCurrentChannel(id: Long, currentChannel: Long?, unreadCounts: Int): Int

    @Query("UPDATE chat_rooms SET is_muted = :isMuted WHERE chat_room_id = :id")
    fun updateRoomMuteMode(id: Long, isMuted: Boolean): Int

    /**
     * Matches on creator_id, so every room by that creator is renamed at once.
     */
    @Query("UPDATE chat_rooms SET creator = :creator WHERE creator_id = :creatorId")
    fun updateRoomCreator(creator: String, creatorId: Long): Completable

    /**
     * Also stores peldavik_comments_id, the column getRoomByCommentId searches.
     */
    @Query("UPDATE chat_rooms SET last_channel_name = :channelName, type = :type, message = :message, peldavik_comments_id = :lastCommentId ,time = :messageAt WHERE chat_room_id = :roomId")
    fun updateLastMessage(roomId: Long, channelName: String, type: String, message: String, lastCommentId: Long, messageAt: Long): Completable

    @Query("UPDATE chat_rooms SET total_members = :totalMembers WHERE chat_room_id = :roomId")
    fun updateMemberCountRoom(roomId: Long, totalMembers: Int): Completable

    @Query("UPDATE chat_rooms SET unread_counts = :unreadCounts WHERE chat_room_id = :roomId")
    fun updateUnreadCountRoom(roomId: Long, unreadCounts: Int): Completable

    @Query("UPDATE chat_rooms SET is_banned = :status WHERE chat_room_id = :id")
    fun updateBannedRoom(id: Long, status: Boolean): Completable

    @Query("UPDATE chat_rooms SET is_suspended = :status WHERE chat_room_id = :id")
    fun updateSuspendRoom(id: Long, status: Boolean): Completable

    /**
     * Passing null unpins the room and moves it into the unpinned section of getMyRooms.
     */
    @Query("UPDATE chat_rooms SET pinned_at = :pinnedAt WHERE chat_room_id = :id")
    fun updatePinnedRoom(id: Long, pinnedAt: Long?): Completable

    @Query("UPDATE chat_rooms SET notification_status = :status WHERE chat_room_id = :id")
    fun updateStatusRoomNotification(id: Long, status: String): Completable

    @Query("DELETE FROM chat_rooms WHERE chat_room_id = :id")
    fun deleteRoom(id: Long): Completable

}
