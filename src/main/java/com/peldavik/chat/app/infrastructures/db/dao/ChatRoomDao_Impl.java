/*
 * Keeps ChatRoom objects in step with rows of the chat_rooms SQLite table through a Room database.
 * Writes go through two entity adapters, for whole-row insert and whole-row update, and through
 * shared prepared statements built in the constructor. Each of these binds its placeholders, runs
 * inside its own transaction and is released afterwards. Some writes run at once on the calling
 * thread and return a row count; others are wrapped in RxJava Single or Completable and run only
 * when subscribed. Reads either map cursor rows column by column into ChatRoom, or return paging
 * factories whose data sources reload when the table changes.
 */
package com.peldavik.chat.app.infrastructures.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldavik.chat.data.payload.db.entities.ChatRoom;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write method opens a transaction with beginTransaction and closes it with endTransaction in
 * a finally block. It marks the transaction successful only after the statement ran, so a thrown
 * exception rolls the write back. If one of these methods is called inside an outer transaction on
 * the same database, the inner begin and end nest into it, and the outer transaction decides the
 * final commit. Every read passes the 33 columns of chat_rooms to the ChatRoom constructor in the
 * same order the insert and update adapters bind them.
 */
public final class ChatRoomDao_Impl implements ChatRoomDao {
  /**
   * The one database handle shared by every adapter, shared statement, query and paging source in
   * this class. All transactions, cursors and table observers go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ChatRoom with INSERT OR IGNORE. A row that conflicts with a stored one leaves
   * the stored row untouched, instead of replacing it or failing. Only insertRoom uses this
   * adapter.
   */
  private final EntityInsertionAdapter<ChatRoom> __insertionAdapterOfChatRoom;

  /**
   * Rewrites every column of a stored row from a ChatRoom, matched on chat_room_id. Only
   * updateRoom(ChatRoom) uses it. A room with no matching stored row changes nothing and gives a
   * count of 0.
   */
  private final EntityDeletionOrUpdateAdapter<ChatRoom> __updateAdapterOfChatRoom;

