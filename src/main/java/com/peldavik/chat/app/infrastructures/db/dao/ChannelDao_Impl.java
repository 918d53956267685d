package com.peldavik.chat.app.infrastructures.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.peldavik.chat.data.payload.db.entities.Channel;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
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
public final class ChannelDao_Impl implements ChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChannel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCounts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChannel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChannelsByRoomId;

  public ChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `channels` (`id`,`name`,`channel_room_id`,`dg_room_id`,`unique_id`,`unread_counts`,`is_public`,`is_chatable`,`is_participant`,`can_chat`,`type`,`is_general`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Channel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getRoomId());
        stmt.bindLong(4, value.getDgRoomId());
        if (value.getUniqueId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUniqueId());
        }
        if (value.getUnreadCounts() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUnreadCounts());
        }
        final Integer _tmp;
        _tmp = value.isPublic() == null ? null : (value.isPublic() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isChatable() == null ? null : (value.isChatable() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isParticipant() == null ? null : (value.isParticipant() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.getCanChat() == null ? null : (value.getCanChat() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        final Integer _tmp_4;
        _tmp_4 = value.isGeneral() == null ? null : (value.isGeneral() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
      }
    };
    this.__preparedStmtOfUpdateChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET name = ?, channel_room_id = ?, dg_room_id = ?, unique_id = ?, is_public = ?, is_chatable = ?, is_participant = ?, can_chat = ?, type = ?, is_general = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadCounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET unread_counts = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channels WHERE dg_room_id = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChannelsByRoomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channels WHERE dg_room_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertChannel(final Channel channel) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChannel.insertAndReturnId(channel);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Channel> getChannelsByRoomId(final long roomId) {
    final String _sql = "SELECT * FROM channels WHERE dg_room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_room_id");
      final int _cursorIndexOfDgRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "dg_room_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_counts");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsChatable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chatable");
      final int _cursorIndexOfIsParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_participant");
      final int _cursorIndexOfCanChat = CursorUtil.getColumnIndexOrThrow(_cursor, "can_chat");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "is_general");
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Channel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        final long _tmpDgRoomId;
        _tmpDgRoomId = _cursor.getLong(_cursorIndexOfDgRoomId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final Integer _tmpUnreadCounts;
        if (_cursor.isNull(_cursorIndexOfUnreadCounts)) {
          _tmpUnreadCounts = null;
        } else {
          _tmpUnreadCounts = _cursor.getInt(_cursorIndexOfUnreadCounts);
        }
        final Boolean _tmpIsPublic;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        _tmpIsPublic = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsChatable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsChatable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsChatable);
        }
        _tmpIsChatable = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsParticipant;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsParticipant)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsParticipant);
        }
        _tmpIsParticipant = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpCanChat;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCanChat)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCanChat);
        }
        _tmpCanChat = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Boolean _tmpIsGeneral;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsGeneral)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsGeneral);
        }
        _tmpIsGeneral = _tmp_4 == null ? null : _tmp_4 != 0;
        _item = new Channel(_tmpId,_tmpName,_tmpRoomId,_tmpDgRoomId,_tmpUniqueId,_tmpUnreadCounts,_tmpIsPublic,_tmpIsChatable,_tmpIsParticipant,_tmpCanChat,_tmpType,_tmpIsGeneral);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Channel> getChannels() {
    final String _sql = "SELECT * FROM channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_room_id");
      final int _cursorIndexOfDgRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "dg_room_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_counts");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsChatable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chatable");
      final int _cursorIndexOfIsParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_participant");
      final int _cursorIndexOfCanChat = CursorUtil.getColumnIndexOrThrow(_cursor, "can_chat");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "is_general");
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Channel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        final long _tmpDgRoomId;
        _tmpDgRoomId = _cursor.getLong(_cursorIndexOfDgRoomId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final Integer _tmpUnreadCounts;
        if (_cursor.isNull(_cursorIndexOfUnreadCounts)) {
          _tmpUnreadCounts = null;
        } else {
          _tmpUnreadCounts = _cursor.getInt(_cursorIndexOfUnreadCounts);
        }
        final Boolean _tmpIsPublic;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        _tmpIsPublic = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsChatable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsChatable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsChatable);
        }
        _tmpIsChatable = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsParticipant;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsParticipant)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsParticipant);
        }
        _tmpIsParticipant = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpCanChat;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCanChat)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCanChat);
        }
        _tmpCanChat = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Boolean _tmpIsGeneral;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsGeneral)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsGeneral);
        }
        _tmpIsGeneral = _tmp_4 == null ? null : _tmp_4 != 0;
        _item = new Channel(_tmpId,_tmpName,_tmpRoomId,_tmpDgRoomId,_tmpUniqueId,_tmpUnreadCounts,_tmpIsPublic,_tmpIsChatable,_tmpIsParticipant,_tmpCanChat,_tmpType,_tmpIsGeneral);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Channel getChannelById(final long roomId, final long channelId) {
    final String _sql = "SELECT * FROM channels WHERE dg_room_id = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_room_id");
      final int _cursorIndexOfDgRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "dg_room_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_counts");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsChatable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chatable");
      final int _cursorIndexOfIsParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_participant");
      final int _cursorIndexOfCanChat = CursorUtil.getColumnIndexOrThrow(_cursor, "can_chat");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "is_general");
      final Channel _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpRoomId;
        _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        final long _tmpDgRoomId;
        _tmpDgRoomId = _cursor.getLong(_cursorIndexOfDgRoomId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final Integer _tmpUnreadCounts;
        if (_cursor.isNull(_cursorIndexOfUnreadCounts)) {
          _tmpUnreadCounts = null;
        } else {
          _tmpUnreadCounts = _cursor.getInt(_cursorIndexOfUnreadCounts);
        }
        final Boolean _tmpIsPublic;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        _tmpIsPublic = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsChatable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsChatable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsChatable);
        }
        _tmpIsChatable = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsParticipant;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsParticipant)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsParticipant);
        }
        _tmpIsParticipant = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpCanChat;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCanChat)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCanChat);
        }
        _tmpCanChat = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Boolean _tmpIsGeneral;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsGeneral)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsGeneral);
        }
        _tmpIsGeneral = _tmp_4 == null ? null : _tmp_4 != 0;
        _result = new Channel(_tmpId,_tmpName,_tmpRoomId,_tmpDgRoomId,_tmpUniqueId,_tmpUnreadCounts,_tmpIsPublic,_tmpIsChatable,_tmpIsParticipant,_tmpCanChat,_tmpType,_tmpIsGeneral);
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
  public Maybe<Channel> getChannelByChannelRoomId(final long channelRoomId) {
    final String _sql = "SELECT * FROM channels WHERE channel_room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelRoomId);
    return Maybe.fromCallable(new Callable<Channel>() {
      @Override
      public Channel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_room_id");
          final int _cursorIndexOfDgRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "dg_room_id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_counts");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
          final int _cursorIndexOfIsChatable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chatable");
          final int _cursorIndexOfIsParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_participant");
          final int _cursorIndexOfCanChat = CursorUtil.getColumnIndexOrThrow(_cursor, "can_chat");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "is_general");
          final Channel _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            final long _tmpDgRoomId;
            _tmpDgRoomId = _cursor.getLong(_cursorIndexOfDgRoomId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final Integer _tmpUnreadCounts;
            if (_cursor.isNull(_cursorIndexOfUnreadCounts)) {
              _tmpUnreadCounts = null;
            } else {
              _tmpUnreadCounts = _cursor.getInt(_cursorIndexOfUnreadCounts);
            }
            final Boolean _tmpIsPublic;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            _tmpIsPublic = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsChatable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsChatable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsChatable);
            }
            _tmpIsChatable = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsParticipant;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsParticipant)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsParticipant);
            }
            _tmpIsParticipant = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpCanChat;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCanChat)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCanChat);
            }
            _tmpCanChat = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Boolean _tmpIsGeneral;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsGeneral)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsGeneral);
            }
            _tmpIsGeneral = _tmp_4 == null ? null : _tmp_4 != 0;
            _result = new Channel(_tmpId,_tmpName,_tmpRoomId,_tmpDgRoomId,_tmpUniqueId,_tmpUnreadCounts,_tmpIsPublic,_tmpIsChatable,_tmpIsParticipant,_tmpCanChat,_tmpType,_tmpIsGeneral);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int updateChannel(final long id, final String name, final long roomId, final long dgRoomId, final String uniqueId, final Boolean isPublic, final Boolean isChatable, final Boolean isParticipant, final Boolean canChat, final String type, final Boolean isGeneral) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChannel.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, dgRoomId);
    _argIndex = 4;
    if (uniqueId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueId);
    }
    _argIndex = 5;
    final Integer _tmp;
    _tmp = isPublic == null ? null : (isPublic ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    final Integer _tmp_1;
    _tmp_1 = isChatable == null ? null : (isChatable ? 1 : 0);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 7;
    final Integer _tmp_2;
    _tmp_2 = isParticipant == null ? null : (isParticipant ? 1 : 0);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 8;
    final Integer _tmp_3;
    _tmp_3 = canChat == null ? null : (canChat ? 1 : 0);
    if (_tmp_3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 9;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 10;
    final Integer _tmp_4;
    _tmp_4 = isGeneral == null ? null : (isGeneral ? 1 : 0);
    if (_tmp_4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 11;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChannel.release(_stmt);
    }
  }

  @Override
  public int updateUnreadCounts(final long id, final int unreadCounts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCounts.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadCounts);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnreadCounts.release(_stmt);
    }
  }

  @Override
  public Completable deleteChannel(final long roomId, final long channelId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannel.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, channelId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteChannel.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteChannelsByRoomId(final long roomId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannelsByRoomId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, roomId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteChannelsByRoomId.release(_stmt);
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
