/*
 * Stores ChannelParticipant rows in the channel_participants table through Room on SQLite. The
 * constructor builds three adapters that hold the insert, delete and update SQL and copy an
 * entity's fields into statement parameters in column order. store, delete and update each wrap
 * one adapter call in a transaction on the shared __db. The two queries read rows back through a
 * cursor, turning SQL NULL into Java null and the can_chat integer back into a Boolean. store is
 * deferred inside an RxJava Single, while the other methods run synchronously on the calling
 * thread.
 */
package com.peldavik.chat.app.infrastructures.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldavik.chat.data.payload.db.entities.ChannelParticipant;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelParticipantDao_Impl implements ChannelParticipantDao {
  // One database handle, shared by all three adapters and both queries and used to open every
  // transaction in this class.
  private final RoomDatabase __db;

  // Runs INSERT OR IGNORE, so a row that clashes with an existing key or constraint is skipped
  // without an error and the stored row is kept.
  private final EntityInsertionAdapter<ChannelParticipant> __insertionAdapterOfChannelParticipant;

  // Deletes by the id column alone; no other field of the passed entity affects which row goes.
  private final EntityDeletionOrUpdateAdapter<ChannelParticipant> __deletionAdapterOfChannelParticipant;

  // Writes every column of the entity back to the row with the same id. UPDATE OR IGNORE makes a
  // constraint clash leave that row unchanged and count as zero rows.
  private final EntityDeletionOrUpdateAdapter<ChannelParticipant> __updateAdapterOfChannelParticipant;

  public ChannelParticipantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelParticipant = new EntityInsertionAdapter<ChannelParticipant>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `channel_participants` (`id`,`room_id`,`channel_id`,`uid`,`full_name`,`avatar`,`dg_user_id`,`peldavik_user_id`,`role`,`banned_at`,`suspended_at`,`can_chat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelParticipant value) {
        // Parameter positions 1 to 12 follow the column list in createQuery. The four id-like
        // values are bound directly with no null branch, while each text field binds SQL NULL when
        // it is null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getChannelId());
        stmt.bindLong(4, value.getUid());
        if (value.getFullName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFullName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getDgUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDgUserId());
        }
        if (value.getPeldavikUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPeldavikUserId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRole());
        }
        if (value.getBannedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBannedAt());
        }
        if (value.getSuspendedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSuspendedAt());
        }
        // can_chat is stored as an integer: true becomes 1, false becomes 0 and null stays SQL
        // NULL, so all three states survive a round trip.
        final Integer _tmp;
        if (value.getCanChat() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCanChat() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    this.__deletionAdapterOfChannelParticipant = new EntityDeletionOrUpdateAdapter<ChannelParticipant>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `channel_participants` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelParticipant value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfChannelParticipant = new EntityDeletionOrUpdateAdapter<ChannelParticipant>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `channel_participants` SET `id` = ?,`room_id` = ?,`channel_id` = ?,`uid` = ?,`full_name` = ?,`avatar` = ?,`dg_user_id` = ?,`peldavik_user_id` = ?,`role` = ?,`banned_at` = ?,`suspended_at` = ?,`can_chat` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelParticipant value) {
        // Positions 1 to 12 are bound exactly as in the insert adapter; position 13 feeds the
        // WHERE clause.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getChannelId());
        stmt.bindLong(4, value.getUid());
        if (value.getFullName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFullName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getDgUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDgUserId());
        }
        if (value.getPeldavikUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPeldavikUserId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRole());
        }
        if (value.getBannedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBannedAt());
        }
        if (value.getSuspendedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSuspendedAt());
        }
        final Integer _tmp;
        if (value.getCanChat() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCanChat() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        // WHERE id takes the same value as SET id, so an update never moves a row to a different
        // key. An entity whose id has no stored row changes nothing.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public Single<Long> store(final ChannelParticipant room) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChannelParticipant.insertAndReturnId(room);
          // Marking success before endTransaction is what commits the insert. If insertAndReturnId
          // throws, finally ends the transaction unmarked and it rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int delete(final ChannelParticipant room) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfChannelParticipant.handle(room);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ChannelParticipant room) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfChannelParticipant.handle(room);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChannelParticipant getById(final long roomId, final long channelId, final long userId) {
    final String _sql = "SELECT * FROM channel_participants WHERE room_id = ? AND channel_id = ? AND uid = ?";
    // The pooled statement is sized for the three arguments bound below. The finally block hands
    // it back with release() and closes the cursor, even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before any row is read, so a missing column
      // throws IllegalArgumentException here instead of producing a misread value later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDgUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dg_user_id");
      final int _cursorIndexOfPeldavikUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_user_id");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfBannedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "banned_at");
      final int _cursorIndexOfSuspendedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended_at");
      final int _cursorIndexOfCanChat = CursorUtil.getColumnIndexOrThrow(_cursor, "can_chat");
      final ChannelParticipant _result;
      // Only the first row is read. moveToFirst is false on an empty result, which yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        final long _tmpChannelId;
        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpDgUserId;
        if (_cursor.isNull(_cursorIndexOfDgUserId)) {
          _tmpDgUserId = null;
        } else {
          _tmpDgUserId = _cursor.getString(_cursorIndexOfDgUserId);
        }
        final String _tmpPeldavikUserId;
        if (_cursor.isNull(_cursorIndexOfPeldavikUserId)) {
          _tmpPeldavikUserId = null;
        } else {
          _tmpPeldavikUserId = _cursor.getString(_cursorIndexOfPeldavikUserId);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final String _tmpBannedAt;
        if (_cursor.isNull(_cursorIndexOfBannedAt)) {
          _tmpBannedAt = null;
        } else {
          _tmpBannedAt = _cursor.getString(_cursorIndexOfBannedAt);
        }
        final String _tmpSuspendedAt;
        if (_cursor.isNull(_cursorIndexOfSuspendedAt)) {
          _tmpSuspendedAt = null;
        } else {
          _tmpSuspendedAt = _cursor.getString(_cursorIndexOfSuspendedAt);
        }
        final Boolean _tmpCanChat;
        final Integer _tmp;
        // isNull has to be tested first because getInt alone cannot tell a stored NULL from a
        // stored 0.
        if (_cursor.isNull(_cursorIndexOfCanChat)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCanChat);
        }
        // Any nonzero value reads as true. For example, 1 gives true, 0 gives false and NULL gives
        // null.
        _tmpCanChat = _tmp == null ? null : _tmp != 0;
        _result = new ChannelParticipant(_tmpId,_tmpRoomId,_tmpChannelId,_tmpUid,_tmpFullName,_tmpAvatar,_tmpDgUserId,_tmpPeldavikUserId,_tmpRole,_tmpBannedAt,_tmpSuspendedAt,_tmpCanChat);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelParticipant> getAll() {
    final String _sql = "SELECT * FROM channel_participants";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDgUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dg_user_id");
      final int _cursorIndexOfPeldavikUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_user_id");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfBannedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "banned_at");
      final int _cursorIndexOfSuspendedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended_at");
      final int _cursorIndexOfCanChat = CursorUtil.getColumnIndexOrThrow(_cursor, "can_chat");
      // Presizing the list to the cursor's row count means it never grows while rows are appended.
      final List<ChannelParticipant> _result = new ArrayList<ChannelParticipant>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final ChannelParticipant _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        final long _tmpChannelId;
        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpDgUserId;
        if (_cursor.isNull(_cursorIndexOfDgUserId)) {
          _tmpDgUserId = null;
        } else {
          _tmpDgUserId = _cursor.getString(_cursorIndexOfDgUserId);
        }
        final String _tmpPeldavikUserId;
        if (_cursor.isNull(_cursorIndexOfPeldavikUserId)) {
          _tmpPeldavikUserId = null;
        } else {
          _tmpPeldavikUserId = _cursor.getString(_cursorIndexOfPeldavikUserId);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final String _tmpBannedAt;
        if (_cursor.isNull(_cursorIndexOfBannedAt)) {
          _tmpBannedAt = null;
        } else {
          _tmpBannedAt = _cursor.getString(_cursorIndexOfBannedAt);
        }
        final String _tmpSuspendedAt;
        if (_cursor.isNull(_cursorIndexOfSuspendedAt)) {
          _tmpSuspendedAt = null;
        } else {
          _tmpSuspendedAt = _cursor.getString(_cursorIndexOfSuspendedAt);
        }
        final Boolean _tmpCanChat;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCanChat)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCanChat);
        }
        _tmpCanChat = _tmp == null ? null : _tmp != 0;
        _item = new ChannelParticipant(_tmpId,_tmpRoomId,_tmpChannelId,_tmpUid,_tmpFullName,_tmpAvatar,_tmpDgUserId,_tmpPeldavikUserId,_tmpRole,_tmpBannedAt,_tmpSuspendedAt,_tmpCanChat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no column needs a TypeConverter; the Boolean column is converted
  // inline in the binding and reading code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