  /**
   * Each SharedSQLiteStatement field holds one SQL text that is compiled on first use and then
   * cached. acquire hands out the cached statement when it is free and builds a fresh one when it
   * is busy. release must follow so the cached one becomes free again. Bindings stay on a reused
   * statement, so every method using one of these fields binds all of its placeholders before
   * executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRooms;

  /**
   * Used by the long-argument updateRoom. Its SQL covers room metadata but leaves is_muted,
   * is_banned, is_official, pinned_at, current_channel and the last-message columns alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRoom;

  /**
   * Serves only updateRoomMuteMode, the blocking writer of is_muted.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRoomMuteMode;

  /**
   * Serves updateStatusRoomNotification. notification_status is also overwritten by updateRoom and
   * by both whole-row adapters.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusRoomNotification;

  /**
   * Sets current_channel and unread_counts in one statement. The channel and the count therefore
   * change together and cannot be committed apart.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRoomCurrentChannel;

  /**
   * Keyed on creator_id instead of chat_room_id, so one execution can rewrite the creator name on
   * many rooms at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRoomCreator;

  /**
   * Shared by every subscription of updateLastMessage. It also writes peldavik_comments_id, the
   * column that getRoomByCommentId searches.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCountRoom;

  /**
   * Writes total_members alone. member_limit and total_available_members are left as stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberCountRoom;

  /**
   * Deletes by chat_room_id. An id with no row deletes nothing and raises no error.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRoom;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSuspendRoom;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBannedRoom;

  /**
   * Writes pinned_at, the column that getMyRooms uses to place pinned rooms ahead of the others.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePinnedRoom;

  /**
   * Builds every adapter and shared statement once for this DAO instance, all against the same
   * database. No SQL is compiled here; each statement compiles the first time it is acquired.
   */
  public ChatRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous subclass supplies the INSERT text and the mapping from ChatRoom getters to
    // placeholders. insertAndReturnId in insertRoom uses both.
    this.__insertionAdapterOfChatRoom = new EntityInsertionAdapter<ChatRoom>(__db) {
      @Override
      public String createQuery() {
        // The 33 placeholders follow the column list in order, and bind fills them by position.
        // Adding or moving a column therefore means changing the column list, the placeholder
        // count and every bind index together, here and in the update adapter.
        return "INSERT OR IGNORE INTO `chat_rooms` (`chat_room_id`,`name`,`creator_id`,`creator`,`region`,`avatar`,`game`,`platform`,`is_joined`,`is_public`,`invitation_url`,`member_limit`,`total_members`,`total_available_members`,`unread_counts`,`is_muted`,`is_suspended`,`is_banned`,`current_channel`,`unique_id`,`last_channel_name`,`message`,`type`,`time`,`is_official`,`room_caption`,`total_active_participant`,`total_banned_participant`,`total_suspended_participant`,`total_request_join`,`notification_status`,`peldavik_comments_id`,`pinned_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 33 from the ChatRoom getters. Every reference-typed value is
      // checked for null and bound as SQL NULL, because bindString and bindLong take non-null
      // values. getId and getCreatorId are bound directly with bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRoom value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCreatorId());
        if (value.getCreator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegion());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getGame() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGame());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlatform());
        }
        // Booleans pass through a nullable Integer: true becomes 1, false becomes 0, and a null
        // Boolean stays NULL, so each flag column keeps three states. The readers reverse this and
        // read any non-zero value as true. The same pattern repeats below for is_public, is_muted,
        // is_suspended, is_banned and is_official.
        final Integer _tmp;
        if (value.isJoined() == null) {
          _tmp = null;
        } else {
          _tmp = value.isJoined() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        if (value.isPublic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPublic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getInvitationUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInvitationUrl());
        }
        if (value.getMemberLimit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMemberLimit());
        }
        if (value.getTotalMembers() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTotalMembers());
        }
        if (value.getTotalAvailableMembers() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTotalAvailableMembers());
        }
        if (value.getUnreadCounts() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUnreadCounts());
        }
        final Integer _tmp_2;
        if (value.isMuted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isMuted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isSuspended() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isSuspended() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isBanned() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isBanned() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        // current_channel is a nullable integer column. A null getCurrentChannelId stores NULL,
        // the same value updateRoomCurrentChannel writes for a null channelId.
        if (value.getCurrentChannelId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCurrentChannelId());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUniqueId());
        }
        if (value.getLastChannelName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLastChannelName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMessage());
        }
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getType());
        }
        // time is the sort key of getRooms, getMyRooms and findMyRooms. A null time stores NULL,
        // and SQLite ranks NULL below every number, so under time DESC such a room sorts to the
        // end of those lists.
        if (value.getTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTime());
        }
        final Integer _tmp_5;
        if (value.isOfficial() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isOfficial() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        if (value.getCaption() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCaption());
        }
        if (value.getTotalActiveParticipant() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getTotalActiveParticipant());
        }
        if (value.getTotalBannedParticipant() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getTotalBannedParticipant());
        }
        if (value.getTotalSuspendedParticipant() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getTotalSuspendedParticipant());
        }
        if (value.getTotalRequestJoin() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTotalRequestJoin());
        }
        if (value.getNotificationStatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getNotificationStatus());
        }
        // peldavik_comments_id is written from getQiscsuCommentId. A null clears the key that
        // getRoomByCommentId matches on.
        if (value.getQiscsuCommentId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getQiscsuCommentId());
        }
        // pinned_at NULL leaves the room in the unpinned block of getMyRooms. Any number puts it
        // in the pinned block and fixes its place there.
        if (value.getPinnedAt() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getPinnedAt());
        }
      }
    };
    // Binds the same 33 values in the same order as the insertion adapter, plus a 34th placeholder
    // for the WHERE clause. Changes to one adapter's bind order have to be mirrored in the other.
    this.__updateAdapterOfChatRoom = new EntityDeletionOrUpdateAdapter<ChatRoom>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop this statement and raise an exception
        // instead of skipping the row. chat_room_id is both set and matched here, and both come
        // from getId, so a row cannot be moved to a new id through this path.
        return "UPDATE OR ABORT `chat_rooms` SET `chat_room_id` = ?,`name` = ?,`creator_id` = ?,`creator` = ?,`region` = ?,`avatar` = ?,`game` = ?,`platform` = ?,`is_joined` = ?,`is_public` = ?,`invitation_url` = ?,`member_limit` = ?,`total_members` = ?,`total_available_members` = ?,`unread_counts` = ?,`is_muted` = ?,`is_suspended` = ?,`is_banned` = ?,`current_channel` = ?,`unique_id` = ?,`last_channel_name` = ?,`message` = ?,`type` = ?,`time` = ?,`is_official` = ?,`room_caption` = ?,`total_active_participant` = ?,`total_banned_participant` = ?,`total_suspended_participant` = ?,`total_request_join` = ?,`notification_status` = ?,`peldavik_comments_id` = ?,`pinned_at` = ? WHERE `chat_room_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRoom value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCreatorId());
        if (value.getCreator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegion());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getGame() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGame());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlatform());
        }
        final Integer _tmp;
        if (value.isJoined() == null) {
          _tmp = null;
        } else {
          _tmp = value.isJoined() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        if (value.isPublic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPublic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getInvitationUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInvitationUrl());
        }
        if (value.getMemberLimit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMemberLimit());
        }
        if (value.getTotalMembers() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTotalMembers());
        }
        if (value.getTotalAvailableMembers() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTotalAvailableMembers());
        }
        if (value.getUnreadCounts() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUnreadCounts());
        }
        final Integer _tmp_2;
        if (value.isMuted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isMuted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isSuspended() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isSuspended() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isBanned() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isBanned() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        if (value.getCurrentChannelId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCurrentChannelId());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUniqueId());
        }
        if (value.getLastChannelName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLastChannelName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMessage());
        }
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getType());
        }
        if (value.getTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTime());
        }
        final Integer _tmp_5;
        if (value.isOfficial() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isOfficial() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        if (value.getCaption() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCaption());
        }
        if (value.getTotalActiveParticipant() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getTotalActiveParticipant());
        }
        if (value.getTotalBannedParticipant() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getTotalBannedParticipant());
        }
        if (value.getTotalSuspendedParticipant() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getTotalSuspendedParticipant());
        }
        if (value.getTotalRequestJoin() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTotalRequestJoin());
        }
        if (value.getNotificationStatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getNotificationStatus());
        }
        if (value.getQiscsuCommentId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getQiscsuCommentId());
        }
        if (value.getPinnedAt() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getPinnedAt());
        }
        // Placeholder 34 is the WHERE key. It reads getId again, the same value as placeholder 1,
        // so the row is found and rewritten under the id it already has.
        stmt.bindLong(34, value.getId());
      }
    };
    this.__preparedStmtOfUpdateRooms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here is the contract with updateRooms. is_official comes before
        // is_public, and type, last_channel_name and message come in that order. Both orders
        // differ from the parameter order of updateRooms, so the binds there follow this text and
        // not the signature.
        final String _query = "UPDATE chat_rooms SET name = ?, creator_id = ?, creator = ?, avatar = ?, is_official = ?, is_public = ?, is_joined = ?, is_banned = ?, is_suspended = ?, is_muted = ?, pinned_at = ?, total_members = ?, unread_counts = ?, type = ?, last_channel_name = ?, message = ?, time = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // unique_id sits at placeholder 17 and is fed from the roomKey argument of updateRoom. The
        // WHERE key is placeholder 23.
        final String _query = "UPDATE chat_rooms SET name = ?, creator_id = ?, creator = ?, region = ?, avatar = ?, game = ?, platform = ?, is_joined = ?, is_public = ?, invitation_url = ?, member_limit = ?, total_members = ?, total_available_members = ?, unread_counts = ?, is_suspended = ?, room_caption = ?, unique_id = ?, total_active_participant = ?, total_banned_participant = ?, total_suspended_participant = ?, total_request_join = ?, notification_status = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoomMuteMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched on chat_room_id alone. SQLite counts a matched row as changed even when the new
        // flag equals the stored one, so updateRoomMuteMode returns 1 for any existing room.
        final String _query = "UPDATE chat_rooms SET is_muted = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusRoomNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // notification_status is a text column. NULL is a legal value and is written when the
        // argument is null.
        final String _query = "UPDATE chat_rooms SET notification_status = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoomCurrentChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // current_channel is bound first, unread_counts second and the room id third.
        // updateRoomCurrentChannel binds in exactly that order.
        final String _query = "UPDATE chat_rooms SET current_channel = ?, unread_counts = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoomCreator = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only statement in this class whose WHERE clause is not chat_room_id. The number of
        // rows it touches depends on how many rooms share the creator id.
        final String _query = "UPDATE chat_rooms SET creator = ? WHERE creator_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The order of placeholders is last_channel_name, type, message, peldavik_comments_id, time.
        // The binds in updateLastMessage follow this order.
        final String _query = "UPDATE chat_rooms SET last_channel_name = ?, type = ?, message = ?, peldavik_comments_id = ? ,time = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadCountRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the stored unread count with a new value. updateRooms, updateRoom,
        // updateRoomCurrentChannel and the whole-row adapters write this column too, and the last
        // commit wins.
        final String _query = "UPDATE chat_rooms SET unread_counts = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMemberCountRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_rooms SET total_members = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose chat_room_id matches. No other table is touched by this
        // statement.
        final String _query = "DELETE FROM chat_rooms WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSuspendRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // is_suspended is also written by updateRooms and updateRoom. A null Boolean passed to
        // updateRoom can leave it NULL, which this statement never does.
        final String _query = "UPDATE chat_rooms SET is_suspended = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBannedRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // is_banned is written here, by updateRooms and by the whole-row adapters. The
        // long-argument updateRoom leaves it unchanged.
        final String _query = "UPDATE chat_rooms SET is_banned = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePinnedRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL bound here unpins the room, a number pins it. getMyRooms reads this column first
        // in its ORDER BY.
        final String _query = "UPDATE chat_rooms SET pinned_at = ? WHERE chat_room_id = ?";
        return _query;
      }
    };
  }

  /**
   * Nothing runs until the Single is subscribed, and each subscription performs a separate insert
   * on the subscribing thread. The result is the row id from insertAndReturnId. When INSERT OR
   * IGNORE skips the row because of a conflict, the Android insert call reports -1, so a result of
   * -1 means the stored row was kept. Exceptions reach the subscriber through onError.
   */
  @Override
  public Single<Long> insertRoom(final ChatRoom room) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChatRoom.insertAndReturnId(room);
          // setTransactionSuccessful comes after the insert has returned. If the insert throws,
          // this step is skipped and endTransaction below rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction commits only when the transaction was marked successful. It runs on the
          // return path and on the exception path alike.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking whole-row update on the calling thread. It returns the number of rows whose
   * chat_room_id equals the room's id, so 0 means no stored row matched and nothing was written.
   */
  @Override
  public int updateRoom(final ChatRoom room) {
    // Guards against running this blocking write from inside a Room suspending transaction. The
    // blocking transaction calls that follow assume they are not nested in one.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total collects the row count reported by handle. With a single entity it is just that one
      // count.
      _total +=__updateAdapterOfChatRoom.handle(room);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the list-facing fields of one room: name, creator, avatar, flags, pin, counts and
   * last message. It leaves region, game, platform, invitation_url, member_limit, unique_id,
   * room_caption, the participant totals, notification_status, current_channel and
   * peldavik_comments_id unchanged. The boolean and count arguments are primitives, so those columns
   * are always set and never NULL. A null pinnedAt unpins the room. The return value is the number
   * of rows changed.
   */
  @Override
  public int updateRooms(final long id, final String name, final long creatorId,
      final String creator, final String avatar, final boolean isPublic, final boolean isOfficial,
      final boolean isJoined, final boolean isSuspended, final boolean isBanned,
      final boolean isMuted, final Long pinnedAt, final int totalMembers, final int unreadCounts,
      final String typeMessage, final String lastMessage, final String channelLastName,
      final long timestamp) {
    // Binds all 18 placeholders before opening the transaction, so the transaction covers only the
    // execution. The final placeholder, 18, is the WHERE key.
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement for this UPDATE. The release in the finally block gives it back
    // whether or not the update succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRooms.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, creatorId);
    _argIndex = 3;
    if (creator == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, creator);
    }
    _argIndex = 4;
    if (avatar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatar);
    }
    _argIndex = 5;
    // Placeholder 5 is is_official and 6 is is_public, the reverse of their order in the parameter
    // list. Swapping these two binds would still compile and would silently exchange the two
    // flags.
    _stmt.bindLong(_argIndex, isOfficial ? 1L : 0L);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, isPublic ? 1L : 0L);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, isJoined ? 1L : 0L);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, isBanned ? 1L : 0L);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, isSuspended ? 1L : 0L);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, isMuted ? 1L : 0L);
    _argIndex = 11;
    // Example with getMyRooms ordering: a room updated with pinnedAt 100 lists ahead of one pinned
    // at 200 and ahead of every unpinned room. Passing null instead drops it into the unpinned
    // block, where time decides its place.
    if (pinnedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, pinnedAt);
    }
    _argIndex = 12;
    _stmt.bindLong(_argIndex, totalMembers);
    _argIndex = 13;
    _stmt.bindLong(_argIndex, unreadCounts);
    // Placeholders 14 to 16 follow the SQL order type, last_channel_name, message. typeMessage,
    // channelLastName and lastMessage are therefore bound in that order, not in parameter order.
    _argIndex = 14;
    if (typeMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeMessage);
    }
    _argIndex = 15;
    if (channelLastName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelLastName);
    }
    _argIndex = 16;
    if (lastMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMessage);
    }
    _argIndex = 17;
    _stmt.bindLong(_argIndex, timestamp);
    // The WHERE key is bound last. An id with no row makes the update match nothing, and the
    // method returns 0.
    _argIndex = 18;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed. That number is returned after the
      // commit has been marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // release follows endTransaction in the same finally block, so the shared statement is
      // handed back even when the update throws. Without it the cached statement would stay marked
      // as in use, and later callers would keep compiling fresh statements.
      __preparedStmtOfUpdateRooms.release(_stmt);
    }
  }

  /**
   * Refreshes room metadata by id. It does not touch is_muted, is_banned, is_official, pinned_at,
   * current_channel, last_channel_name, message, type, time or peldavik_comments_id, so those keep
   * their stored values. Every nullable argument that is null writes NULL into its column; it does
   * not leave the old value in place. A partial object therefore clears the fields it lacks. The
   * return value is the number of rows changed, 0 or 1.
   */
  @Override
  public int updateRoom(final long id, final String roomKey, final String name,
      final long creatorId, final String creator, final String region, final String avatar,
      final String game, final String platform, final Boolean isJoined, final Boolean isPublic,
      final String invitationUrl, final Integer memberLimit, final Integer totalMember,
      final Integer totalAvailableMember, final Integer unreadCounts, final Boolean isSuspended,
      final String caption, final Integer totalActiveParticipant,
      final Integer totalBannedParticipant, final Integer totalSuspendedParticipant,
      final Integer totalRequestJoin, final String notificationStatus) {
    // Same guard as the other blocking writes: this method must not run inside a Room suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Every one of the 23 placeholders is bound on each call, so no value left on the reused
    // statement from an earlier call can reach this update.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoom.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, creatorId);
    _argIndex = 3;
    if (creator == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, creator);
    }
    _argIndex = 4;
    if (region == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, region);
    }
    _argIndex = 5;
    if (avatar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatar);
    }
    _argIndex = 6;
    if (game == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, game);
    }
    _argIndex = 7;
    if (platform == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, platform);
    }
    // isJoined follows the three-state encoding: true binds 1, false binds 0 and null binds NULL.
    // A row left with NULL is_joined is excluded from getMyRooms and findMyRooms, whose filter is
    // is_joined = 1.
    _argIndex = 8;
    final Integer _tmp;
    if (isJoined == null) {
      _tmp = null;
    } else {
      _tmp = isJoined ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 9;
    final Integer _tmp_1;
    if (isPublic == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isPublic ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 10;
    if (invitationUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, invitationUrl);
    }
    _argIndex = 11;
    // Integer counts bind NULL when null, so passing null for memberLimit or any total clears the
    // stored number instead of keeping it.
    if (memberLimit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, memberLimit);
    }
    _argIndex = 12;
    if (totalMember == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, totalMember);
    }
    _argIndex = 13;
    if (totalAvailableMember == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, totalAvailableMember);
    }
    _argIndex = 14;
    if (unreadCounts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, unreadCounts);
    }
    _argIndex = 15;
    final Integer _tmp_2;
    if (isSuspended == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = isSuspended ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 16;
    if (caption == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, caption);
    }
    // roomKey goes to unique_id, so this overload is the one that refreshes that column.
    _argIndex = 17;
    if (roomKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomKey);
    }
    _argIndex = 18;
    if (totalActiveParticipant == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, totalActiveParticipant);
    }
    _argIndex = 19;
    if (totalBannedParticipant == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, totalBannedParticipant);
    }
    _argIndex = 20;
    if (totalSuspendedParticipant == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, totalSuspendedParticipant);
    }
    _argIndex = 21;
    if (totalRequestJoin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, totalRequestJoin);
    }
    _argIndex = 22;
    if (notificationStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationStatus);
    }
    // The WHERE key is placeholder 23, the last one.
    _argIndex = 23;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the changed-row count straight from executeUpdateDelete. A room id with no stored
      // row gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoom.release(_stmt);
    }
  }

  /**
   * Stores the latest message fields for one room when subscribed. commentId and time are
   * primitives, so peldavik_comments_id and time are always set, never NULL. The new time also moves
   * the room within the time-ordered lists.
   */
  @Override
  public Completable updateLastMessage(final long roomId, final String channelLastName,
      final String type, final String comment, final long commentId, final long time) {
    // Deferred until subscription, like the other Completable writes, and each subscription
    // repeats the update. The changed-row count is not reported, so an unknown roomId completes
    // normally without changing anything.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquires the shared statement on the subscribing thread, inside call, so concurrent
        // subscriptions each get a usable statement from acquire.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessage.acquire();
        int _argIndex = 1;
        if (channelLastName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelLastName);
        }
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex = 3;
        if (comment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comment);
        }
        _argIndex = 4;
        // Placeholder 4 writes peldavik_comments_id. getRoomByCommentId later matches on this value.
        _stmt.bindLong(_argIndex, commentId);
        // time replaces the stored value outright. Example: with rooms stored at times 100 and
        // 200, writing 300 to the first one places it ahead of the second under time DESC.
        _argIndex = 5;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, roomId);
        __db.beginTransaction();
        try {
          // The result of executeUpdateDelete is dropped, because Completable carries only success
          // or failure. An exception skips setTransactionSuccessful, is rolled back in
          // endTransaction and then reaches the subscriber as onError.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastMessage.release(_stmt);
        }
      }
    });
  }

  /**
   * Sets unread_counts to the given value instead of adding to it. Incrementing would need the old
   * count read first. The write runs only when the Completable is subscribed.
   */
  @Override
  public Completable updateUnreadCountRoom(final long roomId, final int unreadCount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCountRoom.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, unreadCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, roomId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUnreadCountRoom.release(_stmt);
        }
      }
    });
  }

  /**
   * Rewrites the creator name on every row whose creator_id matches, not on one room. For example,
   * if rooms 1 and 2 share creator_id 9, one call updates both. A null creatorName stores NULL in
   * creator.
   */
  @Override
  public Completable updateRoomCreator(final String creatorName, final long creatorId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomCreator.acquire();
        int _argIndex = 1;
        if (creatorName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, creatorName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, creatorId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRoomCreator.release(_stmt);
        }
      }
    });
  }

  /**
   * Stores flag as 1 or 0, so is_suspended never becomes NULL through this path. updateRoom, by
   * contrast, writes NULL for a null Boolean.
   */
  @Override
  public Completable updateSuspendRoom(final long id, final boolean flag) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSuspendRoom.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, flag ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSuspendRoom.release(_stmt);
        }
      }
    });
  }

  /**
   * Same shape as updateSuspendRoom, for is_banned. The flag becomes 1 or 0, and the count of
   * changed rows is discarded.
   */
  @Override
  public Completable updateBannedRoom(final long id, final boolean flag) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBannedRoom.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, flag ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateBannedRoom.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking write of is_muted on the caller's thread. Unlike most single-column writers here, it
   * returns the changed-row count: 1 when the room exists, 0 when it does not.
   */
  @Override
  public int updateRoomMuteMode(final long id, final boolean flag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomMuteMode.acquire();
    int _argIndex = 1;
    // flag becomes 1 or 0. is_muted is also written by updateRooms and by the whole-row adapters,
    // but not by the long-argument updateRoom.
    _stmt.bindLong(_argIndex, flag ? 1L : 0L);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoomMuteMode.release(_stmt);
    }
  }

  /**
   * Writes notification_status as given, including NULL for a null notifStatus. updateRoom
   * overwrites the same column, so a later updateRoom call with a null status clears what this
   * method stored.
   */
  @Override
  public Completable updateStatusRoomNotification(final long id, final String notifStatus) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusRoomNotification.acquire();
        int _argIndex = 1;
        if (notifStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, notifStatus);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatusRoomNotification.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking write that sets the channel and the unread count of one room in the same statement.
   * The two values are committed together. A null channelId stores NULL. Returns 0 when no row has
   * roomId.
   */
  @Override
  public int updateRoomCurrentChannel(final long roomId, final Long channelId,
      final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomCurrentChannel.acquire();
    int _argIndex = 1;
    // channelId is a nullable Long and binds NULL when absent. unreadCount is a primitive and is
    // always written as a number.
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, channelId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, roomId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoomCurrentChannel.release(_stmt);
    }
  }

  /**
   * Overwrites total_members with totalMembers when subscribed. total_available_members and
   * member_limit are untouched, so they keep their old values until updateRoom or a whole-row
   * write replaces them.
   */
  @Override
  public Completable updateMemberCountRoom(final long id, final int totalMembers) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberCountRoom.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, totalMembers);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMemberCountRoom.release(_stmt);
        }
      }
    });
  }

  /**
   * Removes the row for id when subscribed, and a missing row is not an error. The paging sources
   * from getMyRooms and findMyRooms observe chat_rooms, so a committed delete invalidates them and
   * the room is absent from their next load.
   */
  @Override
  public Completable deleteRoom(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoom.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRoom.release(_stmt);
        }
      }
    });
  }

  /**
   * A non-null pin puts the room in the pinned block of getMyRooms; null takes it out. Pinned
   * rooms sort by pin ascending, so between pins 100 and 200 the room with 100 is listed first.
   */
  @Override
  public Completable updatePinnedRoom(final long roomId, final Long pin) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePinnedRoom.acquire();
        int _argIndex = 1;
        if (pin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, pin);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, roomId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePinnedRoom.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking lookup of one room by chat_room_id. Returns null when no row matches. Only the first
   * row of the cursor is mapped.
   */
  @Override
  public ChatRoom getRoom(final long roomId) {
    final String _sql = "SELECT * FROM chat_rooms WHERE chat_room_id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The release in
    // the finally block returns it to the pool after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the query without copying the cursor and without a cancellation signal.
    // The cursor reads straight from the database and must be closed, which the finally block
    // does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws when a name is absent, so a table lacking any of these 33 columns fails here
      // instead of producing half-filled rooms.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_room_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfInvitationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_url");
      final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "member_limit");
      final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "total_members");
      final int _cursorIndexOfTotalAvailableMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "total_available_members");
      final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_counts");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_muted");
      final int _cursorIndexOfIsSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_suspended");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banned");
      final int _cursorIndexOfCurrentChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_channel");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfLastChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_channel_name");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "room_caption");
      final int _cursorIndexOfTotalActiveParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "total_active_participant");
      final int _cursorIndexOfTotalBannedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "total_banned_participant");
      final int _cursorIndexOfTotalSuspendedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "total_suspended_participant");
      final int _cursorIndexOfTotalRequestJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "total_request_join");
      final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_status");
      final int _cursorIndexOfQiscsuCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_comments_id");
      final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_at");
      final ChatRoom _result;
      // moveToFirst returns false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // chat_room_id and creator_id are read with getLong into primitive longs, without the
        // isNull test applied to the other columns.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        // Each nullable column is tested with isNull first, so SQL NULL becomes Java null instead
        // of being read as an empty string, a number or false.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final String _tmpCreator;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmpCreator = null;
        } else {
          _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpGame;
        if (_cursor.isNull(_cursorIndexOfGame)) {
          _tmpGame = null;
        } else {
          _tmpGame = _cursor.getString(_cursorIndexOfGame);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final Boolean _tmpIsJoined;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsJoined)) {
          _tmp = null;
        } else {
          // Reading a flag takes two steps: the column becomes a nullable Integer, then any
          // non-zero value becomes true. A stored 1 gives true, 0 gives false, NULL gives null,
          // and a stored 2 would also give true.
          _tmp = _cursor.getInt(_cursorIndexOfIsJoined);
        }
        if (_tmp == null) {
          _tmpIsJoined = null;
        } else {
          _tmpIsJoined = _tmp != 0;
        }
        final Boolean _tmpIsPublic;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        if (_tmp_1 == null) {
          _tmpIsPublic = null;
        } else {
          _tmpIsPublic = _tmp_1 != 0;
        }
        final String _tmpInvitationUrl;
        if (_cursor.isNull(_cursorIndexOfInvitationUrl)) {
          _tmpInvitationUrl = null;
        } else {
          _tmpInvitationUrl = _cursor.getString(_cursorIndexOfInvitationUrl);
        }
        final Integer _tmpMemberLimit;
        if (_cursor.isNull(_cursorIndexOfMemberLimit)) {
          _tmpMemberLimit = null;
        } else {
          _tmpMemberLimit = _cursor.getInt(_cursorIndexOfMemberLimit);
        }
        final Integer _tmpTotalMembers;
        if (_cursor.isNull(_cursorIndexOfTotalMembers)) {
          _tmpTotalMembers = null;
        } else {
          _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
        }
        final Integer _tmpTotalAvailableMembers;
        if (_cursor.isNull(_cursorIndexOfTotalAvailableMembers)) {
          _tmpTotalAvailableMembers = null;
        } else {
          _tmpTotalAvailableMembers = _cursor.getInt(_cursorIndexOfTotalAvailableMembers);
        }
        final Integer _tmpUnreadCounts;
        if (_cursor.isNull(_cursorIndexOfUnreadCounts)) {
          _tmpUnreadCounts = null;
        } else {
          _tmpUnreadCounts = _cursor.getInt(_cursorIndexOfUnreadCounts);
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpIsSuspended;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsSuspended)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuspended);
        }
        if (_tmp_3 == null) {
          _tmpIsSuspended = null;
        } else {
          _tmpIsSuspended = _tmp_3 != 0;
        }
        final Boolean _tmpIsBanned;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBanned)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanned);
        }
        if (_tmp_4 == null) {
          _tmpIsBanned = null;
        } else {
          _tmpIsBanned = _tmp_4 != 0;
        }
        final Long _tmpCurrentChannelId;
        if (_cursor.isNull(_cursorIndexOfCurrentChannelId)) {
          _tmpCurrentChannelId = null;
        } else {
          _tmpCurrentChannelId = _cursor.getLong(_cursorIndexOfCurrentChannelId);
        }
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpLastChannelName;
        if (_cursor.isNull(_cursorIndexOfLastChannelName)) {
          _tmpLastChannelName = null;
        } else {
          _tmpLastChannelName = _cursor.getString(_cursorIndexOfLastChannelName);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // time comes back as a nullable Long. A room stored with NULL time keeps null here.
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Boolean _tmpIsOfficial;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsOfficial);
        }
        if (_tmp_5 == null) {
          _tmpIsOfficial = null;
        } else {
          _tmpIsOfficial = _tmp_5 != 0;
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final Integer _tmpTotalActiveParticipant;
        if (_cursor.isNull(_cursorIndexOfTotalActiveParticipant)) {
          _tmpTotalActiveParticipant = null;
        } else {
          _tmpTotalActiveParticipant = _cursor.getInt(_cursorIndexOfTotalActiveParticipant);
        }
        final Integer _tmpTotalBannedParticipant;
        if (_cursor.isNull(_cursorIndexOfTotalBannedParticipant)) {
          _tmpTotalBannedParticipant = null;
        } else {
          _tmpTotalBannedParticipant = _cursor.getInt(_cursorIndexOfTotalBannedParticipant);
        }
        final Integer _tmpTotalSuspendedParticipant;
        if (_cursor.isNull(_cursorIndexOfTotalSuspendedParticipant)) {
          _tmpTotalSuspendedParticipant = null;
        } else {
          _tmpTotalSuspendedParticipant = _cursor.getInt(_cursorIndexOfTotalSuspendedParticipant);
        }
        final Integer _tmpTotalRequestJoin;
        if (_cursor.isNull(_cursorIndexOfTotalRequestJoin)) {
          _tmpTotalRequestJoin = null;
        } else {
          _tmpTotalRequestJoin = _cursor.getInt(_cursorIndexOfTotalRequestJoin);
        }
        final String _tmpNotificationStatus;
        if (_cursor.isNull(_cursorIndexOfNotificationStatus)) {
          _tmpNotificationStatus = null;
        } else {
          _tmpNotificationStatus = _cursor.getString(_cursorIndexOfNotificationStatus);
        }
        final Long _tmpQiscsuCommentId;
        if (_cursor.isNull(_cursorIndexOfQiscsuCommentId)) {
          _tmpQiscsuCommentId = null;
        } else {
          _tmpQiscsuCommentId = _cursor.getLong(_cursorIndexOfQiscsuCommentId);
        }
        final Long _tmpPinnedAt;
        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
          _tmpPinnedAt = null;
        } else {
          _tmpPinnedAt = _cursor.getLong(_cursorIndexOfPinnedAt);
        }
        // The 33 values go to the constructor by position, in table-column order. They must match
        // the ChatRoom constructor exactly, because same-typed neighbours such as the many Integer
        // counts would still compile if two were swapped.
        _result = new ChatRoom(_tmpId,_tmpName,_tmpCreatorId,_tmpCreator,_tmpRegion,_tmpAvatar,_tmpGame,_tmpPlatform,_tmpIsJoined,_tmpIsPublic,_tmpInvitationUrl,_tmpMemberLimit,_tmpTotalMembers,_tmpTotalAvailableMembers,_tmpUnreadCounts,_tmpIsMuted,_tmpIsSuspended,_tmpIsBanned,_tmpCurrentChannelId,_tmpUniqueId,_tmpLastChannelName,_tmpMessage,_tmpType,_tmpTime,_tmpIsOfficial,_tmpCaption,_tmpTotalActiveParticipant,_tmpTotalBannedParticipant,_tmpTotalSuspendedParticipant,_tmpTotalRequestJoin,_tmpNotificationStatus,_tmpQiscsuCommentId,_tmpPinnedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a room by its stored last comment id. Nothing here forces peldavik_comments_id to be
   * unique, and the query has no ORDER BY. If several rows share an id, which one is returned is
   * unspecified. No match returns null.
   */
  @Override
  public ChatRoom getRoomByCommentId(final long commentId) {
    // Same row mapping as getRoom, but keyed on peldavik_comments_id instead of chat_room_id.
    final String _sql = "SELECT * FROM chat_rooms WHERE peldavik_comments_id = ?";
    // Same one-argument pooled query as getRoom, bound with a comment id instead of a room id.
    // Rows whose peldavik_comments_id is NULL never match, because NULL = ? is not true for any
    // bound value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_room_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfInvitationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_url");
      final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "member_limit");
      final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "total_members");
      final int _cursorIndexOfTotalAvailableMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "total_available_members");
      final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_counts");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_muted");
      final int _cursorIndexOfIsSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_suspended");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banned");
      final int _cursorIndexOfCurrentChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_channel");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfLastChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_channel_name");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "room_caption");
      final int _cursorIndexOfTotalActiveParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "total_active_participant");
      final int _cursorIndexOfTotalBannedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "total_banned_participant");
      final int _cursorIndexOfTotalSuspendedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "total_suspended_participant");
      final int _cursorIndexOfTotalRequestJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "total_request_join");
      final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_status");
      final int _cursorIndexOfQiscsuCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_comments_id");
      final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_at");
      final ChatRoom _result;
      // Only the first row of the cursor is mapped. Any further rows sharing the comment id are
      // ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final String _tmpCreator;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmpCreator = null;
        } else {
          _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpGame;
        if (_cursor.isNull(_cursorIndexOfGame)) {
          _tmpGame = null;
        } else {
          _tmpGame = _cursor.getString(_cursorIndexOfGame);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final Boolean _tmpIsJoined;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsJoined)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsJoined);
        }
        if (_tmp == null) {
          _tmpIsJoined = null;
        } else {
          _tmpIsJoined = _tmp != 0;
        }
        final Boolean _tmpIsPublic;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        if (_tmp_1 == null) {
          _tmpIsPublic = null;
        } else {
          _tmpIsPublic = _tmp_1 != 0;
        }
        final String _tmpInvitationUrl;
        if (_cursor.isNull(_cursorIndexOfInvitationUrl)) {
          _tmpInvitationUrl = null;
        } else {
          _tmpInvitationUrl = _cursor.getString(_cursorIndexOfInvitationUrl);
        }
        final Integer _tmpMemberLimit;
        if (_cursor.isNull(_cursorIndexOfMemberLimit)) {
          _tmpMemberLimit = null;
        } else {
          _tmpMemberLimit = _cursor.getInt(_cursorIndexOfMemberLimit);
        }
        final Integer _tmpTotalMembers;
        if (_cursor.isNull(_cursorIndexOfTotalMembers)) {
          _tmpTotalMembers = null;
        } else {
          _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
        }
        final Integer _tmpTotalAvailableMembers;
        if (_cursor.isNull(_cursorIndexOfTotalAvailableMembers)) {
          _tmpTotalAvailableMembers = null;
        } else {
          _tmpTotalAvailableMembers = _cursor.getInt(_cursorIndexOfTotalAvailableMembers);
        }
        final Integer _tmpUnreadCounts;
        if (_cursor.isNull(_cursorIndexOfUnreadCounts)) {
          _tmpUnreadCounts = null;
        } else {
          _tmpUnreadCounts = _cursor.getInt(_cursorIndexOfUnreadCounts);
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpIsSuspended;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsSuspended)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuspended);
        }
        if (_tmp_3 == null) {
          _tmpIsSuspended = null;
        } else {
          _tmpIsSuspended = _tmp_3 != 0;
        }
        final Boolean _tmpIsBanned;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBanned)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanned);
        }
        if (_tmp_4 == null) {
          _tmpIsBanned = null;
        } else {
          _tmpIsBanned = _tmp_4 != 0;
        }
        final Long _tmpCurrentChannelId;
        if (_cursor.isNull(_cursorIndexOfCurrentChannelId)) {
          _tmpCurrentChannelId = null;
        } else {
          _tmpCurrentChannelId = _cursor.getLong(_cursorIndexOfCurrentChannelId);
        }
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpLastChannelName;
        if (_cursor.isNull(_cursorIndexOfLastChannelName)) {
          _tmpLastChannelName = null;
        } else {
          _tmpLastChannelName = _cursor.getString(_cursorIndexOfLastChannelName);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Boolean _tmpIsOfficial;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsOfficial);
        }
        if (_tmp_5 == null) {
          _tmpIsOfficial = null;
        } else {
          _tmpIsOfficial = _tmp_5 != 0;
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final Integer _tmpTotalActiveParticipant;
        if (_cursor.isNull(_cursorIndexOfTotalActiveParticipant)) {
          _tmpTotalActiveParticipant = null;
        } else {
          _tmpTotalActiveParticipant = _cursor.getInt(_cursorIndexOfTotalActiveParticipant);
        }
        final Integer _tmpTotalBannedParticipant;
        if (_cursor.isNull(_cursorIndexOfTotalBannedParticipant)) {
          _tmpTotalBannedParticipant = null;
        } else {
          _tmpTotalBannedParticipant = _cursor.getInt(_cursorIndexOfTotalBannedParticipant);
        }
        final Integer _tmpTotalSuspendedParticipant;
        if (_cursor.isNull(_cursorIndexOfTotalSuspendedParticipant)) {
          _tmpTotalSuspendedParticipant = null;
        } else {
          _tmpTotalSuspendedParticipant = _cursor.getInt(_cursorIndexOfTotalSuspendedParticipant);
        }
        final Integer _tmpTotalRequestJoin;
        if (_cursor.isNull(_cursorIndexOfTotalRequestJoin)) {
          _tmpTotalRequestJoin = null;
        } else {
          _tmpTotalRequestJoin = _cursor.getInt(_cursorIndexOfTotalRequestJoin);
        }
        final String _tmpNotificationStatus;
        if (_cursor.isNull(_cursorIndexOfNotificationStatus)) {
          _tmpNotificationStatus = null;
        } else {
          _tmpNotificationStatus = _cursor.getString(_cursorIndexOfNotificationStatus);
        }
        final Long _tmpQiscsuCommentId;
        if (_cursor.isNull(_cursorIndexOfQiscsuCommentId)) {
          _tmpQiscsuCommentId = null;
        } else {
          _tmpQiscsuCommentId = _cursor.getLong(_cursorIndexOfQiscsuCommentId);
        }
        final Long _tmpPinnedAt;
        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
          _tmpPinnedAt = null;
        } else {
          _tmpPinnedAt = _cursor.getLong(_cursorIndexOfPinnedAt);
        }
        // Builds the room with the same positional argument order as getRoom.
        _result = new ChatRoom(_tmpId,_tmpName,_tmpCreatorId,_tmpCreator,_tmpRegion,_tmpAvatar,_tmpGame,_tmpPlatform,_tmpIsJoined,_tmpIsPublic,_tmpInvitationUrl,_tmpMemberLimit,_tmpTotalMembers,_tmpTotalAvailableMembers,_tmpUnreadCounts,_tmpIsMuted,_tmpIsSuspended,_tmpIsBanned,_tmpCurrentChannelId,_tmpUniqueId,_tmpLastChannelName,_tmpMessage,_tmpType,_tmpTime,_tmpIsOfficial,_tmpCaption,_tmpTotalActiveParticipant,_tmpTotalBannedParticipant,_tmpTotalSuspendedParticipant,_tmpTotalRequestJoin,_tmpNotificationStatus,_tmpQiscsuCommentId,_tmpPinnedAt);
      } else {
        // No matching comment id gives null, the same empty case as getRoom.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of every stored room, joined or not, newest time first. An empty table gives an
   * empty list, never null.
   */
  @Override
  public List<ChatRoom> getRooms() {
    // ORDER BY time DESC puts NULL times last, because SQLite ranks NULL below every number. Rooms
    // with equal times have no defined relative order.
    final String _sql = "SELECT * FROM chat_rooms ORDER BY time DESC";
    // The pooled query is sized for zero arguments, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_room_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfInvitationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_url");
      final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "member_limit");
      final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "total_members");
      final int _cursorIndexOfTotalAvailableMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "total_available_members");
      final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_counts");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_muted");
      final int _cursorIndexOfIsSuspended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_suspended");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banned");
      final int _cursorIndexOfCurrentChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_channel");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfLastChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_channel_name");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "room_caption");
      final int _cursorIndexOfTotalActiveParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "total_active_participant");
      final int _cursorIndexOfTotalBannedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "total_banned_participant");
      final int _cursorIndexOfTotalSuspendedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "total_suspended_participant");
      final int _cursorIndexOfTotalRequestJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "total_request_join");
      final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_status");
      final int _cursorIndexOfQiscsuCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_comments_id");
      final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_at");
      // The list is presized with getCount, so adding each row needs no regrowth.
      final List<ChatRoom> _result = new ArrayList<ChatRoom>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // ends after the last one.
      while(_cursor.moveToNext()) {
        final ChatRoom _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final String _tmpCreator;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmpCreator = null;
        } else {
          _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpGame;
        if (_cursor.isNull(_cursorIndexOfGame)) {
          _tmpGame = null;
        } else {
          _tmpGame = _cursor.getString(_cursorIndexOfGame);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final Boolean _tmpIsJoined;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsJoined)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsJoined);
        }
        if (_tmp == null) {
          _tmpIsJoined = null;
        } else {
          _tmpIsJoined = _tmp != 0;
        }
        final Boolean _tmpIsPublic;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        if (_tmp_1 == null) {
          _tmpIsPublic = null;
        } else {
          _tmpIsPublic = _tmp_1 != 0;
        }
        final String _tmpInvitationUrl;
        if (_cursor.isNull(_cursorIndexOfInvitationUrl)) {
          _tmpInvitationUrl = null;
        } else {
          _tmpInvitationUrl = _cursor.getString(_cursorIndexOfInvitationUrl);
        }
        final Integer _tmpMemberLimit;
        if (_cursor.isNull(_cursorIndexOfMemberLimit)) {
          _tmpMemberLimit = null;
        } else {
          _tmpMemberLimit = _cursor.getInt(_cursorIndexOfMemberLimit);
        }
        final Integer _tmpTotalMembers;
        if (_cursor.isNull(_cursorIndexOfTotalMembers)) {
          _tmpTotalMembers = null;
        } else {
          _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
        }
        final Integer _tmpTotalAvailableMembers;
        if (_cursor.isNull(_cursorIndexOfTotalAvailableMembers)) {
          _tmpTotalAvailableMembers = null;
        } else {
          _tmpTotalAvailableMembers = _cursor.getInt(_cursorIndexOfTotalAvailableMembers);
        }
        final Integer _tmpUnreadCounts;
        if (_cursor.isNull(_cursorIndexOfUnreadCounts)) {
          _tmpUnreadCounts = null;
        } else {
          _tmpUnreadCounts = _cursor.getInt(_cursorIndexOfUnreadCounts);
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpIsSuspended;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsSuspended)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuspended);
        }
        if (_tmp_3 == null) {
          _tmpIsSuspended = null;
        } else {
          _tmpIsSuspended = _tmp_3 != 0;
        }
        final Boolean _tmpIsBanned;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBanned)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanned);
        }
        if (_tmp_4 == null) {
          _tmpIsBanned = null;
        } else {
          _tmpIsBanned = _tmp_4 != 0;
        }
        final Long _tmpCurrentChannelId;
        if (_cursor.isNull(_cursorIndexOfCurrentChannelId)) {
          _tmpCurrentChannelId = null;
        } else {
          _tmpCurrentChannelId = _cursor.getLong(_cursorIndexOfCurrentChannelId);
        }
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpLastChannelName;
        if (_cursor.isNull(_cursorIndexOfLastChannelName)) {
          _tmpLastChannelName = null;
        } else {
          _tmpLastChannelName = _cursor.getString(_cursorIndexOfLastChannelName);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Boolean _tmpIsOfficial;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsOfficial);
        }
        if (_tmp_5 == null) {
          _tmpIsOfficial = null;
        } else {
          _tmpIsOfficial = _tmp_5 != 0;
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final Integer _tmpTotalActiveParticipant;
        if (_cursor.isNull(_cursorIndexOfTotalActiveParticipant)) {
          _tmpTotalActiveParticipant = null;
        } else {
          _tmpTotalActiveParticipant = _cursor.getInt(_cursorIndexOfTotalActiveParticipant);
        }
        final Integer _tmpTotalBannedParticipant;
        if (_cursor.isNull(_cursorIndexOfTotalBannedParticipant)) {
          _tmpTotalBannedParticipant = null;
        } else {
          _tmpTotalBannedParticipant = _cursor.getInt(_cursorIndexOfTotalBannedParticipant);
        }
        final Integer _tmpTotalSuspendedParticipant;
        if (_cursor.isNull(_cursorIndexOfTotalSuspendedParticipant)) {
          _tmpTotalSuspendedParticipant = null;
        } else {
          _tmpTotalSuspendedParticipant = _cursor.getInt(_cursorIndexOfTotalSuspendedParticipant);
        }
        final Integer _tmpTotalRequestJoin;
        if (_cursor.isNull(_cursorIndexOfTotalRequestJoin)) {
          _tmpTotalRequestJoin = null;
        } else {
          _tmpTotalRequestJoin = _cursor.getInt(_cursorIndexOfTotalRequestJoin);
        }
        final String _tmpNotificationStatus;
        if (_cursor.isNull(_cursorIndexOfNotificationStatus)) {
          _tmpNotificationStatus = null;
        } else {
          _tmpNotificationStatus = _cursor.getString(_cursorIndexOfNotificationStatus);
        }
        final Long _tmpQiscsuCommentId;
        if (_cursor.isNull(_cursorIndexOfQiscsuCommentId)) {
          _tmpQiscsuCommentId = null;
        } else {
          _tmpQiscsuCommentId = _cursor.getLong(_cursorIndexOfQiscsuCommentId);
        }
        final Long _tmpPinnedAt;
        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
          _tmpPinnedAt = null;
        } else {
          _tmpPinnedAt = _cursor.getLong(_cursorIndexOfPinnedAt);
        }
        // Same positional constructor call as getRoom, with the row's values in table-column
        // order.
        _item = new ChatRoom(_tmpId,_tmpName,_tmpCreatorId,_tmpCreator,_tmpRegion,_tmpAvatar,_tmpGame,_tmpPlatform,_tmpIsJoined,_tmpIsPublic,_tmpInvitationUrl,_tmpMemberLimit,_tmpTotalMembers,_tmpTotalAvailableMembers,_tmpUnreadCounts,_tmpIsMuted,_tmpIsSuspended,_tmpIsBanned,_tmpCurrentChannelId,_tmpUniqueId,_tmpLastChannelName,_tmpMessage,_tmpType,_tmpTime,_tmpIsOfficial,_tmpCaption,_tmpTotalActiveParticipant,_tmpTotalBannedParticipant,_tmpTotalSuspendedParticipant,_tmpTotalRequestJoin,_tmpNotificationStatus,_tmpQiscsuCommentId,_tmpPinnedAt);
        _result.add(_item);
      }
      // Rooms keep the cursor order, which is the ORDER BY order of the query.
      return _result;
    } finally {
      // Cursor first, then the pooled query, as in the single-room readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a paging factory over joined rooms. Nothing is queried until a data source is created
   * and asked to load.
   */
  @Override
  public DataSource.Factory<Integer, ChatRoom> getMyRooms() {
    // Rows need is_joined exactly 1. pinned_at IS NULL gives 0 for pinned rows and 1 for unpinned
    // ones, so pinned rooms come first, by pinned_at ascending. time DESC breaks ties and orders
    // the unpinned block. Example: A pinned 200, B pinned 100, C unpinned at time 50 and D
    // unpinned at time 90 load as B, A, D, C.
    final String _sql = "SELECT * FROM chat_rooms \n"
            + "WHERE is_joined = 1\n"
            + "ORDER BY\n"
            + "pinned_at IS NULL,\n"
            + "pinned_at ASC,\n"
            + "time DESC";
    // The query object is acquired once here and shared by every data source the factory creates.
    // create can be called again after each invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ChatRoom>() {
      @Override
      public LimitOffsetDataSource<ChatRoom> create() {
        // Each LimitOffsetDataSource counts the rows and loads pages by wrapping this query with
        // LIMIT and OFFSET. The false argument runs those loads outside a shared transaction. The
        // true argument registers an observer on chat_rooms at construction, so a committed write
        // to that table invalidates the source and a new one is created.
        return new LimitOffsetDataSource<ChatRoom>(__db, _statement, false, true, "chat_rooms") {
          // Maps one page. It receives the cursor for that page and returns rooms in cursor order,
          // which preserves the pinned-then-time ordering across pages.
          @Override
          protected List<ChatRoom> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "chat_room_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(cursor, "creator_id");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(cursor, "creator");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(cursor, "game");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "is_joined");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "is_public");
            final int _cursorIndexOfInvitationUrl = CursorUtil.getColumnIndexOrThrow(cursor, "invitation_url");
            final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(cursor, "member_limit");
            final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(cursor, "total_members");
            final int _cursorIndexOfTotalAvailableMembers = CursorUtil.getColumnIndexOrThrow(cursor, "total_available_members");
            final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(cursor, "unread_counts");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(cursor, "is_muted");
            final int _cursorIndexOfIsSuspended = CursorUtil.getColumnIndexOrThrow(cursor, "is_suspended");
            final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(cursor, "is_banned");
            final int _cursorIndexOfCurrentChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "current_channel");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id");
            final int _cursorIndexOfLastChannelName = CursorUtil.getColumnIndexOrThrow(cursor, "last_channel_name");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "is_official");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(cursor, "room_caption");
            final int _cursorIndexOfTotalActiveParticipant = CursorUtil.getColumnIndexOrThrow(cursor, "total_active_participant");
            final int _cursorIndexOfTotalBannedParticipant = CursorUtil.getColumnIndexOrThrow(cursor, "total_banned_participant");
            final int _cursorIndexOfTotalSuspendedParticipant = CursorUtil.getColumnIndexOrThrow(cursor, "total_suspended_participant");
            final int _cursorIndexOfTotalRequestJoin = CursorUtil.getColumnIndexOrThrow(cursor, "total_request_join");
            final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(cursor, "notification_status");
            final int _cursorIndexOfQiscsuCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "peldavik_comments_id");
            final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_at");
            // Column indices are looked up for each page, because every page arrives in its own
            // cursor.
            final List<ChatRoom> _result = new ArrayList<ChatRoom>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ChatRoom _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final long _tmpCreatorId;
              _tmpCreatorId = cursor.getLong(_cursorIndexOfCreatorId);
              final String _tmpCreator;
              if (cursor.isNull(_cursorIndexOfCreator)) {
                _tmpCreator = null;
              } else {
                _tmpCreator = cursor.getString(_cursorIndexOfCreator);
              }
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              final String _tmpAvatar;
              if (cursor.isNull(_cursorIndexOfAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
              }
              final String _tmpGame;
              if (cursor.isNull(_cursorIndexOfGame)) {
                _tmpGame = null;
              } else {
                _tmpGame = cursor.getString(_cursorIndexOfGame);
              }
              final String _tmpPlatform;
              if (cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = cursor.getString(_cursorIndexOfPlatform);
              }
              // is_joined is still mapped, although the WHERE clause admits only 1, so every room
              // produced here has isJoined true.
              final Boolean _tmpIsJoined;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsJoined);
              }
              if (_tmp == null) {
                _tmpIsJoined = null;
              } else {
                _tmpIsJoined = _tmp != 0;
              }
              final Boolean _tmpIsPublic;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              if (_tmp_1 == null) {
                _tmpIsPublic = null;
              } else {
                _tmpIsPublic = _tmp_1 != 0;
              }
              final String _tmpInvitationUrl;
              if (cursor.isNull(_cursorIndexOfInvitationUrl)) {
                _tmpInvitationUrl = null;
              } else {
                _tmpInvitationUrl = cursor.getString(_cursorIndexOfInvitationUrl);
              }
              final Integer _tmpMemberLimit;
              if (cursor.isNull(_cursorIndexOfMemberLimit)) {
                _tmpMemberLimit = null;
              } else {
                _tmpMemberLimit = cursor.getInt(_cursorIndexOfMemberLimit);
              }
              final Integer _tmpTotalMembers;
              if (cursor.isNull(_cursorIndexOfTotalMembers)) {
                _tmpTotalMembers = null;
              } else {
                _tmpTotalMembers = cursor.getInt(_cursorIndexOfTotalMembers);
              }
              final Integer _tmpTotalAvailableMembers;
              if (cursor.isNull(_cursorIndexOfTotalAvailableMembers)) {
                _tmpTotalAvailableMembers = null;
              } else {
                _tmpTotalAvailableMembers = cursor.getInt(_cursorIndexOfTotalAvailableMembers);
              }
              final Integer _tmpUnreadCounts;
              if (cursor.isNull(_cursorIndexOfUnreadCounts)) {
                _tmpUnreadCounts = null;
              } else {
                _tmpUnreadCounts = cursor.getInt(_cursorIndexOfUnreadCounts);
              }
              final Boolean _tmpIsMuted;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfIsMuted)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsMuted);
              }
              if (_tmp_2 == null) {
                _tmpIsMuted = null;
              } else {
                _tmpIsMuted = _tmp_2 != 0;
              }
              final Boolean _tmpIsSuspended;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfIsSuspended)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsSuspended);
              }
              if (_tmp_3 == null) {
                _tmpIsSuspended = null;
              } else {
                _tmpIsSuspended = _tmp_3 != 0;
              }
              final Boolean _tmpIsBanned;
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfIsBanned)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfIsBanned);
              }
              if (_tmp_4 == null) {
                _tmpIsBanned = null;
              } else {
                _tmpIsBanned = _tmp_4 != 0;
              }
              final Long _tmpCurrentChannelId;
              if (cursor.isNull(_cursorIndexOfCurrentChannelId)) {
                _tmpCurrentChannelId = null;
              } else {
                _tmpCurrentChannelId = cursor.getLong(_cursorIndexOfCurrentChannelId);
              }
              final String _tmpUniqueId;
              if (cursor.isNull(_cursorIndexOfUniqueId)) {
                _tmpUniqueId = null;
              } else {
                _tmpUniqueId = cursor.getString(_cursorIndexOfUniqueId);
              }
              final String _tmpLastChannelName;
              if (cursor.isNull(_cursorIndexOfLastChannelName)) {
                _tmpLastChannelName = null;
              } else {
                _tmpLastChannelName = cursor.getString(_cursorIndexOfLastChannelName);
              }
              final String _tmpMessage;
              if (cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
              }
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              final Long _tmpTime;
              if (cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null;
              } else {
                _tmpTime = cursor.getLong(_cursorIndexOfTime);
              }
              final Boolean _tmpIsOfficial;
              final Integer _tmp_5;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              if (_tmp_5 == null) {
                _tmpIsOfficial = null;
              } else {
                _tmpIsOfficial = _tmp_5 != 0;
              }
              final String _tmpCaption;
              if (cursor.isNull(_cursorIndexOfCaption)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = cursor.getString(_cursorIndexOfCaption);
              }
              final Integer _tmpTotalActiveParticipant;
              if (cursor.isNull(_cursorIndexOfTotalActiveParticipant)) {
                _tmpTotalActiveParticipant = null;
              } else {
                _tmpTotalActiveParticipant = cursor.getInt(_cursorIndexOfTotalActiveParticipant);
              }
              final Integer _tmpTotalBannedParticipant;
              if (cursor.isNull(_cursorIndexOfTotalBannedParticipant)) {
                _tmpTotalBannedParticipant = null;
              } else {
                _tmpTotalBannedParticipant = cursor.getInt(_cursorIndexOfTotalBannedParticipant);
              }
              final Integer _tmpTotalSuspendedParticipant;
              if (cursor.isNull(_cursorIndexOfTotalSuspendedParticipant)) {
                _tmpTotalSuspendedParticipant = null;
              } else {
                _tmpTotalSuspendedParticipant = cursor.getInt(_cursorIndexOfTotalSuspendedParticipant);
              }
              final Integer _tmpTotalRequestJoin;
              if (cursor.isNull(_cursorIndexOfTotalRequestJoin)) {
                _tmpTotalRequestJoin = null;
              } else {
                _tmpTotalRequestJoin = cursor.getInt(_cursorIndexOfTotalRequestJoin);
              }
              final String _tmpNotificationStatus;
              if (cursor.isNull(_cursorIndexOfNotificationStatus)) {
                _tmpNotificationStatus = null;
              } else {
                _tmpNotificationStatus = cursor.getString(_cursorIndexOfNotificationStatus);
              }
              final Long _tmpQiscsuCommentId;
              if (cursor.isNull(_cursorIndexOfQiscsuCommentId)) {
                _tmpQiscsuCommentId = null;
              } else {
                _tmpQiscsuCommentId = cursor.getLong(_cursorIndexOfQiscsuCommentId);
              }
              final Long _tmpPinnedAt;
              if (cursor.isNull(_cursorIndexOfPinnedAt)) {
                _tmpPinnedAt = null;
              } else {
                _tmpPinnedAt = cursor.getLong(_cursorIndexOfPinnedAt);
              }
              // Same positional constructor call as getRoom.
              _item = new ChatRoom(_tmpId,_tmpName,_tmpCreatorId,_tmpCreator,_tmpRegion,_tmpAvatar,_tmpGame,_tmpPlatform,_tmpIsJoined,_tmpIsPublic,_tmpInvitationUrl,_tmpMemberLimit,_tmpTotalMembers,_tmpTotalAvailableMembers,_tmpUnreadCounts,_tmpIsMuted,_tmpIsSuspended,_tmpIsBanned,_tmpCurrentChannelId,_tmpUniqueId,_tmpLastChannelName,_tmpMessage,_tmpType,_tmpTime,_tmpIsOfficial,_tmpCaption,_tmpTotalActiveParticipant,_tmpTotalBannedParticipant,_tmpTotalSuspendedParticipant,_tmpTotalRequestJoin,_tmpNotificationStatus,_tmpQiscsuCommentId,_tmpPinnedAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paged name search among joined rooms, newest time first. Unlike getMyRooms, pinning does not
   * affect this order.
   */
  @Override
  public DataSource.Factory<Integer, ChatRoom> findMyRooms(final String queryFirst, final String queryMid) {
    // Both patterns are used as given, with no % added here, so the caller decides between prefix
    // and substring matching. SQLite LIKE ignores case for ASCII letters by default, so 'ab%'
    // matches 'Abc'. The parentheses make is_joined = 1 apply to both alternatives.
    final String _sql = "SELECT * FROM chat_rooms WHERE is_joined = 1 AND  (name LIKE ? OR name LIKE ?) ORDER BY time DESC ";
    // Arguments are bound once, when the factory is built, so a new search text needs a new
    // factory.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pattern binds NULL, and name LIKE NULL is never true. That alternative then matches
    // nothing, and only the other pattern can select rows.
    if (queryFirst == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryFirst);
    }
    _argIndex = 2;
    if (queryMid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryMid);
    }
    return new DataSource.Factory<Integer, ChatRoom>() {
      @Override
      public LimitOffsetDataSource<ChatRoom> create() {
        // Like the source in getMyRooms, this one observes chat_rooms and is invalidated after
        // each committed change, so open search results follow later writes.
        return new LimitOffsetDataSource<ChatRoom>(__db, _statement, false, true, "chat_rooms") {
          @Override
          protected List<ChatRoom> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "chat_room_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(cursor, "creator_id");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(cursor, "creator");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(cursor, "game");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "is_joined");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "is_public");
            final int _cursorIndexOfInvitationUrl = CursorUtil.getColumnIndexOrThrow(cursor, "invitation_url");
            final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(cursor, "member_limit");
            final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(cursor, "total_members");
            final int _cursorIndexOfTotalAvailableMembers = CursorUtil.getColumnIndexOrThrow(cursor, "total_available_members");
            final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(cursor, "unread_counts");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(cursor, "is_muted");
            final int _cursorIndexOfIsSuspended = CursorUtil.getColumnIndexOrThrow(cursor, "is_suspended");
            final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(cursor, "is_banned");
            final int _cursorIndexOfCurrentChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "current_channel");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id");
            final int _cursorIndexOfLastChannelName = CursorUtil.getColumnIndexOrThrow(cursor, "last_channel_name");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "is_official");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(cursor, "room_caption");
            final int _cursorIndexOfTotalActiveParticipant = CursorUtil.getColumnIndexOrThrow(cursor, "total_active_participant");
            final int _cursorIndexOfTotalBannedParticipant = CursorUtil.getColumnIndexOrThrow(cursor, "total_banned_participant");
            final int _cursorIndexOfTotalSuspendedParticipant = CursorUtil.getColumnIndexOrThrow(cursor, "total_suspended_participant");
            final int _cursorIndexOfTotalRequestJoin = CursorUtil.getColumnIndexOrThrow(cursor, "total_request_join");
            final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(cursor, "notification_status");
            final int _cursorIndexOfQiscsuCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "peldavik_comments_id");
            final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_at");
            final List<ChatRoom> _result = new ArrayList<ChatRoom>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ChatRoom _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final long _tmpCreatorId;
              _tmpCreatorId = cursor.getLong(_cursorIndexOfCreatorId);
              final String _tmpCreator;
              if (cursor.isNull(_cursorIndexOfCreator)) {
                _tmpCreator = null;
              } else {
                _tmpCreator = cursor.getString(_cursorIndexOfCreator);
              }
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              final String _tmpAvatar;
              if (cursor.isNull(_cursorIndexOfAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
              }
              final String _tmpGame;
              if (cursor.isNull(_cursorIndexOfGame)) {
                _tmpGame = null;
              } else {
                _tmpGame = cursor.getString(_cursorIndexOfGame);
              }
              final String _tmpPlatform;
              if (cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = cursor.getString(_cursorIndexOfPlatform);
              }
              // is_joined maps to true for every row here, because the WHERE clause admits only 1.
              final Boolean _tmpIsJoined;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsJoined);
              }
              if (_tmp == null) {
                _tmpIsJoined = null;
              } else {
                _tmpIsJoined = _tmp != 0;
              }
              final Boolean _tmpIsPublic;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              if (_tmp_1 == null) {
                _tmpIsPublic = null;
              } else {
                _tmpIsPublic = _tmp_1 != 0;
              }
              final String _tmpInvitationUrl;
              if (cursor.isNull(_cursorIndexOfInvitationUrl)) {
                _tmpInvitationUrl = null;
              } else {
                _tmpInvitationUrl = cursor.getString(_cursorIndexOfInvitationUrl);
              }
              final Integer _tmpMemberLimit;
              if (cursor.isNull(_cursorIndexOfMemberLimit)) {
                _tmpMemberLimit = null;
              } else {
                _tmpMemberLimit = cursor.getInt(_cursorIndexOfMemberLimit);
              }
              final Integer _tmpTotalMembers;
              if (cursor.isNull(_cursorIndexOfTotalMembers)) {
                _tmpTotalMembers = null;
              } else {
                _tmpTotalMembers = cursor.getInt(_cursorIndexOfTotalMembers);
              }
              final Integer _tmpTotalAvailableMembers;
              if (cursor.isNull(_cursorIndexOfTotalAvailableMembers)) {
                _tmpTotalAvailableMembers = null;
              } else {
                _tmpTotalAvailableMembers = cursor.getInt(_cursorIndexOfTotalAvailableMembers);
              }
              final Integer _tmpUnreadCounts;
              if (cursor.isNull(_cursorIndexOfUnreadCounts)) {
                _tmpUnreadCounts = null;
              } else {
                _tmpUnreadCounts = cursor.getInt(_cursorIndexOfUnreadCounts);
              }
              final Boolean _tmpIsMuted;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfIsMuted)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsMuted);
              }
              if (_tmp_2 == null) {
                _tmpIsMuted = null;
              } else {
                _tmpIsMuted = _tmp_2 != 0;
              }
              final Boolean _tmpIsSuspended;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfIsSuspended)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsSuspended);
              }
              if (_tmp_3 == null) {
                _tmpIsSuspended = null;
              } else {
                _tmpIsSuspended = _tmp_3 != 0;
              }
              final Boolean _tmpIsBanned;
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfIsBanned)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfIsBanned);
              }
              if (_tmp_4 == null) {
                _tmpIsBanned = null;
              } else {
                _tmpIsBanned = _tmp_4 != 0;
              }
              final Long _tmpCurrentChannelId;
              if (cursor.isNull(_cursorIndexOfCurrentChannelId)) {
                _tmpCurrentChannelId = null;
              } else {
                _tmpCurrentChannelId = cursor.getLong(_cursorIndexOfCurrentChannelId);
              }
              final String _tmpUniqueId;
              if (cursor.isNull(_cursorIndexOfUniqueId)) {
                _tmpUniqueId = null;
              } else {
                _tmpUniqueId = cursor.getString(_cursorIndexOfUniqueId);
              }
              final String _tmpLastChannelName;
              if (cursor.isNull(_cursorIndexOfLastChannelName)) {
                _tmpLastChannelName = null;
              } else {
                _tmpLastChannelName = cursor.getString(_cursorIndexOfLastChannelName);
              }
              final String _tmpMessage;
              if (cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
              }
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              final Long _tmpTime;
              if (cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null;
              } else {
                _tmpTime = cursor.getLong(_cursorIndexOfTime);
              }
              final Boolean _tmpIsOfficial;
              final Integer _tmp_5;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              if (_tmp_5 == null) {
                _tmpIsOfficial = null;
              } else {
                _tmpIsOfficial = _tmp_5 != 0;
              }
              final String _tmpCaption;
              if (cursor.isNull(_cursorIndexOfCaption)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = cursor.getString(_cursorIndexOfCaption);
              }
              final Integer _tmpTotalActiveParticipant;
              if (cursor.isNull(_cursorIndexOfTotalActiveParticipant)) {
                _tmpTotalActiveParticipant = null;
              } else {
                _tmpTotalActiveParticipant = cursor.getInt(_cursorIndexOfTotalActiveParticipant);
              }
              final Integer _tmpTotalBannedParticipant;
              if (cursor.isNull(_cursorIndexOfTotalBannedParticipant)) {
                _tmpTotalBannedParticipant = null;
              } else {
                _tmpTotalBannedParticipant = cursor.getInt(_cursorIndexOfTotalBannedParticipant);
              }
              final Integer _tmpTotalSuspendedParticipant;
              if (cursor.isNull(_cursorIndexOfTotalSuspendedParticipant)) {
                _tmpTotalSuspendedParticipant = null;
              } else {
                _tmpTotalSuspendedParticipant = cursor.getInt(_cursorIndexOfTotalSuspendedParticipant);
              }
              final Integer _tmpTotalRequestJoin;
              if (cursor.isNull(_cursorIndexOfTotalRequestJoin)) {
                _tmpTotalRequestJoin = null;
              } else {
                _tmpTotalRequestJoin = cursor.getInt(_cursorIndexOfTotalRequestJoin);
              }
              final String _tmpNotificationStatus;
              if (cursor.isNull(_cursorIndexOfNotificationStatus)) {
                _tmpNotificationStatus = null;
              } else {
                _tmpNotificationStatus = cursor.getString(_cursorIndexOfNotificationStatus);
              }
              final Long _tmpQiscsuCommentId;
              if (cursor.isNull(_cursorIndexOfQiscsuCommentId)) {
                _tmpQiscsuCommentId = null;
              } else {
                _tmpQiscsuCommentId = cursor.getLong(_cursorIndexOfQiscsuCommentId);
              }
              final Long _tmpPinnedAt;
              if (cursor.isNull(_cursorIndexOfPinnedAt)) {
                _tmpPinnedAt = null;
              } else {
                _tmpPinnedAt = cursor.getLong(_cursorIndexOfPinnedAt);
              }
              // Same positional constructor call as getRoom; rooms are added in time DESC order.
              _item = new ChatRoom(_tmpId,_tmpName,_tmpCreatorId,_tmpCreator,_tmpRegion,_tmpAvatar,_tmpGame,_tmpPlatform,_tmpIsJoined,_tmpIsPublic,_tmpInvitationUrl,_tmpMemberLimit,_tmpTotalMembers,_tmpTotalAvailableMembers,_tmpUnreadCounts,_tmpIsMuted,_tmpIsSuspended,_tmpIsBanned,_tmpCurrentChannelId,_tmpUniqueId,_tmpLastChannelName,_tmpMessage,_tmpType,_tmpTime,_tmpIsOfficial,_tmpCaption,_tmpTotalActiveParticipant,_tmpTotalBannedParticipant,_tmpTotalSuspendedParticipant,_tmpTotalRequestJoin,_tmpNotificationStatus,_tmpQiscsuCommentId,_tmpPinnedAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns an empty list: each column is read and written as a string, an integer or a Boolean
   * encoded as an integer, with no type converter involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
