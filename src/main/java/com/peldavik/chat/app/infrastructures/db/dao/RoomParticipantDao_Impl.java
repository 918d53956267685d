package com.peldavik.chat.app.infrastructures.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.peldavik.chat.data.payload.db.entities.RoomParticipant;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomParticipantDao_Impl implements RoomParticipantDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomParticipant> __insertionAdapterOfRoomParticipant;

  private final EntityDeletionOrUpdateAdapter<RoomParticipant> __updateAdapterOfRoomParticipant;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRoomId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSuspendedStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBannedStatus;

  public RoomParticipantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomParticipant = new EntityInsertionAdapter<RoomParticipant>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `room_participants` (`user_id`,`room_id`,`full_name`,`avatar`,`dg_user_id`,`peldavik_user_id`,`role`,`banned_at`,`suspended_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomParticipant value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getDgUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDgUserId());
        }
        if (value.getPeldavikUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPeldavikUserId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRole());
        }
        if (value.getBannedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBannedAt());
        }
        if (value.getSuspendedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSuspendedAt());
        }
      }
    };
    this.__updateAdapterOfRoomParticipant = new EntityDeletionOrUpdateAdapter<RoomParticipant>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `room_participants` SET `user_id` = ?,`room_id` = ?,`full_name` = ?,`avatar` = ?,`dg_user_id` = ?,`peldavik_user_id` = ?,`role` = ?,`banned_at` = ?,`suspended_at` = ? WHERE `user_id` = ? AND `room_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomParticipant value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getDgUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDgUserId());
        }
        if (value.getPeldavikUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPeldavikUserId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRole());
        }
        if (value.getBannedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBannedAt());
        }
        if (value.getSuspendedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSuspendedAt());
        }
        stmt.bindLong(10, value.getId());
        stmt.bindLong(11, value.getRoomId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_participants WHERE room_id = ? AND user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRoomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_participants WHERE room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSuspendedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE room_participants SET suspended_at = ? WHERE room_id = ? AND user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBannedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE room_participants SET banned_at = ? WHERE room_id = ? AND user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> store(final RoomParticipant roomParticipant) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfRoomParticipant.insertAndReturnId(roomParticipant);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public RoomParticipant getById(final long roomId, final long id) {
    final String _sql = "SELECT * FROM room_participants WHERE room_id = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDgUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dg_user_id");
      final int _cursorIndexOfPeldavikUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_user_id");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfBannedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "banned_at");
      final int _cursorIndexOfSuspendedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended_at");
      final RoomParticipant _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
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
        _result = new RoomParticipant(_tmpId,_tmpRoomId,_tmpFullName,_tmpAvatar,_tmpDgUserId,_tmpPeldavikUserId,_tmpRole,_tmpBannedAt,_tmpSuspendedAt);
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
  public List<RoomParticipant> getAll(final long roomId) {
    final String _sql = "SELECT * FROM room_participants WHERE room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDgUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dg_user_id");
      final int _cursorIndexOfPeldavikUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_user_id");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfBannedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "banned_at");
      final int _cursorIndexOfSuspendedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended_at");
      final List<RoomParticipant> _result = new ArrayList<RoomParticipant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomParticipant _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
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
        _item = new RoomParticipant(_tmpId,_tmpRoomId,_tmpFullName,_tmpAvatar,_tmpDgUserId,_tmpPeldavikUserId,_tmpRole,_tmpBannedAt,_tmpSuspendedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Completable delete(final long roomId, final long userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteByRoomId(final long roomId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRoomId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, roomId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByRoomId.release(_stmt);
        }
      }
    });
  }

  @Override
  public int update(final RoomParticipant entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfRoomParticipant.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSuspendedStatus(final String suspendedAt, final long roomId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSuspendedStatus.acquire();
    int _argIndex = 1;
    if (suspendedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, suspendedAt);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSuspendedStatus.release(_stmt);
    }
  }

  @Override
  public int updateBannedStatus(final String bannedAt, final long roomId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBannedStatus.acquire();
    int _argIndex = 1;
    if (bannedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bannedAt);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBannedStatus.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
