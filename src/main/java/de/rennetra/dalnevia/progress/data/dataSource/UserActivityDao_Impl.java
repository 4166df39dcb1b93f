/*
 * Room implementation of the user activity DAO, backed by a table with title and JsonValue
 * columns. Inserts go through an adapter that replaces conflicting rows. Deletes reuse one shared
 * prepared statement. Lookups take a pooled query, read at most the first row, then release it.
 * Each method first asserts it is not inside a suspending transaction.
 */
package de.rennetra.dalnevia.progress.data.dataSource;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UserActivityDao_Impl implements UserActivityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserActivity> __insertionAdapterOfUserActivity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserActivity = new EntityInsertionAdapter<UserActivity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique column instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `UserActivity` (`title`,`JsonValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserActivity value) {
        // A null title or JSON value binds as SQL NULL; indexes 1 and 2 follow the column order in
        // the insert.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getJsonValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJsonValue());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM UserActivity";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(UserActivity data) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; an exception ends the
    // transaction rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActivity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement returns for
    // reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public String getJsonValueByTitle(String title) {
    final String _sql = "SELECT JsonValue FROM UserActivity WHERE title =?";
    // The pooled query has one argument slot and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A missing row and a stored NULL both give null, so callers cannot tell them apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, which returns it to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
