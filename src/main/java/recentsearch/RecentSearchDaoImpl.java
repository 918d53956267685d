/*
 * Stores recent search keywords in recent_search_table, which this code handles only through its
 * search_key column. Every query runs through Room's coroutine executor, so each method suspends
 * until the work is done. The constructor prepares one insert adapter, one delete adapter and two
 * shared statements on the given database, and later calls reuse them. Each write runs in its own
 * transaction, and the read carries a cancellation signal so a cancelled coroutine can stop the
 * query.
 */
package recentsearch;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class RecentSearchDaoImpl implements RecentSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearch> __insertAdapterOfRecentSearch;

  private final EntityDeletionOrUpdateAdapter<RecentSearch> __deletionAdapterOfRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFirst;

  public RecentSearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // If the key clashes with a table constraint, the existing row is replaced rather than the
        // insert failing.
        return "INSERT OR REPLACE INTO `recent_search_table` (`search_key`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        if (value.getSearchKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchKey());
        }
      }
    };
    this.__deletionAdapterOfRecentSearch = new EntityDeletionOrUpdateAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // Deletes by exact key match; a null key binds NULL, and since = never matches NULL in
        // SQL, no row is removed.
        return "DELETE FROM `recent_search_table` WHERE `search_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        if (value.getSearchKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_search_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFirst = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks one row with LIMIT 1 and no ORDER BY, so which key goes is whatever
        // row SQLite reads first. Every row sharing that key is deleted.
        final String _query = "DELETE FROM recent_search_table WHERE search_key IN (SELECT * FROM recent_search_table LIMIT 1)";
        return _query;
      }
    };
  }

  @Override
  public Object getRecentSearches(final Continuation<? super List<RecentSearch>> continuation) {
    // Returns at most 10 rows, in no set order since there is no ORDER BY.
    final String _sql = "SELECT * FROM recent_search_table LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentSearch>>() {
      @Override
      public List<RecentSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "search_key");
          // Sized to the cursor's row count, which is at most 10 here.
          final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentSearch _item;
            final String _tmpSearchKey;
            if (_cursor.isNull(_cursorIndexOfSearchKey)) {
              _tmpSearchKey = null;
            } else {
              _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
            }
            _item = new RecentSearch(_tmpSearchKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteRecentSearch(final RecentSearch recentSearch,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful runs only if handle returns, so a thrown error ends the
        // transaction with a rollback.
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecentSearch.handle(recentSearch);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes a single row, not the whole table
  @Override
  public Object clearRecentSearches(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back for reuse even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFirst.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFirst.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertRecentSearches(final RecentSearch[] recentSearches,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All keys in the array go in one transaction, so either every row is stored or none is.
          __insertAdapterOfRecentSearch.insert(recentSearches);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
