package com.peldavik.chat.app.infrastructures.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.peldavik.chat.data.payload.db.entities.Profile;
import io.reactivex.Single;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBadge;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `profiles` (`peldavik_user_id`,`is_muted`,`badge`,`badge_icon`,`badge_description`,`minimum_badge_point`,`point`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final Integer _tmp;
        _tmp = value.isMuted() == null ? null : (value.isMuted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getBadge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBadge());
        }
        if (value.getIconBadged() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconBadged());
        }
        if (value.getBadgeDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBadgeDescription());
        }
        if (value.getMinimumBadgePoint() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMinimumBadgePoint());
        }
        if (value.getPoint() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPoint());
        }
      }
    };
    this.__preparedStmtOfUpdateProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE profiles SET is_muted = ? WHERE peldavik_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBadge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE profiles SET badge = ?, badge_icon = ?, badge_description = ?, minimum_badge_point = ?, point = ? WHERE peldavik_user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertProfile(final Profile profile) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfProfile.insertAndReturnId(profile);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Profile getProfileById(final String userId) {
    final String _sql = "SELECT * FROM profiles WHERE peldavik_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_user_id");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_muted");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfIconBadged = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_icon");
      final int _cursorIndexOfBadgeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_description");
      final int _cursorIndexOfMinimumBadgePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_badge_point");
      final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
      final Profile _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        _tmpIsMuted = _tmp == null ? null : _tmp != 0;
        final String _tmpBadge;
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _tmpBadge = null;
        } else {
          _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
        }
        final String _tmpIconBadged;
        if (_cursor.isNull(_cursorIndexOfIconBadged)) {
          _tmpIconBadged = null;
        } else {
          _tmpIconBadged = _cursor.getString(_cursorIndexOfIconBadged);
        }
        final String _tmpBadgeDescription;
        if (_cursor.isNull(_cursorIndexOfBadgeDescription)) {
          _tmpBadgeDescription = null;
        } else {
          _tmpBadgeDescription = _cursor.getString(_cursorIndexOfBadgeDescription);
        }
        final Integer _tmpMinimumBadgePoint;
        if (_cursor.isNull(_cursorIndexOfMinimumBadgePoint)) {
          _tmpMinimumBadgePoint = null;
        } else {
          _tmpMinimumBadgePoint = _cursor.getInt(_cursorIndexOfMinimumBadgePoint);
        }
        final String _tmpPoint;
        if (_cursor.isNull(_cursorIndexOfPoint)) {
          _tmpPoint = null;
        } else {
          _tmpPoint = _cursor.getString(_cursorIndexOfPoint);
        }
        _result = new Profile(_tmpUserId,_tmpIsMuted,_tmpBadge,_tmpIconBadged,_tmpBadgeDescription,_tmpMinimumBadgePoint,_tmpPoint);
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
  public List<Profile> getProfilesById(final List<String> userId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM profiles WHERE peldavik_user_id IN(");
    final int _inputSize = userId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : userId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_user_id");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_muted");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfIconBadged = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_icon");
      final int _cursorIndexOfBadgeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_description");
      final int _cursorIndexOfMinimumBadgePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_badge_point");
      final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
      final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Profile _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        _tmpIsMuted = _tmp == null ? null : _tmp != 0;
        final String _tmpBadge;
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _tmpBadge = null;
        } else {
          _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
        }
        final String _tmpIconBadged;
        if (_cursor.isNull(_cursorIndexOfIconBadged)) {
          _tmpIconBadged = null;
        } else {
          _tmpIconBadged = _cursor.getString(_cursorIndexOfIconBadged);
        }
        final String _tmpBadgeDescription;
        if (_cursor.isNull(_cursorIndexOfBadgeDescription)) {
          _tmpBadgeDescription = null;
        } else {
          _tmpBadgeDescription = _cursor.getString(_cursorIndexOfBadgeDescription);
        }
        final Integer _tmpMinimumBadgePoint;
        if (_cursor.isNull(_cursorIndexOfMinimumBadgePoint)) {
          _tmpMinimumBadgePoint = null;
        } else {
          _tmpMinimumBadgePoint = _cursor.getInt(_cursorIndexOfMinimumBadgePoint);
        }
        final String _tmpPoint;
        if (_cursor.isNull(_cursorIndexOfPoint)) {
          _tmpPoint = null;
        } else {
          _tmpPoint = _cursor.getString(_cursorIndexOfPoint);
        }
        _item = new Profile(_tmpUserId,_tmpIsMuted,_tmpBadge,_tmpIconBadged,_tmpBadgeDescription,_tmpMinimumBadgePoint,_tmpPoint);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateProfile(final String userId, final boolean isMuted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfile.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isMuted ? 1L : 0L);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfile.release(_stmt);
    }
  }

  @Override
  public int updateBadge(final String userId, final String badge, final String icon, final String description, final int minimumPoint, final String point) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBadge.acquire();
    int _argIndex = 1;
    if (badge == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, badge);
    }
    _argIndex = 2;
    if (icon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, icon);
    }
    _argIndex = 3;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, minimumPoint);
    _argIndex = 5;
    if (point == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, point);
    }
    _argIndex = 6;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBadge.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
